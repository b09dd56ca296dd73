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
  public TvMuteClickListener( final remfragtv fragment ) {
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
    // Without a key control the click does nothing: no hook and no command.
    if ( fragment.keyControl.getKeyControl() == null ) return;
    // The hook runs only when the mute key is about to be sent.
    remfragtv.applyVibration( fragment );
    // The clicked view is ignored; this listener only ever toggles mute.
    fragment.keyControl.getKeyControl().volmute( null );
  }

}
