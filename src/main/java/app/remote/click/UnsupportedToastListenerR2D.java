package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Unsupported Button Listener to display small Popup with "Not Supported" Label
 */
public class UnsupportedToastListenerR2D implements View.OnClickListener {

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
  public UnsupportedToastListenerR2D( final remfragr2 activity ) {
    // The activity is kept for the life of the listener and supplies the context on each click.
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
    // Show Toast
    // The clicked view is ignored, so one instance can serve any number of unsupported buttons.
    // The application context is passed along with the activity, with the short duration.
    DisplayHelper.show( activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT );
  }

}
