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
  public LeftKeyClickListener( final remfragr1 fragment ) {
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
    // The hook runs before the key is sent.
    remfragr1.applyVibration( fragment );
    fragment.keyControl.getKeyControl().left( null );
  }

}
