/*
 * Vibrates and asks the activity's launcher to start an app identified by a fixed string. Neither
 * outcome changes anything: the error callback is empty and the success callback only casts the
 * result without keeping it.
 */
package app.remote.click;

import android.view.View;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.text.a_2;

import in.selvezo.www.actremotecontrol.remfragr2;

public class LaunchAppClickListener implements View.OnClickListener {
    public final remfragr2 activity;

    public LaunchAppClickListener(remfragr2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        remfragr2.applyVibration(activity);
        // Unlike the key-control listeners there is no null check, so getLauncher() must return a
        // launcher whenever this button can be tapped.
        activity.launcher.getLauncher().launchApp(a_2.a(984), new Launcher.AppLaunchListener() {

            @Override
            public void onError(ServiceCommandError error) {

            }

            @Override
            public void onSuccess(Object object) {
                // The cast requires the success result to be a LaunchSession, or it throws
                // ClassCastException.
                LaunchSession launchSession = (LaunchSession) object;
            }
        });
    }
}
