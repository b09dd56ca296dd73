package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr2;

public class R2PowerOffListener implements View.OnClickListener {
    public final remfragr2 remote;

    public R2PowerOffListener(remfragr2 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // With no key control the click does nothing, not even applyVibration.
        if (remote.keyControl.getKeyControl() != null) {
            remfragr2.applyVibration(remote);
            remote.keyControl.getKeyControl().poweroff(null);
        }
    }
}
