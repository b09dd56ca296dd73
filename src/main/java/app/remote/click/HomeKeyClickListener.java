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

  // Context Fragment
  private final remfragr2 fragment;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param fragment
   *     Fragment to use
   */
  public HomeKeyClickListener( final remfragr2 fragment ) {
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
    // The hook runs only when the home key is about to be sent.
    remfragr2.applyVibration( fragment );
    fragment.keyControl.getKeyControl().home( null );
  }

}
