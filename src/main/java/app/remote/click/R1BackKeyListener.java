package app.remote.click;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

public class R1BackKeyListener implements View.OnClickListener {
    public final remfragr1 remote;

    public R1BackKeyListener(remfragr1 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // With no key control the click does nothing, not even applyVibration.
        if (remote.keyControl.getKeyControl() != null) {
            remfragr1.applyVibration(remote);
            remote.keyControl.getKeyControl().back(null);
        }
    }
}
