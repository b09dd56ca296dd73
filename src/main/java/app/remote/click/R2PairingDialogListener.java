/*
 * Handles a click on a pairing dialog button for remfragr2. It reads the typed code, trims it and
 * sends it to the connected device, then hides the soft keyboard.
 */
package app.remote.click;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.selvezo.www.actremotecontrol.remfragr2;

public class R2PairingDialogListener implements DialogInterface.OnClickListener {
    public final remfragr2 remote;
    public final EditText pairingInput;
    /**
     * Supplied by the caller and used only to hide the keyboard after the code is sent.
     */
    public final InputMethodManager inputManager;

    public R2PairingDialogListener(remfragr2 remote,
                                 EditText pairingInput, InputMethodManager inputManager) {
        this.remote = remote;
        this.pairingInput = pairingInput;
        this.inputManager = inputManager;
    }

    /**
     * The which argument is not checked, so every dialog button wired to this listener sends the
     * code.
     */
    public void onClick(DialogInterface dialog, int which) {
        // With no connectedDevice nothing is sent and the keyboard stays up.
        if (remote.connectedDevice != null) {
            // Send the pairing code
            String pairingCode = pairingInput.getText().toString().trim();
            remote.connectedDevice.sendPairingKey(pairingCode);
            inputManager.hideSoftInputFromWindow(pairingInput.getWindowToken(), 0);
        }
    }
}
