package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragtv;

//=====================================================================
// CLASSES
//=====================================================================

/**
 * Click listener for the POWER button
 */
public class TvPowerOffClickListener implements View.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Context Activity
  private final remfragtv activity;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param activity
   *     Activity to use
   */
  public TvPowerOffClickListener( final remfragtv activity ) {
    this.activity = activity;
  }

  //=====================================================================
  // EVENT LISTENERS
  //=====================================================================

  /**
   * Function Called when Listener Triggers
   *
   * @param v
   *     Button Pressed
   */
  @Override
  public void onClick( final View v ) {
    // Check if Key Control is available
    if ( activity.keyControl.getKeyControl() == null ) return;
    // The hook runs only after the null check, so it never fires when no command can be sent.
    remfragtv.applyVibration( activity );
    // The clicked view is ignored; this listener only ever sends power off.
    activity.keyControl.getKeyControl().poweroff( null );
  }

}
