package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragtv;

public class TvOkKeyListener implements View.OnClickListener {
    public final remfragtv remote;

    public TvOkKeyListener(remfragtv remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // With no key control the click does nothing. Otherwise applyVibration runs first, then
        // ok() is sent with no response listener.
        if (remote.keyControl.getKeyControl() != null) {
            remfragtv.applyVibration(remote);
            remote.keyControl.getKeyControl().ok(null);
        }
    }
}
