/*
 * Shows a short toast with the Button_Not_Supported_Toast string when its view is tapped; it sends
 * no command and does not vibrate, and the toast uses the application context.
 */
package app.remote.click;

import android.view.View;
import android.widget.Toast;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragtv;

public class UnsupportedTvToastListener implements View.OnClickListener {
    public final remfragtv activity;

    public UnsupportedTvToastListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.Button_Not_Supported_Toast), Toast.LENGTH_SHORT).show();
    }
}
