/*
 * Disconnect button handler for remfragr1. It shows a restart toast and then empties the
 * preferences file named by StringTable entry 733.
 */
package app.remote.click.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.text.StringTable;
import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

public class DisconnectClickListener implements View.OnClickListener {
    public final remfragr1 remote;

    public DisconnectClickListener(remfragr1 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // The toast appears before the clear, and the file is emptied whatever happens next.
        DisplayHelper.show(remote, R.string.Restart_App_Toast, remote.getApplicationContext(), Toast.LENGTH_SHORT);
        // The file name comes from the string table, so this clears only that file and leaves any
        // other SharedPreferences file alone.
        SharedPreferences pref = remote.context.getSharedPreferences(StringTable.decodeString(733), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // clear() marks every key for removal; apply() then empties memory at once and writes to
        // disk later.
        editor.clear();
        editor.apply();
    }
}
