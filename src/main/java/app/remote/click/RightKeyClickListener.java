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

  // Context Fragment
  private final remfragr1 fragment;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param fragment
   *     Fragment to use
   */
  public RightKeyClickListener( final remfragr1 fragment ) {
    // The fragment is kept for the life of the listener and read on every click.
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
    // Check if Control can be used
    if ( fragment.keyControl.getKeyControl() == null ) return;
    // The hook runs after the null check, so it never fires when no key can be sent.
    remfragr1.applyVibration( fragment );
    fragment.keyControl.getKeyControl().right( null );
  }

}
