/*
 * Vibrates on a tap and then asks the activity's launcher to start the app named by string table
 * entry 780. The request is asynchronous. Its callback quietly absorbs an error, and on success
 * only casts the result, so nothing visible follows either outcome.
 */
package app.remote.click;

import android.view.View;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import static app.text.StringTable.decodeString;

import in.selvezo.www.actremotecontrol.remfragr1;

/**
 * Launch App Listener Adapter
 */
public class LaunchAppListenerR1B implements View.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

  // Context Activity
  private final remfragr1 activity;

  //=====================================================================
  // INITIALIZERS
  //=====================================================================

  /**
   * Constructor
   *
   * @param activity
   *     Activity to use
   */
  public LaunchAppListenerR1B( final remfragr1 activity ) {
    // The activity is stored once, and its launcher is looked up again each time the button is
    // pressed.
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
    // The vibration is given before launchApp is called, so it does not depend on whether the
    // launch succeeds.
    remfragr1.applyVibration( activity );
    // Launch app
    activity.launcher.getLauncher()
              .launchApp( decodeString( 780 ),
                          new Launcher.AppLaunchListener() {
                            // Nothing to do
                            @Override
                            public void onError( final ServiceCommandError error ) {/* Nothing to do */}

                            // Success hands over the result typed only as Object.
                            @Override
                            public void onSuccess( final Object object ) {
                              // A result that is not a LaunchSession makes this cast throw
                              // ClassCastException.
                              final LaunchSession launchSession = (LaunchSession) object;
                            }
                          }
              );
  }

}
