package app.remote.click;

import android.view.View;
import android.widget.Toast;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragtv;

/**
 * Shows the short not-supported toast directly with Toast, taking the text from the activity's
 * getString.
 */
public class TvUnsupportedToastListenerAlt implements View.OnClickListener {
    public final remfragtv remote;

    public TvUnsupportedToastListenerAlt(remfragtv remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        Toast.makeText(remote.getApplicationContext(), remote.getString(R.string.Button_Not_Supported_Toast), Toast.LENGTH_SHORT).show();
    }
}
