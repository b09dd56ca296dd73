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
        // applyVibration runs first. ENTER is then sent with a null listener, so no result comes
        // back here.
        remfragtv.applyVibration(remote);
        remote.keyControl.getKeyControl().sendKeyCode(KeyControl.KeyCode.ENTER, null);
    }
}
