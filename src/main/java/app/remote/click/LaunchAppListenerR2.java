/*
 * Vibrates on each tap and then requests, through the activity's launcher, the app whose id is
 * string table entry 973. launchApp returns at once and reports back later through the listener. A
 * failure is ignored, and a success only casts the result, so the tap has no further effect on
 * this screen.
 */
package app.remote.click;

import android.view.View;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import static app.text.StringTable.decodeString;

import in.selvezo.www.actremotecontrol.remfragr2;

/**
 * Launch App Listener Adapter
 */
public class LaunchAppListenerR2 implements View.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Context Activity
  private final remfragr2 activity;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param activity
   *     Activity to use
   */
  public LaunchAppListenerR2( final remfragr2 activity ) {
    // The activity is held for the listener's life, and its launcher is looked up again on every
    // click.
    this.activity = activity;
  }

  //=====================================================================
  // EVENT LISTENERS
  //=====================================================================

  /**
   * Function Called when Listener Triggers
   *
   * @param v
   *     Button Pressed
   */
  @Override
  public void onClick( final View v ) {
    // Feedback comes first, then the launch request, so a slow or failing launch still vibrates.
    remfragr2.applyVibration( activity );
    // Launch app
    activity.launcher.getLauncher()
              .launchApp( decodeString( 973 ),
                          new Launcher.AppLaunchListener() {
                            // A failed launch is dropped here: no message is shown and nothing is
                            // retried.
                            @Override
                            public void onError( final ServiceCommandError error ) {
                              // Nothing to do
                            }

                            // The success callback gets its result typed as Object.
                            @Override
                            public void onSuccess( final Object object ) {
                              // The cast throws ClassCastException if the object is not a
                              // LaunchSession.
                              final LaunchSession launchSession = (LaunchSession) object;
                            }
                          }
              );
  }

}
