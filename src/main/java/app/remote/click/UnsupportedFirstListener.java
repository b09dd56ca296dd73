package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Sends no command; every tap only tells the user this button is not supported on this remote.
 */
public class UnsupportedFirstListener implements View.OnClickListener {
    public final remfragr2 activity;

    public UnsupportedFirstListener(remfragr2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context is passed alongside the activity itself.
        // Shows the "button not supported" toast
        DisplayHelper.show(activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
