/*
 * Toggles the on-screen keyboard and the keyboardInput view for remfragr2, using
 * remote.keyboardShown as the shared flag. The flag picks the branch and is flipped at the end of
 * each branch, so clicks alternate between showing and hiding.
 */
package app.remote.click;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.remfragr2;

public class R2KeyboardToggleListener implements View.OnClickListener {
    public final remfragr2 remote;

    public R2KeyboardToggleListener(remfragr2 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        if (!remote.keyboardShown) {
            remote.keyboardInput.setVisibility(View.VISIBLE);

            // Focus goes to keyboardInput first so that getCurrentFocus below can return it as the
            // view the soft keyboard attaches to.
            remote.keyboardInput.requestFocus();
            // The service name comes from StringTable entry 933. The result is cast to
            // InputMethodManager.
            InputMethodManager imm = (InputMethodManager) remote.context.getSystemService(StringTable.decodeString(933));
            imm.showSoftInput(((Activity) remote.context).getCurrentFocus(), InputMethodManager.SHOW_FORCED);
            remote.keyboardShown = true;
        } else {
            remote.keyboardInput.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager)
                    remote.context.getSystemService(StringTable.decodeString(934));
            // Hiding uses keyboardInput's window token, with 0 as the flags value.
            imm.hideSoftInputFromWindow(remote.keyboardInput.getWindowToken(), 0);
            remote.keyboardShown = false;
        }
    }
}
