/*
 * On tap, vibrates and sends the left key through the activity's key control; if getKeyControl()
 * returns null the tap is ignored and nothing vibrates.
 */
package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragtv;

public class LeftClickListener implements View.OnClickListener {
    public final remfragtv activity;

    public LeftClickListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.keyControl.getKeyControl() != null) {
            remfragtv.applyVibration(activity);
            activity.keyControl.getKeyControl().left(null);
        }
    }
}
