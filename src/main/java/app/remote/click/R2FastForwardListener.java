/*
 * Sends fastForward to the held remfragr2's media control on each click, with vibration first. The
 * null argument means no response listener, so success or failure is never reported back here.
 */
package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr2;

public class R2FastForwardListener implements View.OnClickListener {
    public final remfragr2 remote;

    public R2FastForwardListener(remfragr2 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // Ignored without media control, and applyVibration then does not run either.
        if (remote.mediaControl.getMediaControl() != null) {
            remfragr2.applyVibration(remote);
            remote.mediaControl.getMediaControl().fastForward(null);
        }
    }
}
