package app.remote.click;

import android.content.DialogInterface;

import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Cancel Connection Listener Adapter
 */
public class PickerCancelClickListener implements DialogInterface.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Used Activity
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
  public PickerCancelClickListener( final remfragr2 activity ) {
    // Any dialog button wired to this listener cancels, since which is ignored. The picker is
    // cancelled first, so the activity handles cancellation with nothing pending.
    this.activity = activity;
  }

  //=====================================================================
  // EVENT LISTENERS
  //=====================================================================

  /**
   * Function Called when Listener Triggers
   *
   * @param dialog
   *     Dialog that contains the Listener
   * @param which
   *     Button Pressed
   */
  @Override
  public void onClick( final DialogInterface dialog, final int which ) {
    // Cancel pending connections
    activity.devicePicker.cancelPicker();

    // Let the activity handle the cancelled picker
    activity.onPickerCancelled();
  }
}
