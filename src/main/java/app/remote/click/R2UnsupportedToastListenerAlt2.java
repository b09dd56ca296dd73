/*
 * Shows the not-supported message on each click by passing the held remfragr2, the string
 * resource, its application context and Toast.LENGTH_SHORT to DisplayHelper.show.
 */
package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

public class R2UnsupportedToastListenerAlt2 implements View.OnClickListener {
    public final remfragr2 remote;

    public R2UnsupportedToastListenerAlt2(remfragr2 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        DisplayHelper.show(remote, R.string.Button_Not_Supported_Toast, remote.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
