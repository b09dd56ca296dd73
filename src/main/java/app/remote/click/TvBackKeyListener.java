package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragtv;

public class TvBackKeyListener implements View.OnClickListener {
    public final remfragtv remote;

    public TvBackKeyListener(remfragtv remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // With no key control the click does nothing, not even applyVibration.
        if (remote.keyControl.getKeyControl() != null) {
            remfragtv.applyVibration(remote);
            remote.keyControl.getKeyControl().back(null);
        }
    }
}
