/*
 * A remote-control screen that discovers devices on the local network, lets the user pick one,
 * handles PIN pairing and then wires each on-screen key to the device. onCreate builds the picker
 * and PIN dialogs, wires the floating buttons and starts discovery with this activity as listener.
 * Each device found leads to connectOrShowPicker. deviceListener then reacts to pairing, failure
 * and disconnect, and on readiness calls connectDevice, which stores the device's capability
 * objects in fields that the key listeners read. connectedDevice is the shared state: null means
 * nothing is connected.
 */
package in.selvezo.www.actremotecontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.remote.click.DevicePickedListener;
import app.remote.click.HomeKeyClickListener;
import app.remote.click.InfoClickListener;
import app.remote.click.InputSourceDialogClickListener;
import app.remote.click.LaunchAppClickListener;
import app.remote.click.LaunchAppListenerR2;
import app.remote.click.LaunchAppListenerR2B;
import app.remote.click.PickerCancelClickListener;
import app.remote.click.PickerCancelHideKeyboardListener;
import app.remote.click.R2FastForwardListener;
import app.remote.click.R2KeyboardToggleListener;
import app.remote.click.R2LaunchAppListener;
import app.remote.click.R2LaunchAppListenerAlt;
import app.remote.click.R2MediaPlayListener;
import app.remote.click.R2MediaRewindListener;
import app.remote.click.R2ModeToggleListener;
import app.remote.click.R2PairingDialogListener;
import app.remote.click.R2PowerOffListener;
import app.remote.click.R2ResetPreferencesListener;
import app.remote.click.R2UnsupportedToastListener;
import app.remote.click.R2UnsupportedToastListenerAlt;
import app.remote.click.R2UnsupportedToastListenerAlt2;
import app.remote.click.R2UnsupportedToastListenerAlt3;
import app.remote.click.R2ZoomToggleListener;
import app.remote.click.RemoteVolumeDialogClickListener;
import app.remote.click.UnsupportedFifthListener;
import app.remote.click.UnsupportedFirstListener;
import app.remote.click.UnsupportedSecondListener;
import app.remote.click.UnsupportedSixthListener;
import app.remote.click.UnsupportedToastListenerR2A;
import app.remote.click.UnsupportedToastListenerR2B;
import app.remote.click.UnsupportedToastListenerR2C;
import app.remote.click.UnsupportedToastListenerR2D;
import app.remote.click.UnsupportedToastListenerR2E;

import java.util.List;

/**
 * The Wi-Fi remote. Its keys do nothing until a device picked from the picker is ready; connectDevice
 * then binds each key to the device, or to a not-supported toast when the device lacks that key.
 */
public class remfragr2 extends AppCompatActivity implements DiscoveryManagerListener {

    /**
     * One listener object for the whole activity; its callbacks act on the fields below rather
     * than on their device argument.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            // Shows the PIN dialog whatever the pairingType is; its OK and cancel buttons are
            // handled by the listeners built in onCreate.
            pinDialog.show();
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // Failure and disconnect both only clear connectedDevice, so the key listeners bound
            // by an earlier connectDevice stay attached.
            onPickerCancelled();
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // A device that paired by PIN still has the dialog open at this point; dismissing it
            // keeps it from covering the remote.
            if (pinDialog.isShowing()) {
                pinDialog.dismiss();
            }
            // Passes the field, not the device argument, so connectedDevice must already name this
            // device or connectDevice throws on null.
            connectDevice(connectedDevice);
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            onPickerCancelled();
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }
    };

    /**
     * Set to this activity in onCreate, before any listener that receives this activity is
     * created.
     */
    public Context context;
    /**
     * Null while nothing is connected; connectOrShowPicker opens the picker only then, and
     * onDestroy disconnects it when set.
     */
    public ConnectableDevice connectedDevice;
    public DevicePicker devicePicker;
    public AlertDialog pickerDialog;
    public AlertDialog pinDialog;
    /**
     * The four capability fields are filled by connectDevice and may be null for a capability the
     * device lacks, so their users must check before calling.
     */
    public KeyControl keyControl;
    public Launcher launcher;
    public MediaControl mediaControl;
    public ExternalInputControl externalInputControl;
    public EditText keyboardInput;
    /**
     * View state shared with the listeners that receive this activity; all three start false.
     */
    public boolean fabMenuOpen = false;
    public boolean zoomed = false;
    public boolean keyboardShown = false;
    /**
     * True by default, so every press calls vibrate until this is set to false.
     */
    public boolean vibrationEnabled = true;
    /**
     * Set in onCreate; applyVibration uses it without checking for null.
     */
    public Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises discovery with the application context; it has to run before getInstance()
        // is used further down.
        DiscoveryManager.init(getApplicationContext());
        setContentView(R.layout.remfragr2_screen);
        context = this;
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The same view that the keyboard toggle shows and hides; found once here and kept.
        keyboardInput = findViewById(R.id.editField);

