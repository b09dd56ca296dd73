/*
 * On tap, vibrates and sends fast-forward through the activity's media control with no response
 * listener; if getMediaControl() returns null the tap is ignored and nothing vibrates.
 */
package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

public class ForwardClickListener implements View.OnClickListener {
    public final remfragr1 activity;

    public ForwardClickListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaControl.getMediaControl() != null) {
            remfragr1.applyVibration(activity);
            activity.mediaControl.getMediaControl().fastForward(null);
        }
    }
}
