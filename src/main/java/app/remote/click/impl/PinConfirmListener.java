/*
 * Positive-button handler of a pairing dialog. It reads the entered text, strips surrounding
 * whitespace, hands the result to remfragr1.connectedDevice as the pairing key and then drops the
 * soft keyboard.
 */
package app.remote.click.impl;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Dialog button handler that sends the typed pairing key and hides the keyboard.
 */
public class PinConfirmListener implements DialogInterface.OnClickListener {
    public final remfragr1 remote;
    public final EditText pairingInput;
    public final InputMethodManager inputManager;

    public PinConfirmListener(remfragr1 remote,
                              EditText pairingInput, InputMethodManager inputManager) {
        this.remote = remote;
        this.pairingInput = pairingInput;
        this.inputManager = inputManager;
    }

    public void onClick(DialogInterface dialog, int which) {
        // With no connectedDevice nothing is sent and the keyboard stays up.
        if (remote.connectedDevice != null) {
            // Send the pairing code, trimmed
            String pairingCode = pairingInput.getText().toString().trim();
            // Example: " 1234 " is sent as "1234"; an empty field sends an empty string, which
            // this code does not check.
            remote.connectedDevice.sendPairingKey(pairingCode);
            // The keyboard is hidden only after the key has been passed on, using the input
            // field's own window token.
            inputManager.hideSoftInputFromWindow(pairingInput.getWindowToken(), 0);
        }
    }
}
