/*
 * Handles a tap on a device list row: the row's item becomes the activity's connected device, gets
 * the activity's device listener and mixed pairing, starts connecting, and is passed to the device
 * picker. The adapter must hold ConnectableDevice items, or the cast throws ClassCastException.
 */
package app.remote.click;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import in.selvezo.www.actremotecontrol.remfragr1;

public class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    public final remfragr1 activity;

    public DeviceItemClickListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // Attached before connect() so it is already registered when this connection attempt
        // reports back.
        activity.connectedDevice.addListener(activity.deviceListener);
        activity.connectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        activity.connectedDevice.connect();
        activity.devicePicker.pickDevice(activity.connectedDevice);
    }
}
