package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Unsupported Button Listener to display small Popup with "Not Supported" Label
 */
public class UnsupportedToastListenerR1B implements View.OnClickListener {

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
  public UnsupportedToastListenerR1B( final remfragr1 fragment ) {
    // The fragment is kept for the life of the listener and supplies the context on each click.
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
    // Show Toast
    // The clicked view is ignored, so one instance can serve any number of unsupported buttons.
    // The application context is passed along with the fragment, with the short duration.
    DisplayHelper.show( fragment, R.string.Button_Not_Supported_Toast, fragment.getApplicationContext(), Toast.LENGTH_SHORT );
  }

}
