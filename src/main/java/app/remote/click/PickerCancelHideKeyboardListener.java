package app.remote.click;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Cancel Connection and Hide Keyboard Listener Adapter
 */
public class PickerCancelHideKeyboardListener implements DialogInterface.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Used Activity
  private final remfragr2 activity;

  // Mobile Keyboard Input Manager
  private final InputMethodManager inputManager;

  // Text Entry whose keyboard gets hidden
  private final EditText textField;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param activity
   *     Activity to use
   * @param im
   *     Keyboard Input Manager
   * @param alertDialogEditText
   *     Entry to use
   */
  public PickerCancelHideKeyboardListener( final remfragr2 activity, final InputMethodManager im,
                                           final EditText alertDialogEditText ) {
    // Any dialog button wired here cancels the picker, then lets the activity react, then hides
    // the keyboard, in that order.
    this.activity = activity;
    inputManager = im;
    // The field's window token is read at click time, not now, so the field must still be attached
    // then. Zero flags hide the keyboard however it was opened.
    textField = alertDialogEditText;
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

    // Hide the Keyboard
    inputManager.hideSoftInputFromWindow( textField.getWindowToken(), 0 );
  }
}
