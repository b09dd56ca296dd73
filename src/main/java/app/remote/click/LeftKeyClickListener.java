package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Key Click Listener Adapter
 */
public class LeftKeyClickListener implements View.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Context Activity
  private final remfragr1 activity;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param activity
   *     Activity to use
   */
  public LeftKeyClickListener( final remfragr1 activity ) {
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
    // The hook runs before the key is sent.
    remfragr1.applyVibration( activity );
    activity.keyControl.getKeyControl().left( null );
  }

}
