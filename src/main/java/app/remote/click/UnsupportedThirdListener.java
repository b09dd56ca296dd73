package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Only shows the unsupported-button message; no command is sent to the device.
 */
public class UnsupportedThirdListener implements View.OnClickListener {
    public final remfragr1 activity;

    public UnsupportedThirdListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context is handed over together with the activity.
        // Shows the "button not supported" toast
        DisplayHelper.show(activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
