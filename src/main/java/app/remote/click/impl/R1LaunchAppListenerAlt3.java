/*
 * Click handler that vibrates through remfragr1.applyVibration and then asks the connected
 * device's launcher to open the app whose id StringTable entry 782 returns.
 */
package app.remote.click.impl;

import android.view.View;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Launches the app named by StringTable entry 782 on launcher (index inferred from free slots).
 */
public class R1LaunchAppListenerAlt3 implements View.OnClickListener {
    public final remfragr1 remote;

    public R1LaunchAppListenerAlt3(remfragr1 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        remfragr1.applyVibration(remote);
        // remote.launcher and its getLauncher() must be non-null when tapped; the callbacks only
        // cast the success result, so nothing on screen changes either way.
        remote.launcher.getLauncher().launchApp(StringTable.decodeString(782), new Launcher.AppLaunchListener() {
            public void onError(ServiceCommandError error) {

            }

            @Override
            public void onSuccess(Object object) {
                LaunchSession launchSession = (LaunchSession) object;
            }
        });
    }
}
