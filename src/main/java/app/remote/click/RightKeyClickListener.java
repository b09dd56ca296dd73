package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Key Click Listener Adapter
 */
public class RightKeyClickListener implements View.OnClickListener {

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
  public RightKeyClickListener( final remfragr1 activity ) {
    // The activity is kept for the life of the listener and read on every click.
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
    // Check if Control can be used
    if ( activity.keyControl.getKeyControl() == null ) return;
    // The hook runs after the null check, so it never fires when no key can be sent.
    remfragr1.applyVibration( activity );
    activity.keyControl.getKeyControl().right( null );
  }

}
