package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragtv;

//=====================================================================
// CLASSES
//=====================================================================

/**
 * Click listener for the mute button
 */
public class TvMuteClickListener implements View.OnClickListener {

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
  public TvMuteClickListener( final remfragtv activity ) {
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
    // Without a key control the click does nothing: no hook and no command.
    if ( activity.keyControl.getKeyControl() == null ) return;
    // The hook runs only when the mute key is about to be sent.
    remfragtv.applyVibration( activity );
    // The clicked view is ignored; this listener only ever toggles mute.
    activity.keyControl.getKeyControl().volmute( null );
  }

}
