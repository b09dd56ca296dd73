package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * A tap here never reaches the device; the user only sees the unsupported-button message.
 */
public class UnsupportedFourthListener implements View.OnClickListener {
    public final remfragr1 activity;

    public UnsupportedFourthListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context is passed as well as the activity.
        // Shows the "button not supported" toast
        DisplayHelper.show(activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
