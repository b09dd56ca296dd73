/*
 * Sends a down-key command through the activity's key control on tap, with vibration first; when
 * getKeyControl() returns null the tap does nothing, not even vibrate.
 */
package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragtv;

public class DownClickListener implements View.OnClickListener {
    public final remfragtv activity;

    public DownClickListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.keyControl.getKeyControl() != null) {
            remfragtv.applyVibration(activity);
            activity.keyControl.getKeyControl().down(null);
        }
    }
}
