package app.remote.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import static app.text.StringTable.decodeString;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr2;

//=====================================================================
// CLASSES
//=====================================================================

/**
 * Volume Actions Screen Listener to show a Dialog screen containing Buttons for Volume Control, Find Remote and Voice
 */
public class RemoteVolumeDialogClickListener implements View.OnClickListener {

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
  public RemoteVolumeDialogClickListener( final remfragr2 activity ) {
    // The activity is read again on every tap, so each new dialog sees the device and key control
    // the activity holds at that moment.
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
    // Create Dialog Window
    final Dialog remote_ctrl_dialog = new Dialog( activity.context );
    // A new dialog is built on each tap, so a button disabled in an earlier dialog starts enabled
    // again. The layout must contain every id looked up below, or setOnClickListener fails on a
    // null view.
    remote_ctrl_dialog.setContentView( R.layout.dialog_roku );
    // Add Volume Up Button
    final Button volume_up = remote_ctrl_dialog.findViewById( R.id.volup );
    // Support is checked when the button is tapped, not when the dialog is built, so an
    // unsupported button stays enabled until its first tap.
    volume_up.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( final View v ) {
        // Check if volume key is supported
        if ( activity.connectedDevice.hasCapability( decodeString( 936 ) ) ) {
          // Check if Key Control was initialized
          if ( activity.keyControl.getKeyControl() != null ) {
            // The pressed hook runs only when a command is actually sent. It never runs when the
            // capability is missing or the key control is null.
            remfragr2.applyVibration( activity );
            activity.keyControl.getKeyControl().volup( null );
          }
        }
        // If not supported
        else {
          // A disabled button receives no further clicks, so this check is not repeated for it in
          // this dialog.
          volume_up.setEnabled( false );
        }
      }
    } );
    // Add Volume Down Button
    final Button volume_down = remote_ctrl_dialog.findViewById( R.id.voldown );
    volume_down.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( final View v ) {
        // Check if volume key is supported
        if ( activity.connectedDevice.hasCapability( decodeString( 937 ) ) ) {
          // Check if Key Control was initialized
          if ( activity.keyControl.getKeyControl() != null ) {
            remfragr2.applyVibration( activity );
            activity.keyControl.getKeyControl().voldown( null );
          }
        }
        // If not supported
        else {
          volume_down.setEnabled( false );
        }
      }
    } );
    // Add Volume Mute Button
    final Button volume_mute = remote_ctrl_dialog.findViewById( R.id.mute );
    volume_mute.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( final View v ) {
        // Check if volume key is supported
        if ( activity.connectedDevice.hasCapability( decodeString( 938 ) ) ) {
          // Check if Key Control was initialized
          if ( activity.keyControl.getKeyControl() != null ) {
            remfragr2.applyVibration( activity );
            activity.keyControl.getKeyControl().volmute( null );
          }
        }
        // If not supported
        else {
          volume_mute.setEnabled( false );
        }
      }
    } );
    // Add Find Remote Button
    final Button find_remote = remote_ctrl_dialog.findViewById( R.id.findremote );
    find_remote.setOnClickListener( new View.OnClickListener() {
      // check if Find Remote key is supported
      @Override
      public void onClick( final View v ) {
        // Check if key is supported
        if ( activity.connectedDevice.hasCapability( decodeString( 939 ) ) ) {
          // Check if Key Control was initialized
          if ( activity.keyControl.getKeyControl() != null ) {
            remfragr2.applyVibration( activity );
            activity.keyControl.getKeyControl().findremote( null );
          }
        }
        // If not supported
        else {
          find_remote.setEnabled( false );
        }
      }
    } );
    // Add Voice Button
    final Button voice = remote_ctrl_dialog.findViewById( R.id.Voice );
    voice.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick( final View v ) {
        // Check if key is supported
        if ( activity.connectedDevice.hasCapability( decodeString( 940 ) ) ) {
          // Check if Key Control was initialized
          if ( activity.keyControl.getKeyControl() != null ) {
            remfragr2.applyVibration( activity );
            activity.keyControl.getKeyControl().voice( null );
          }
        }
        // If not supported
        else {
          voice.setEnabled( false );
        }
      }

    } );
    // Shown only after all five listeners are attached, so no button is live without its handler.
    remote_ctrl_dialog.show();

  }

}
