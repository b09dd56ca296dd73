/*
 * Sends the home key to the connected device through remfragr1.keyControl, vibrating first.
 */
package app.remote.click.impl;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Home Button Click Listener Adapter
 */
public class LaunchAppListener implements View.OnClickListener {

  // Context Activity
  private final remfragr1 activity;

  public LaunchAppListener( final remfragr1 activity ) {
    this.activity = activity;
  }

  @Override
  public void onClick( final View v ) {
    // Without a key control the click does nothing: no hook and no command.
    if ( activity.keyControl.getKeyControl() == null ) return;
    remfragr1.applyVibration( activity );
    // A null listener means the device's answer is not observed here.
    activity.keyControl.getKeyControl().home( null );
  }

}
