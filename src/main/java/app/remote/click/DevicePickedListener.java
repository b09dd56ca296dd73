package app.remote.click;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Device Picker Item Listener Adapter
 */
public class DevicePickedListener implements AdapterView.OnItemClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Used Activity
  private final remfragr2 activity;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param activity
   *     Activity to use
   */
  public DevicePickedListener( final remfragr2 activity ) {
    this.activity = activity;
  }

  //=====================================================================
  // EVENT LISTENERS
  //=====================================================================

  /**
   * Function Called when Listener Triggers
   *
   * @param parent
   *     AdapterView that processed click
   * @param view
   *     View within the AdapterView
   * @param position
   *     Item position within in list
   */
  @Override
  public void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id ) {
    // Start connection to device
    activity.connectedDevice = (ConnectableDevice) parent.getItemAtPosition( position );
    // Adapter items must be ConnectableDevice or the cast above throws. The listener is added
    // before connect() so events from this attempt reach the activity.
    activity.connectedDevice.addListener( activity.deviceListener );
    // Set before connect() so the pairing type applies to this connection attempt.
    activity.connectedDevice.setPairingType( DeviceService.PairingType.MIXED );
    activity.connectedDevice.connect();
    // The picker is told of the choice only after connecting has started.
    activity.devicePicker.pickDevice( activity.connectedDevice );
  }

}
