/*
 * Toggles text entry on remfragr1. Showing makes editField visible, focuses it and asks the input
 * method manager for the soft keyboard; hiding reverses both steps. remote.keyboardShown picks the
 * branch, so it has to stay in step with the field's visibility.
 */
package app.remote.click.impl;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Shows or hides editField and the soft keyboard; remote.keyboardShown holds whether it is shown.
 */
public class KeyboardButtonListener implements View.OnClickListener {
    public final remfragr1 remote;

    public KeyboardButtonListener(remfragr1 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        if (!remote.keyboardShown) {
            remote.editField.setVisibility(View.VISIBLE);

            // Focus comes first because showSoftInput is given getCurrentFocus().
            remote.editField.requestFocus();
            // remote.context is cast to Activity on the next line, so it must be the activity
            // itself and not an application context.
            InputMethodManager imm = (InputMethodManager) remote.context.getSystemService(StringTable.decodeString(731));
            imm.showSoftInput(((Activity) remote.context).getCurrentFocus(), InputMethodManager.SHOW_FORCED);
            remote.keyboardShown = true;
        } else {
            remote.editField.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager)
                    remote.context.getSystemService(StringTable.decodeString(732));
            // Uses editField's window token; GONE does not detach the view, so the token stays
            // valid after the line above.
            imm.hideSoftInputFromWindow(remote.editField.getWindowToken(), 0);
            remote.keyboardShown = false;
        }
    }
}
