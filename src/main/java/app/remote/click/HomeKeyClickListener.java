package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Home Button Click Listener Adapter
 */
public class HomeKeyClickListener implements View.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Context Activity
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
  public HomeKeyClickListener( final remfragr2 activity ) {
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
    // The hook runs only when the home key is about to be sent.
    remfragr2.applyVibration( activity );
    activity.keyControl.getKeyControl().home( null );
  }

}
