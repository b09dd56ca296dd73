package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Shows only the unsupported-button message; nothing is sent to the device.
 */
public class UnsupportedFifthListener implements View.OnClickListener {
    public final remfragr2 activity;

    public UnsupportedFifthListener(remfragr2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context is passed together with the activity.
        // Shows the "button not supported" toast
        DisplayHelper.show(activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
