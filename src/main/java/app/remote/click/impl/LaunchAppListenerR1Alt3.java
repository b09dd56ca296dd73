/*
 * Sends play to the connected device through remfragr1's media control, vibrating first.
 */
package app.remote.click.impl;

import android.view.View;

import in.selvezo.www.actremotecontrol.remfragr1;

public class LaunchAppListenerR1Alt3 implements View.OnClickListener {
    public final remfragr1 remote;

    public LaunchAppListenerR1Alt3(remfragr1 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // Without media control the click is ignored, and applyVibration does not run either.
        if (remote.mediaControl.getMediaControl() != null) {
            remfragr1.applyVibration(remote);
            // With a null response listener the outcome from the device is not observed.
            remote.mediaControl.getMediaControl().play(null);
        }
    }
}
