/*
 * Negative-button handler for the pairing dialog of remfragr1. It stops the device picker first
 * and then passes the device being paired, which may be null, to remfragr1.disconnectDevice.
 */
package app.remote.click.impl;

import android.content.DialogInterface;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Cancel Connection Listener Adapter
 */
public class PairingCancelListener implements DialogInterface.OnClickListener {

  // Used Activity
  private final remfragr1 activity;

  public PairingCancelListener( final remfragr1 activity ) {
    this.activity = activity;
  }

  @Override
  public void onClick( final DialogInterface dialog, final int which ) {
    // Cancel pending connections
    activity.devicePicker.cancelPicker();

    // Drop the connection being paired
    activity.disconnectDevice( activity.connectedDevice );
  }
}
