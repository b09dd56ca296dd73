/*
 * Builds and shows a dialog of input-source buttons for the activity's connected device. The click
 * that opens it vibrates once and creates a fresh dialog. Each input button runs two independent
 * checks on every tap: if the device has a named service and key control is available, a dedicated
 * key command is sent; then, if the device reports a capability, an external input with a fixed ID
 * is selected, otherwise that button disables itself.
 */
package app.remote.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.connectsdk.core.ExternalInputInfo;

import app.text.a_2;

import in.selvezo.www.actremotecontrol.R;
import in.selvezo.www.actremotecontrol.remfragr1;

public class InputSourcesDialogListener implements View.OnClickListener {
    public final remfragr1 activity;

    public InputSourcesDialogListener(remfragr1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        remfragr1.applyVibration(activity);
        // A new Dialog per click means a button disabled in an earlier dialog starts enabled again
        // here; connectedDevice must already be set (DeviceItemClickListener assigns it on a
        // device row tap), or the first input tap throws on the null device.
        Dialog inputdialog = new Dialog(activity.context);
        inputdialog.setContentView(R.layout.dialog_inputs);

        Button av = inputdialog.findViewById(R.id.inputav);
        // The key command and the input switch are not exclusive: a device with both the service
        // and the capability gets both, and one with the service but not the capability still gets
        // the key command on the same tap that disables the button.
        av.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.getServiceByName(a_2.a(739)) != null) { // Service-specific key command
                    if (activity.keyControl.getKeyControl() != null) {
                        activity.keyControl.getKeyControl().av1(null);
                    }
                }
                // The capability is checked again on every tap, but once the button is disabled
                // Android delivers no more clicks to it until a new dialog is built.
                if (activity.connectedDevice.hasCapability(a_2.a(740))) { // Generic external input switch
                    ExternalInputInfo avinfo = new ExternalInputInfo();
                    avinfo.setId(a_2.a(741));
                    // With a null listener, success or failure of the input switch is never
                    // reported back to this dialog.
                    activity.externalInputControl.setExternalInput(avinfo, null);
                } else { av.setEnabled(false); }
            }
        });

        Button tuner = inputdialog.findViewById(R.id.inputcomp);
        // This check runs once while the dialog is built, not per tap; only the label changes, and
        // the click handler below stays the same.
        if (activity.connectedDevice.getServiceByName(a_2.a(757)) != null) { // Relabel the button for this service
            tuner.setText(a_2.a(758));
        }
        tuner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.getServiceByName(a_2.a(742)) != null) { // Service-specific key command
                    if (activity.keyControl.getKeyControl() != null) {
                        activity.keyControl.getKeyControl().inputtuner(null);
                    }
                }
                if (activity.connectedDevice.hasCapability(a_2.a(743))) { // Generic external input switch
                    ExternalInputInfo tunerinfo = new ExternalInputInfo();
                    tunerinfo.setId(a_2.a(744));
                    activity.externalInputControl.setExternalInput(tunerinfo, null);
                } else { tuner.setEnabled(false); }
            }
        });

        // The four HDMI buttons repeat the same pattern, each with its own service name,
        // capability, key command and input ID.
        Button hdmi1 = inputdialog.findViewById(R.id.inputhdmi1);
        hdmi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.getServiceByName(a_2.a(745)) != null) { // Service-specific key command
                    if (activity.keyControl.getKeyControl() != null) {
                        activity.keyControl.getKeyControl().hdmi1(null);
                    }
                }
                if (activity.connectedDevice.hasCapability(a_2.a(746))) { // Generic external input switch
                    ExternalInputInfo hdmi1info = new ExternalInputInfo();
                    hdmi1info.setId(a_2.a(747));
                    activity.externalInputControl.setExternalInput(hdmi1info, null);
                } else { hdmi1.setEnabled(false); }
            }
        });

        Button hdmi2 = inputdialog.findViewById(R.id.inputhdmi2);
        hdmi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.getServiceByName(a_2.a(748)) != null) { // Service-specific key command
                    if (activity.keyControl.getKeyControl() != null) {
                        activity.keyControl.getKeyControl().hdmi2(null);
                    }
                }
                if (activity.connectedDevice.hasCapability(a_2.a(749))) { // Generic external input switch
                    ExternalInputInfo hdmi2info = new ExternalInputInfo();
                    hdmi2info.setId(a_2.a(750));
                    activity.externalInputControl.setExternalInput(hdmi2info, null);
                } else { hdmi2.setEnabled(false); }
            }
        });

        Button hdmi3 = inputdialog.findViewById(R.id.inputhdmi3);
        hdmi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.getServiceByName(a_2.a(751)) != null) { // Service-specific key command
                    if (activity.keyControl.getKeyControl() != null) {
                        activity.keyControl.getKeyControl().hdmi3(null);
                    }
                }
                if (activity.connectedDevice.hasCapability(a_2.a(752))) { // Generic external input switch
                    ExternalInputInfo hdmi3info = new ExternalInputInfo();
                    hdmi3info.setId(a_2.a(753));
                    activity.externalInputControl.setExternalInput(hdmi3info, null);
                } else { hdmi3.setEnabled(false); }
            }
        });

        Button hdmi4 = inputdialog.findViewById(R.id.inputhdmi4);
        hdmi4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.connectedDevice.getServiceByName(a_2.a(754)) != null) { // Service-specific key command
                    if (activity.keyControl.getKeyControl() != null) {
                        activity.keyControl.getKeyControl().hdmi4(null);
                    }
                }
                if (activity.connectedDevice.hasCapability(a_2.a(755))) { // Generic external input switch
                    ExternalInputInfo hdmi4info = new ExternalInputInfo();
                    hdmi4info.setId(a_2.a(756));
                    activity.externalInputControl.setExternalInput(hdmi4info, null);
                } else { hdmi4.setEnabled(false); }
            }
        });

        // All listeners are attached before show(), so the dialog is fully wired when it appears;
        // no button handler dismisses it, so it stays open after an input is chosen.
        inputdialog.show();
    }
}
