package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Sends nothing to the device; each tap only shows the unsupported-button message.
 */
public class UnsupportedSeventhListener implements View.OnClickListener {
    public final remfragr1 activity;

    public UnsupportedSeventhListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context is passed along with the activity.
        // Shows the "button not supported" toast
        DisplayHelper.show(activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
