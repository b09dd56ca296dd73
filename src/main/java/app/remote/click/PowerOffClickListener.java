/*
 * Sends the power-off key through the activity's key control after a vibration; when
 * getKeyControl() returns null the tap does nothing at all, with no vibration.
 */
package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

public class PowerOffClickListener implements View.OnClickListener {
    public final remfragr1 activity;

    public PowerOffClickListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.keyControl.getKeyControl() != null) {
            remfragr1.applyVibration(activity);
            activity.keyControl.getKeyControl().poweroff(null);
        }
    }
}
