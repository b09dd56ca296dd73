package app.remote.click;

import android.view.View;

import com.connectsdk.service.capability.KeyControl;

import in.selvezo.www.actremotecontrol.remfragtv;

public class TvEnterKeyListener implements View.OnClickListener {
    public final remfragtv remote;

    public TvEnterKeyListener(remfragtv remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // With no key control the click does nothing. Otherwise applyVibration runs first, and
        // ENTER is then sent with a null listener, so no result comes back here.
        if (remote.keyControl.getKeyControl() != null) {
            remfragtv.applyVibration(remote);
            remote.keyControl.getKeyControl().sendKeyCode(KeyControl.KeyCode.ENTER, null);
        }
    }
}
