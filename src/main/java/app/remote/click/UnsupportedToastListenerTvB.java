package app.remote.click;

import android.view.View;
import android.widget.Toast;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragtv;

/**
 * Unsupported Button Listener to display small Popup with "Not Supported" Label
 */
public class UnsupportedToastListenerTvB implements View.OnClickListener {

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
  public UnsupportedToastListenerTvB( final remfragtv activity ) {
    // The activity is kept for the life of the listener and supplies context and text on each
    // click.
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
    // The clicked view is ignored, so one instance can serve many buttons. The toast is made and
    // shown directly, with text read from the activity's resources.
    Toast.makeText( activity.getApplicationContext(), activity.getString( R.string.Button_Not_Supported_Toast ),
                    Toast.LENGTH_SHORT ).show();
  }

}
