/*
 * Vibrates and asks the activity's launcher to start an app identified by a fixed string. Nothing
 * follows from either outcome: the error callback is empty and the success callback only casts the
 * result and drops it.
 */
package app.remote.click;

import android.view.View;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.text.a_2;

import in.selvezo.www.actremotecontrol.remfragr1;

public class LaunchAppSecondClickListener implements View.OnClickListener {
    public final remfragr1 activity;

    public LaunchAppSecondClickListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        remfragr1.applyVibration(activity);
        // No null check guards getLauncher() here, so a launcher must be present on the activity
        // whenever this button can be tapped.
        activity.launcher.getLauncher().launchApp(a_2.a(771), new Launcher.AppLaunchListener() {

            @Override
            public void onError(ServiceCommandError error) {

            }

            @Override
            public void onSuccess(Object object) {
                // The success result must be a LaunchSession, or this cast throws
                // ClassCastException.
                LaunchSession launchSession = (LaunchSession) object;
            }
        });
    }
}
