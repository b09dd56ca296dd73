/*
 * Opens a dialog with six input buttons: AV, a component button and four HDMI buttons. Each button
 * reads the activity's connected device, key control and external input control when it is tapped,
 * not when the dialog is built. A tap tries two routes in turn. If the device has a named service
 * and key control is ready, it sends a key command. Then, if the device reports a capability, it
 * also asks the external input control to switch to an input id taken from the string table. When
 * the capability is missing, the button is disabled.
 */
package app.remote.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.connectsdk.core.ExternalInputInfo;

import static app.text.StringTable.decodeString;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

//=====================================================================
// CLASSES
//=====================================================================

/**
 * Input Source Screen Listener to show a Dialog screen containing Buttons to change TV Input
 */
public class InputSourceDialogClickListener implements View.OnClickListener {

  //=====================================================================
  // VARIABLES
  //=====================================================================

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
  public InputSourceDialogClickListener( final remfragr2 activity ) {
    // The activity is kept and read again on each tap, so later taps see whatever device and
    // controls it holds then.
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
    // Only the tap that opens the dialog vibrates; taps on the buttons inside the dialog do not.
    remfragr2.applyVibration( activity );
    // Create Dialog window
    final Dialog inputDialog = new Dialog( activity.context );
    // A new Dialog with a fresh layout is built on every tap, so a button disabled in one dialog
    // starts enabled in the next.
    inputDialog.setContentView( R.layout.dialog_inputs );
    // Setup Button 1
    final Button avButton = inputDialog.findViewById( R.id.inputav );
    // The two checks below are independent, so a device with both the service and the capability
    // gets a key press and an input switch from one tap.
    avButton.setOnClickListener( new View.OnClickListener() {
      // check if AV key is supported
      @Override
      public void onClick( final View v ) {
        // getServiceByName yields null when the device lacks the named service. The key-control
        // check keeps the call off a control that has not been set up.
        if ( activity.connectedDevice.getServiceByName( decodeString( 941 ) ) != null && ( activity.keyControl.getKeyControl() != null ) ) {
          activity.keyControl.getKeyControl().av1( null );
        }
        if ( activity.connectedDevice.hasCapability( decodeString( 942 ) ) ) {
          final ExternalInputInfo av = new ExternalInputInfo();
          av.setId( decodeString( 943 ) );
          // The input switch is sent with a null listener, so its outcome is not observed here.
          activity.externalInputControl.setExternalInput( av, null );
        }
        else {
          // Disabling happens even when the key command above was sent, and it lasts only for this
          // dialog instance.
          avButton.setEnabled( false );
        }
      }
    } );
    // Setup Button 2
    final Button componentButton = inputDialog.findViewById( R.id.inputcomp );
    // Relabel the button when the service is present
    if ( activity.connectedDevice.getServiceByName( decodeString( 959 ) ) != null ) {
      // The label is chosen once, when the dialog is built, from the device connected at that
      // moment.
      componentButton.setText( decodeString( 960 ) );
    }
    // This button follows the AV pattern but sends the inputtuner key, with its own indices: 944
    // for the service, 945 for the capability and 946 for the input id.
    componentButton.setOnClickListener( new View.OnClickListener() {
      // check if Component in key is supported
      @Override
      public void onClick( final View v ) {
        if ( activity.connectedDevice.getServiceByName( decodeString( 944 ) ) != null && ( activity.keyControl.getKeyControl() != null ) ) {
          activity.keyControl.getKeyControl().inputtuner( null );
        }
        if ( activity.connectedDevice.hasCapability( decodeString( 945 ) ) ) {
          final ExternalInputInfo component = new ExternalInputInfo();
          component.setId( decodeString( 946 ) );
          activity.externalInputControl.setExternalInput( component, null );
        }
        else {
          componentButton.setEnabled( false );
        }
      }
    } );
    // Setup Button 3
    final Button hdmi1Button = inputDialog.findViewById( R.id.inputhdmi1 );
    // The HDMI buttons repeat the pattern with three consecutive indices each: service,
    // capability, then input id, for example 947, 948, 949 for HDMI 1 and 956, 957, 958 for HDMI
    // 4.
    hdmi1Button.setOnClickListener( new View.OnClickListener() {
      // check if HDMI 1 is supported
      @Override
      public void onClick( final View v ) {
        if ( activity.connectedDevice.getServiceByName( decodeString( 947 ) ) != null && ( activity.keyControl.getKeyControl() != null ) ) {
          activity.keyControl.getKeyControl().hdmi1( null );
        }
        if ( activity.connectedDevice.hasCapability( decodeString( 948 ) ) ) {
          final ExternalInputInfo hdmi1 = new ExternalInputInfo();
          hdmi1.setId( decodeString( 949 ) );
          activity.externalInputControl.setExternalInput( hdmi1, null );
        }
        else {
          hdmi1Button.setEnabled( false );
        }
      }
    } );
    // Setup Button 4
    final Button hdmi2Button = inputDialog.findViewById( R.id.inputhdmi2 );
    hdmi2Button.setOnClickListener( new View.OnClickListener() {
      // check if HDMI 2 is supported
      @Override
      public void onClick( final View v ) {
        if ( activity.connectedDevice.getServiceByName( decodeString( 950 ) ) != null && ( activity.keyControl.getKeyControl() != null ) ) {
          activity.keyControl.getKeyControl().hdmi2( null );
        }
        if ( activity.connectedDevice.hasCapability( decodeString( 951 ) ) ) {
          final ExternalInputInfo hdmi2 = new ExternalInputInfo();
          hdmi2.setId( decodeString( 952 ) );
          activity.externalInputControl.setExternalInput( hdmi2, null );
        }
        else {
          hdmi2Button.setEnabled( false );
        }
      }
    } );
    // Setup Button 5
    final Button hdmi3Button = inputDialog.findViewById( R.id.inputhdmi3 );
    hdmi3Button.setOnClickListener( new View.OnClickListener() {
      // check if HDMI 3 is supported
      @Override
      public void onClick( final View v ) {
        if ( activity.connectedDevice.getServiceByName( decodeString( 953 ) ) != null && ( activity.keyControl.getKeyControl() != null ) ) {
          activity.keyControl.getKeyControl().hdmi3( null );
        }
        if ( activity.connectedDevice.hasCapability( decodeString( 954 ) ) ) {
          final ExternalInputInfo hdmi3 = new ExternalInputInfo();
          hdmi3.setId( decodeString( 955 ) );
          activity.externalInputControl.setExternalInput( hdmi3, null );
        }
        else {
          hdmi3Button.setEnabled( false );
        }
      }
    } );
    // Setup Button 6
    final Button hdmi4Button = inputDialog.findViewById( R.id.inputhdmi4 );
    hdmi4Button.setOnClickListener( new View.OnClickListener() {
      // check if HDMI 4 is supported
      @Override
      public void onClick( final View v ) {
        if ( activity.connectedDevice.getServiceByName( decodeString( 956 ) ) != null && ( activity.keyControl.getKeyControl() != null ) ) {
          activity.keyControl.getKeyControl().hdmi4( null );
        }
        if ( activity.connectedDevice.hasCapability( decodeString( 957 ) ) ) {
          final ExternalInputInfo hdmi4 = new ExternalInputInfo();
          hdmi4.setId( decodeString( 958 ) );
          activity.externalInputControl.setExternalInput( hdmi4, null );
        }
        else {
          // Each button disables only itself; the other buttons in the same dialog keep their
          // state.
          hdmi4Button.setEnabled( false );
        }
      }
    } );
    // Show Dialog
    inputDialog.show();
  }

}
