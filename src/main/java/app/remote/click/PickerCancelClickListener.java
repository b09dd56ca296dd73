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

  // Used Fragment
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
  public PickerCancelClickListener( final remfragr2 fragment ) {
    // Any dialog button wired to this listener cancels, since which is ignored. The picker is
    // cancelled first, so the fragment handles cancellation with nothing pending.
    this.fragment = fragment;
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
    fragment.devicePicker.cancelPicker();

    // Let the fragment handle the cancelled picker
    fragment.onPickerCancelled();
  }
}
