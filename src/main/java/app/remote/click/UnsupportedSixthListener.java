package app.remote.click;

import android.view.View;
import android.widget.Toast;

import app.util.DisplayHelper;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * This button has no device command; tapping only shows the unsupported message.
 */
public class UnsupportedSixthListener implements View.OnClickListener {
    public final remfragr2 activity;

    public UnsupportedSixthListener(remfragr2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity and its application context are both handed over.
        // Shows the "button not supported" toast
        DisplayHelper.show(activity, R.string.Button_Not_Supported_Toast, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
}
