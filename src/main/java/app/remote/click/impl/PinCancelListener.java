/*
 * Negative-button handler for a PIN entry dialog. It cancels the picker, disconnects the device
 * being paired and hides the soft keyboard. The keyboard is hidden through the manager and text
 * field passed in when the dialog was built.
 */
package app.remote.click.impl;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Cancel Connection and Hide Keyboard Listener Adapter
 */
public class PinCancelListener implements DialogInterface.OnClickListener {

  // Used Activity
  private final remfragr1 activity;

  // Mobile Keyboard Input Manager
  private final InputMethodManager inputManager;

  // Text Entry whose keyboard gets hidden
  private final EditText textField;

  public PinCancelListener( final remfragr1 activity, final InputMethodManager im,
                            final EditText alertDialogEditText ) {
    this.activity = activity;
    inputManager = im;
    textField = alertDialogEditText;
  }

  /**
   * Hiding uses textField's window token, so textField must still belong to the dialog's window
   * when the button is pressed.
   */
  @Override
  public void onClick( final DialogInterface dialog, final int which ) {
    // Cancel pending connections
    activity.devicePicker.cancelPicker();

    // Drop the connection being paired
    activity.disconnectDevice( activity.connectedDevice );

    // Hide the Keyboard
    inputManager.hideSoftInputFromWindow( textField.getWindowToken(), 0 );
  }
}
