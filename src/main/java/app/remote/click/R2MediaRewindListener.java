package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr2;

public class R2MediaRewindListener implements View.OnClickListener {
    public final remfragr2 remote;

    public R2MediaRewindListener(remfragr2 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // Without media control the click is ignored, and applyVibration does not run either.
        if (remote.mediaControl.getMediaControl() != null) {
            remfragr2.applyVibration(remote);
            remote.mediaControl.getMediaControl().rewind(null);
        }
    }
}
