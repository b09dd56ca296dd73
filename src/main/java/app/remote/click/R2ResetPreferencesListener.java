/*
 * Clears every key in the preferences file named by StringTable entry 935. Before that, it shows
 * the restart message through DisplayHelper.show.
 */
package app.remote.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

public class R2ResetPreferencesListener implements View.OnClickListener {
    public final remfragr2 remote;

    public R2ResetPreferencesListener(remfragr2 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // The message is shown before the clear, so it appears even though the write happens
        // later.
        DisplayHelper.show(remote, R.string.Restart_App_Toast, remote.getApplicationContext(), Toast.LENGTH_SHORT);
        SharedPreferences pref = remote.context.getSharedPreferences(StringTable.decodeString(935), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        // apply commits the cleared editor to memory at once and writes it to disk in the
        // background, without a result.
        editor.apply();
    }
}
