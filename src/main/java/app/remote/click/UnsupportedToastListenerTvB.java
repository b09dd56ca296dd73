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
  public UnsupportedToastListenerTvB( final remfragtv fragment ) {
    // The fragment is kept for the life of the listener and supplies context and text on each
    // click.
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
    // The clicked view is ignored, so one instance can serve many buttons. The toast is made and
    // shown directly, with text read from the fragment's resources.
    Toast.makeText( fragment.getApplicationContext(), fragment.getString( R.string.Button_Not_Supported_Toast ),
                    Toast.LENGTH_SHORT ).show();
  }

}
