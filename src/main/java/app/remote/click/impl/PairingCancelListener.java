package app.remote.click.impl;

import android.content.DialogInterface;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Cancel Connection Listener Adapter
 */
public class PairingCancelListener implements DialogInterface.OnClickListener {

  // Used Fragment
  private final remfragr1 fragment;

  public PairingCancelListener( final remfragr1 fragment ) {
    this.fragment = fragment;
  }

  @Override
  public void onClick( final DialogInterface dialog, final int which ) {
    // Cancel pending connections
    fragment.devicePicker.cancelPicker();

    // Drop the connection being paired
    fragment.disconnectDevice( fragment.connectedDevice );
  }
}
