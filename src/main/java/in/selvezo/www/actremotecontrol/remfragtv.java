/*
 * Builds a TV remote screen that finds Roku devices over SSDP, lets the user pick one from a
 * dialog, and wires the on-screen keys once that device reports ready. onCreate builds the picker,
 * whose click handler stores the device in connectedDevice, registers deviceListener and connects.
 * The device's onDeviceReady then calls connectDevice, which picks a listener for each key from
 * the device's capabilities. connectOrShowPicker shows the picker only on Wi-Fi, and onDestroy
 * dismisses the dialog and disconnects the stored device. applyVibration is static and reads
 * vibrationEnabled and vibrator from the activity it is given.
 */
package in.selvezo.www.actremotecontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.remote.click.DownClickListener;
import app.remote.click.LeftClickListener;
import app.remote.click.TvBackKeyListener;
import app.remote.click.TvEnterKeyListener;
import app.remote.click.TvMuteClickListener;
import app.remote.click.TvOkKeyListener;
import app.remote.click.TvPowerOffClickListener;
import app.remote.click.TvUnsupportedToastListener;
import app.remote.click.TvUnsupportedToastListenerAlt;
import app.remote.click.UnsupportedToastListenerTvA;
import app.remote.click.UnsupportedToastListenerTvB;
import app.remote.click.UnsupportedTvToastListener;

import java.util.List;

/**
 * The TV remote. On Wi-Fi it offers the device picker at once; when the picked device is ready,
 * connectDevice binds each key to it, or to a not-supported toast when the device lacks that key.
 */
public class remfragtv extends AppCompatActivity {

    /**
     * Only onDeviceReady reacts; pairing, failure, disconnection and capability changes leave the
     * key listeners as they were.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // Passes the connectedDevice field, not the callback's device parameter; the picker
            // callback set that field before adding this listener and calling connect().
            connectDevice(connectedDevice);
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }
    };

    /**
     * Set by the picker callback and again by connectDevice; it stays null until a device is
     * picked, which is why onDestroy checks it.
     */
    public ConnectableDevice connectedDevice;
    public DevicePicker devicePicker;
    public AlertDialog pickerDialog;
    /**
     * Filled in connectDevice from the ready device and null before then.
     */
    public KeyControl keyControl;
    /**
     * Read by applyVibration; it starts true, so presses buzz unless something turns it off.
     */
    public boolean vibrationEnabled = true;
    /**
     * Looked up once in onCreate; applyVibration dereferences it, so it must be set before any key
     * press.
     */
    public Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before the getInstance call below.
        DiscoveryManager.init(getApplicationContext());
        setContentView(R.layout.remfragtv_screen);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The picked device gets the listener before connect() so its onDeviceReady reaches this screen.
        devicePicker = new DevicePicker(this);
        // The picker must exist before connectOrShowPicker runs, since that method shows this
        // dialog.
        pickerDialog = devicePicker.getPickerDialog(getString(R.string.Searching_For_Devices_On_Wifi), (parent, view, position, id) -> {
            connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
            connectedDevice.addListener(deviceListener);
            connectedDevice.connect();
            // Marks the chosen device in the picker after connect() has been started.
            devicePicker.pickDevice(connectedDevice);
        });

        DiscoveryManager discoveryManager = DiscoveryManager.getInstance();
        // Registers the Roku service with the SSDP provider before start(), so the search includes
        // it.
        discoveryManager.registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        discoveryManager.start();

        // Runs last, after both the picker dialog and discovery are set up.
        connectOrShowPicker();
    }

    /**
     * Binds each key by the device's capability: the device's listener when it has it, a
     * not-supported toast otherwise.
     */
    public final void connectDevice(ConnectableDevice connectedDevice) {
        // The friendly name is appended straight onto the resource text, e.g. the prefix followed
        // by "Living Room".
        Toast.makeText(this, getString(R.string.Connect_To_Toast) + connectedDevice.getFriendlyName(), Toast.LENGTH_LONG).show();
        this.connectedDevice = connectedDevice;
        keyControl = connectedDevice.getCapability(KeyControl.class);

        // Every key below follows one rule: when hasCapability is true for that key it gets the
        // working listener, otherwise a toast listener, and each listener is handed this activity.
        // setOnClickListener replaces the old listener, so calling this method for another device
        // rebinds every key.
        if (connectedDevice.hasCapability(KeyControl.Down)) {
            findViewById(R.id.stb_down).setOnClickListener(new DownClickListener(this));
        } else {
            findViewById(R.id.stb_down).setOnClickListener(new TvUnsupportedToastListener(this));
        }

        if (connectedDevice.hasCapability(KeyControl.Left)) {
            findViewById(R.id.stb_left).setOnClickListener(new LeftClickListener(this));
        } else {
            findViewById(R.id.stb_left).setOnClickListener(new TvUnsupportedToastListenerAlt(this));
        }

        if (connectedDevice.hasCapability(KeyControl.Back)) {
            findViewById(R.id.stb_back).setOnClickListener(new TvBackKeyListener(this));
        } else {
            findViewById(R.id.stb_back).setOnClickListener(new UnsupportedToastListenerTvA(this));
        }

        if (connectedDevice.hasCapability(KeyControl.OK)) {
            findViewById(R.id.stb_ok).setOnClickListener(new TvOkKeyListener(this));
        } else {
            findViewById(R.id.stb_ok).setOnClickListener(new UnsupportedToastListenerTvB(this));
        }

        // The enter key depends on Send_Key, not on a key capability of its own.
        if (connectedDevice.hasCapability(KeyControl.Send_Key)) {
            findViewById(R.id.stb_enter).setOnClickListener(new TvEnterKeyListener(this));
        } else {
            findViewById(R.id.stb_enter).setOnClickListener(new UnsupportedTvToastListener(this));
        }

        // Mute, power and enter all fall back to the same UnsupportedTvToastListener class, while
        // down, left, back and OK each use a different one.
        if (connectedDevice.hasCapability(KeyControl.Volume_Mute)) {
            findViewById(R.id.stb_mute).setOnClickListener(new TvMuteClickListener(this));
        } else {
            findViewById(R.id.stb_mute).setOnClickListener(new UnsupportedTvToastListener(this));
        }

        if (connectedDevice.hasCapability(KeyControl.Power_Off)) {
            findViewById(R.id.stb_power).setOnClickListener(new TvPowerOffClickListener(this));
        } else {
            findViewById(R.id.stb_power).setOnClickListener(new UnsupportedTvToastListener(this));
        }
    }

    /**
     * Gives a 50 ms buzz per press when vibration is enabled. When disabled, cancel() stops any
     * vibration still running.
     */
    public static void applyVibration(remfragtv remoteActivity) {
        // vibrate takes a duration in milliseconds, here 50.
        if (remoteActivity.vibrationEnabled) {
            remoteActivity.vibrator.vibrate(50);
        } else {
            remoteActivity.vibrator.cancel();
        }
    }

    /** Offers the device picker only on Wi-Fi; otherwise a toast asks for Wi-Fi. */
    public final void connectOrShowPicker() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the Wi-Fi network counts, so a device on any other connection gets the toast.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            pickerDialog.show();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pickerDialog != null) {
            // Dismissing the dialog keeps its window from staying attached to an activity that is
            // being destroyed.
            pickerDialog.dismiss();
        }
        // connectedDevice is still null when the user never picked a device, so there is nothing
        // to disconnect.
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
    }
}
