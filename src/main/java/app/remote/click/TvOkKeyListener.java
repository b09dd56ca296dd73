package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragtv;

public class TvOkKeyListener implements View.OnClickListener {
    public final remfragtv remote;

    public TvOkKeyListener(remfragtv remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // onButtonPressed runs first, then ok() is sent with no response listener.
        remfragtv.onButtonPressed(remote);
        remote.keyDevice.getKeyControl().ok(null);
    }
}
