/*
 * Builds and shows a dialog of five extra key buttons (volume up, volume down, mute, find remote,
 * voice) for the connected device. Each button checks a device capability named by a fixed string;
 * if it is present and key control is available it vibrates and sends the matching key command,
 * and if it is absent the button disables itself. Opening the dialog does not vibrate; only a sent
 * key does.
 */
package app.remote.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.text.a_2;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

public class RokuDialogListener implements View.OnClickListener {
    public final remfragr1 activity;

    public RokuDialogListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A fresh dialog on each click, so buttons disabled in an earlier dialog start enabled
        // again; connectedDevice must be set before any button here is tapped.
        Dialog rokudialog = new Dialog(activity.context);
        rokudialog.setContentView(R.layout.dialog_roku);

        Button volup = rokudialog.findViewById(R.id.volup);
        volup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the capability is present but getKeyControl() returns null, the tap does
                // nothing and the button stays enabled, so later taps try again.
                if (activity.connectedDevice.hasCapability(a_2.a(734))) {
                    if (activity.keyControl.getKeyControl() != null) {
                        remfragr1.applyVibration(activity);
                        activity.keyControl.getKeyControl().volup(null);
                    }
                } else {
                    // The first tap on an unsupported button only disables it; no command is sent,
                    // and a disabled button receives no further clicks.
                    volup.setEnabled(false);
                }
            }
        });

        Button voldown = rokudialog.findViewById(R.id.voldown);
        voldown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.hasCapability(a_2.a(735))) {
                    if (activity.keyControl.getKeyControl() != null) {
                        remfragr1.applyVibration(activity);
                        activity.keyControl.getKeyControl().voldown(null);
                    }
                } else {
                    voldown.setEnabled(false);
                }
            }
        });

        Button mute = rokudialog.findViewById(R.id.mute);
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.hasCapability(a_2.a(736))){
                    if (activity.keyControl.getKeyControl() != null) {
                        remfragr1.applyVibration(activity);
                        activity.keyControl.getKeyControl().volmute(null);
                    }
                } else { mute.setEnabled(false); }
            }
        });

        Button findremote = rokudialog.findViewById(R.id.findremote);
        findremote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.hasCapability(a_2.a(737))){
                    if (activity.keyControl.getKeyControl() != null) {
                        remfragr1.applyVibration(activity);
                        activity.keyControl.getKeyControl().findremote(null);
                    }
                } else { findremote.setEnabled(false); }
            }
        });

        Button voice = rokudialog.findViewById(R.id.Voice);
        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.hasCapability(a_2.a(738))){
                    if (activity.keyControl.getKeyControl() != null) {
                        remfragr1.applyVibration(activity);
                        activity.keyControl.getKeyControl().voice(null);
                    }
                } else { voice.setEnabled(false); }
            }
        });

        // show() comes after all five listeners are set; no handler dismisses the dialog, so
        // several keys can be pressed while it is open.
        rokudialog.show();
    }
}