        devicePicker = new DevicePicker(this);
        // The picker dialog is built once and reused; DevicePickedListener receives this activity
        // to act on the device the user picks.
        pickerDialog = devicePicker.getPickerDialog(getString(R.string.Searching_For_Devices_On_Wifi), new DevicePickedListener(this));
        // The picker's cancel button is replaced with a listener bound to this activity.
        pickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new PickerCancelClickListener(this));

        // Pin pairing dialog
        final EditText pinTxt = new EditText(this);
        // Plain text input, so PINs that contain letters can be typed.
        pinTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        // The same manager goes to both dialog buttons, so either one can hide the keyboard raised
        // for pinTxt.
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // create() builds the dialog once; deviceListener shows and dismisses this one instance
        // each time pairing is needed.
        pinDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.Pairing_Dialog))
                .setView(pinTxt)
                .setPositiveButton(android.R.string.ok, new R2PairingDialogListener(this, pinTxt, inputManager))
                .setNegativeButton(android.R.string.cancel, new PickerCancelHideKeyboardListener(this, inputManager, pinTxt))
                .create();

        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreen = findViewById(R.id.fullscreen);
        FloatingActionButton exit = findViewById(R.id.disconnect);
        FloatingActionButton apps = findViewById(R.id.apps);
        FloatingActionButton keyboard = findViewById(R.id.keyboardbutton);
        // The menu toggle gets all four hidden buttons so it can show or hide them together.
        fab.setOnClickListener(new R2ModeToggleListener(this, fab, fullscreen, exit, apps, keyboard));
        fullscreen.setOnClickListener(new R2ZoomToggleListener(this, fullscreen));
        keyboard.setOnClickListener(new R2KeyboardToggleListener(this));
        // The exit button gets the listener that resets preferences, not one that disconnects the
        // device.
        exit.setOnClickListener(new R2ResetPreferencesListener(this));

        DiscoveryManager discoveryManager = DiscoveryManager.getInstance();
        // Only RokuService over SSDP is registered, so only devices that this service recognises
        // are discovered.
        discoveryManager.registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        // PairingLevel.ON lets services that need pairing ask for it, which reaches deviceListener
        // as onPairingRequired.
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        // The listener is added before start() so that devices found right at startup still reach
        // onDeviceAdded.
        discoveryManager.addListener(this);
        discoveryManager.start();
    }

    /**
     * Binds each key by the device's capability: the device's listener when it has it, a
     * not-supported toast otherwise.
     */
    public final void connectDevice(ConnectableDevice connectedDevice) {
        // The friendly name is appended directly to the Connect_To_Toast text, with no separator.
        Toast.makeText(this, getString(R.string.Connect_To_Toast) + connectedDevice.getFriendlyName(), Toast.LENGTH_LONG).show();
        // Stored again so that this method also works when called with a device other than the
        // field's.
        this.connectedDevice = connectedDevice;
        // Each capability object is fetched once per connection and kept for the key listeners;
        // any of them may be null.
        launcher = connectedDevice.getCapability(Launcher.class);
        mediaControl = connectedDevice.getCapability(MediaControl.class);
        externalInputControl = connectedDevice.getCapability(ExternalInputControl.class);
        keyControl = connectedDevice.getCapability(KeyControl.class);

        // Every key is rebound on each connection, so a key the new device lacks gets a toast
        // listener instead of a stale device listener from before.
        if (connectedDevice.hasCapability(KeyControl.Home)) {
            findViewById(R.id.stb_home).setOnClickListener(new HomeKeyClickListener(this));
        } else {
            findViewById(R.id.stb_home).setOnClickListener(new R2UnsupportedToastListener(this));
        }

        if (connectedDevice.hasCapability(KeyControl.Info)) {
            findViewById(R.id.stb_info).setOnClickListener(new InfoClickListener(this));
        } else {
            findViewById(R.id.stb_info).setOnClickListener(new R2UnsupportedToastListenerAlt(this));
        }

        if (connectedDevice.hasCapability(KeyControl.Power_Off)) {
            findViewById(R.id.stb_power).setOnClickListener(new R2PowerOffListener(this));
        } else {
            findViewById(R.id.stb_power).setOnClickListener(new R2UnsupportedToastListenerAlt2(this));
        }

        if (connectedDevice.hasCapability(MediaControl.FastForward)) {
            findViewById(R.id.stb_ff).setOnClickListener(new R2FastForwardListener(this));
        } else {
            findViewById(R.id.stb_ff).setOnClickListener(new R2UnsupportedToastListenerAlt3(this));
        }

        if (connectedDevice.hasCapability(MediaControl.Play)) {
            findViewById(R.id.stb_play).setOnClickListener(new R2MediaPlayListener(this));
        } else {
            findViewById(R.id.stb_play).setOnClickListener(new UnsupportedToastListenerR2A(this));
        }

        if (connectedDevice.hasCapability(MediaControl.Rewind)) {
            findViewById(R.id.stb_rev).setOnClickListener(new R2MediaRewindListener(this));
        } else {
            findViewById(R.id.stb_rev).setOnClickListener(new UnsupportedToastListenerR2B(this));
        }

        // The five app keys share the Launcher.Application check, so either all of them launch
        // apps or all of them show toasts.
        if (connectedDevice.hasCapability(Launcher.Application)) {
            findViewById(R.id.stb_app1).setOnClickListener(new LaunchAppListenerR2(this));
        } else {
            findViewById(R.id.stb_app1).setOnClickListener(new UnsupportedToastListenerR2C(this));
        }

        if (connectedDevice.hasCapability(Launcher.Application)) {
            findViewById(R.id.stb_app2).setOnClickListener(new LaunchAppListenerR2B(this));
        } else {
            findViewById(R.id.stb_app2).setOnClickListener(new UnsupportedToastListenerR2D(this));
        }

        if (connectedDevice.hasCapability(Launcher.Application)) {
            findViewById(R.id.stb_app3).setOnClickListener(new R2LaunchAppListener(this));
        } else {
            findViewById(R.id.stb_app3).setOnClickListener(new UnsupportedToastListenerR2E(this));
        }

        if (connectedDevice.hasCapability(Launcher.Application)) {
            findViewById(R.id.stb_app4).setOnClickListener(new R2LaunchAppListenerAlt(this));
        } else {
            findViewById(R.id.stb_app4).setOnClickListener(new UnsupportedFirstListener(this));
        }

        if (connectedDevice.hasCapability(Launcher.Application)) {
            findViewById(R.id.stb_app5).setOnClickListener(new LaunchAppClickListener(this));
        } else {
            findViewById(R.id.stb_app5).setOnClickListener(new UnsupportedSecondListener(this));
        }

        // R.id.apps is the same view found as apps in onCreate, which set no listener on it, so it
        // reacts to clicks only after a device connects.
        if (connectedDevice.hasCapability(KeyControl.Volume_Up)) {
            findViewById(R.id.apps).setOnClickListener(new RemoteVolumeDialogClickListener(this));
        } else {
            findViewById(R.id.apps).setOnClickListener(new UnsupportedFifthListener(this));
        }

        // The source key depends on ExternalInputControl.Set, which externalInputControl above is
        // fetched for.
        if (connectedDevice.hasCapability(ExternalInputControl.Set)) {
            findViewById(R.id.stb_source).setOnClickListener(new InputSourceDialogClickListener(this));
        } else {
            findViewById(R.id.stb_source).setOnClickListener(new UnsupportedSixthListener(this));
        }
    }

    /** Forgets the device whose connection was given up, failed or ended, so the picker can offer it again. */
    public void onPickerCancelled() {
        // Only the field is cleared: the device is not disconnected here and the key listeners
        // stay bound, but connectOrShowPicker can offer the picker again.
        connectedDevice = null;
    }

    /**
     * Gives a 50 ms buzz per press when vibration is enabled. When disabled, cancel() stops any
     * vibration still running.
     */
    public static void applyVibration(remfragr2 remoteActivity) {
        // vibrator comes from onCreate, so calling this earlier would throw on null.
        if (remoteActivity.vibrationEnabled) {
            remoteActivity.vibrator.vibrate(50);
        } else {
            remoteActivity.vibrator.cancel();
        }
    }

    /**
     * Shows the device picker only on Wi-Fi and only while no device is connected; otherwise a
     * toast gives the reason.
     */
    public final void connectOrShowPicker() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the Wi-Fi link is checked; a phone on mobile data alone goes to the toast branch.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            // A finishing activity can no longer show a dialog, so it returns before show().
            if (isFinishing()) { return; }
            if (connectedDevice == null) {
                // Runs for every onDeviceAdded, so it can run many times; show() on a dialog
                // already showing keeps it on screen.
                pickerDialog.show();
            } else {
                // While a device is connected, each newly discovered device shows this toast
                // instead of the picker.
                Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker may be showing when the activity goes away, so it is dismissed here.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        // Disconnects the device only when one is still recorded; one already cleared by
        // onPickerCancelled is left as it is.
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
        // Removing the listener stops discovery callbacks into this activity once it is destroyed.
        DiscoveryManager.getInstance().removeListener(this);
    }

    @Override
    public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
        // Each newly found device reopens the picker path; the device itself is not used here.
        connectOrShowPicker();
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError error) {
    }
}
