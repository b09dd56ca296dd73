/*
 * Sends the info key through the activity's key control, vibrating first; when getKeyControl()
 * returns null the tap is ignored entirely, with no vibration.
 */
package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr2;

public class InfoClickListener implements View.OnClickListener {
    public final remfragr2 activity;

    public InfoClickListener(remfragr2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.keyControl.getKeyControl() != null) {
            remfragr2.applyVibration(activity);
            activity.keyControl.getKeyControl().info(null);
        }
    }
}
