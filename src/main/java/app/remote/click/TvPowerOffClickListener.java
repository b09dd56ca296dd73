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

  // Context Fragment
  private final remfragtv fragment;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param fragment
   *     Fragment to use
   */
  public TvPowerOffClickListener( final remfragtv fragment ) {
    this.fragment = fragment;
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
    if ( fragment.keyControl.getKeyControl() == null ) return;
    // The hook runs only after the null check, so it never fires when no command can be sent.
    remfragtv.applyVibration( fragment );
    // The clicked view is ignored; this listener only ever sends power off.
    fragment.keyControl.getKeyControl().poweroff( null );
  }

}
