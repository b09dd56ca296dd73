package app.remote.click;

import android.view.View;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.text.StringTable;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Launches the app named by StringTable entry 774 on launcher.
 */
public class R1LaunchAppListenerAlt implements View.OnClickListener {
    public final remfragr1 remote;

    public R1LaunchAppListenerAlt(remfragr1 remote) {
        this.remote = remote;
    }

    public void onClick(View view) {
        // applyVibration runs before the request, so it fires whether or not the launch succeeds.
        remfragr1.applyVibration(remote);
        remote.launcher.getLauncher().launchApp(StringTable.decodeString(774), new Launcher.AppLaunchListener() {
            public void onError(ServiceCommandError error) {

            }

            @Override
            public void onSuccess(Object object) {
                LaunchSession launchSession = (LaunchSession) object;
            }
        });
    }
}
