package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Tap handler with no device command; it only shows the unsupported-button message.
 */
public class UnsupportedSecondListener implements View.OnClickListener {
    public final remfragr2 activity;

    public UnsupportedSecondListener(remfragr2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context goes in next to the activity.
        // Shows the "button not supported" toast
        DisplayHelper.show(activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
