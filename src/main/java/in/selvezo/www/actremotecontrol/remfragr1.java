/*
 * Drives a remote-control screen that sends button presses either as infrared codes through the
 * phone's emitter or, once a networked device is connected through Connect SDK discovery, as
 * commands over the network. onCreate binds every remote key to an IrClickListener built by
 * parseCode, starts discovery, and builds the picker and pairing dialogs. A discovered device
 * whose id matches the saved one is connected automatically, and deviceListener calls
 * connectDevice when that device is ready. connectDevice then rebinds each key for the device's
 * capabilities, keeping the IR binding where an emitter exists. An EditText mirrors typed text to
 * the device as the difference from the previous text, and billing, ads, colour, vibration and
 * sharing run through the options menu and lifecycle callbacks.
 */
package in.selvezo.www.actremotecontrol;

import static app.text.StringTable.decodeString;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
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
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.remote.click.AppSettings;
import app.remote.click.impl.ConnectedMenuToggleListener;
import app.remote.click.impl.DButtonLaunchListener;
import app.remote.click.DeviceItemClickListener;
import app.remote.click.impl.DisconnectClickListener;
import app.remote.click.ForwardClickListener;
import app.remote.click.impl.FullscreenToggleListener;
import app.remote.click.InfoDialog;
import app.remote.click.InputSourcesDialogListener;
import app.remote.click.impl.KeyboardButtonListener;
import app.remote.click.impl.LaunchAppListener;
import app.remote.click.LaunchAppListenerR1;
import app.remote.click.impl.LaunchAppListenerR1Alt2;
import app.remote.click.impl.LaunchAppListenerR1Alt3;
import app.remote.click.impl.LaunchAppListenerR1AltThird;
import app.remote.click.LaunchAppListenerR1B;
import app.remote.click.LaunchAppSecondClickListener;
import app.remote.click.LeftKeyClickListener;
import app.remote.click.impl.PairingCancelListener;
import app.remote.click.impl.PinCancelListener;
import app.remote.click.impl.PinConfirmListener;
import app.remote.click.PowerOffClickListener;
import app.remote.click.PromoDialogFragment;
import app.remote.click.R1BackKeyListener;
import app.remote.click.R1DownKeyListener;
import app.remote.click.R1LaunchAppListener;
import app.remote.click.R1LaunchAppListenerAlt;
import app.remote.click.R1LaunchAppListenerAlt2;
import app.remote.click.impl.R1LaunchAppListenerAlt3;
import app.remote.click.impl.R1LaunchAppListenerAlt3Alt;
import app.remote.click.impl.R1LaunchAppListenerAlt3AltAlt;
import app.remote.click.impl.R1LaunchAppListenerAlt3Fifth;
import app.remote.click.impl.R1LaunchAppListenerAlt3Fourth;
import app.remote.click.impl.R1LaunchAppListenerAlt3Third;
import app.remote.click.R1UnsupportedToastListener;
import app.remote.click.R1UnsupportedToastListenerAlt;
import app.remote.click.R1UnsupportedToastListenerAlt2;
import app.remote.click.R1UnsupportedToastListenerAlt3;
import app.remote.click.R1UnsupportedToastListenerAlt4;
import app.remote.click.R1UnsupportedToastListenerAlt5;
import app.remote.click.R1UpKeyListener;
import app.remote.click.RepeatTouchListener;
import app.remote.click.RightKeyClickListener;
import app.remote.click.RokuDialogListener;
import app.remote.click.UnsupportedFourthListener;
import app.remote.click.UnsupportedSeventhListener;
import app.remote.click.UnsupportedThirdListener;
import app.remote.click.UnsupportedToastListenerR1A;
import app.remote.click.UnsupportedToastListenerR1B;
import app.remote.click.UnsupportedToastListenerR1C;
import app.remote.click.UnsupportedToastListenerR1D;
import app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hotchemi.android.rate.AppRate;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Serves as discovery listener and billing handler at once. The listener classes in
 * app.remote.click are each built with this activity as their argument, and the public fields hold
 * the state and cached device capabilities that connectDevice sets.
 */
public class remfragr1 extends AppCompatActivity implements DiscoveryManagerListener, BillingProcessor.IBillingHandler {

	// Return values are not used
	static {
		// Runs once, when the class is first loaded, before any instance exists.
		decodeString(898);
		decodeString(899);
		decodeString(900);
		decodeString(901);
		decodeString(902);
		decodeString(903);
		decodeString(904);
		decodeString(905);
		decodeString(906);
		decodeString(907);
		decodeString(908);
		decodeString(909);
		decodeString(910);
		decodeString(911);
		decodeString(912);
		decodeString(913);
		decodeString(914);
		decodeString(915);
		decodeString(916);
		decodeString(917);
		decodeString(918);
		decodeString(919);
		decodeString(920);
		decodeString(921);
		decodeString(922);
		decodeString(923);
		decodeString(924);
		decodeString(925);
		decodeString(926);
		decodeString(927);
		decodeString(928);
		decodeString(929);
	}

	/**
	 * Loaded by Glide into remoteImage at the end of onCreate; the drawable placeholder shows
	 * until that load finishes.
	 */
	public String imageUrl = decodeString(792);
	public ImageView remoteImage;
	  
	    /**
	     * Pairing and connection callbacks for the device connected in onDeviceAdded. They use the
	     * activity's connectedDevice field rather than their device argument, so they rely on that
	     * field already naming the device being reported.
	     */
	    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
	
	        @Override
	        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
	            // Chooses the dialog by the enum's ordinal position: ordinal 1 shows the confirm
	            // dialog, ordinals 2 and 3 show the PIN dialog, and any other ordinal, such as 0,
	            // shows nothing. Ordinals follow declaration order, so a reordered enum would
	            // change this mapping. Both dialogs are built in onCreate.
	            switch (pairingType.ordinal()) {
	                case 1:
	                    confirmPairingDialog.show();
	                    break;
	
	                case 2:
	                case 3:
	                    pinDialog.show();
	                    break;
	
	                default:
	                    break;
	            }
	        }
	
	        @Override
	        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
	            // Passes the field, not the argument, and disconnectDevice calls disconnect on it.
	            disconnectDevice(connectedDevice);
	        }
	
	        @Override
	        public void onDeviceReady(ConnectableDevice device) {
	        	// Pairing is finished, so whichever pairing dialog is still up is closed before
	        	// the keys are rebound.
	        	if (confirmPairingDialog.isShowing()) {
	        		confirmPairingDialog.dismiss();
	        	}
	        	if (pinDialog.isShowing()) {
	        		pinDialog.dismiss();
	        	}
	             // Rebinds every key for the now ready device; see connectDevice.
	             connectDevice(connectedDevice);
	        }
	
	        @Override
	        public void onDeviceDisconnected(ConnectableDevice device) {
	        	// Forgetting the device lets the picker and auto-connect offer a device again.
	        	connectedDevice = null;
	        	dismissPairingDialogs();    }
	
	        @Override
	        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
	        }
	    }; 
	    /**
	     * Static, set from AppSettings in onCreate just before the BillingProcessor is built with
	     * it.
	     */
	    public static String LICENSE_KEY = null;

	    /**
	     * Both values go to every RepeatTouchListener on the four direction keys, in onCreate for
	     * IR and in connectDevice for the network, so a change here affects both modes.
	     */
	    public int initialDelay = 400;
	    public int repeatInterval = 200;

	 /**
	  * Makes the given device current and rebinds the remote for it. Each key is checked against
	  * one capability name. With that capability, the key gets a network listener. Without it, on
	  * a phone with no IR manager or no emitter, the key gets a listener that reports it as
	  * unsupported. Otherwise the key keeps the IrClickListener set in onCreate. This method must
	  * therefore run after onCreate, which also set mIrManager and context.
	  */
	 public final void  connectDevice(ConnectableDevice connectedDevice){

		    String deviceName = connectedDevice.getFriendlyName();
		    // The device's friendly name is appended directly after the string resource.
		    Toast.makeText(remfragr1.this, getString(R.string.Connect_To_Toast)+ deviceName, Toast.LENGTH_LONG).show();

		    // Copies the parameter, which shadows the field, into the field; later reads through
		    // remfragr1.this and through the parameter see the same device.
		    remfragr1.this.connectedDevice = connectedDevice;

		     // Capabilities stored in fields are what the listener classes reach through this
		     // activity; textInputControl is also what the EditText watcher and key listeners
		     // check before sending.
		     launcher = remfragr1.this.connectedDevice.getCapability(Launcher.class);
		     mediaControl = remfragr1.this.connectedDevice.getCapability(MediaControl.class);
		    TVControl tvControl = remfragr1.this.connectedDevice.getCapability(TVControl.class);
		    VolumeControl volumeControl = remfragr1.this.connectedDevice.getCapability(VolumeControl.class);
		     textInputControl = remfragr1.this.connectedDevice.getCapability(TextInputControl.class);
		    MouseControl mouseControl = remfragr1.this.connectedDevice.getCapability(MouseControl.class);
		    externalInputControl = remfragr1.this.connectedDevice.getCapability(ExternalInputControl.class);

		    PowerControl powerControl = remfragr1.this.connectedDevice.getCapability(PowerControl.class);
		     keyControl = remfragr1.this.connectedDevice.getCapability(KeyControl.class);

		    FloatingActionButton fab = findViewById(R.id.floatingActionButton);
		    final FloatingActionButton fullscreen = findViewById(R.id.fullscreen);
		    final FloatingActionButton exit = findViewById(R.id.disconnect);
		    final FloatingActionButton apps = findViewById(R.id.apps);
		    FloatingActionButton keyboard = findViewById(R.id.keyboardbutton);
		    
		    // Replaces the menu toggle set in onCreate with one that also receives the keyboard
		    // button; the keyboard and disconnect buttons get listeners only here, once a device
		    // is connected.
		    fab.setOnClickListener(new ConnectedMenuToggleListener(remfragr1.this, fab, fullscreen, exit, apps, keyboard));
		    keyboard.setOnClickListener(new KeyboardButtonListener(remfragr1.this));
		    fullscreen.setOnClickListener(new FullscreenToggleListener(remfragr1.this, fullscreen));
		    exit.setOnClickListener(new DisconnectClickListener(remfragr1.this));

		    // Without this capability, the apps button keeps whatever listener it last had.
		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(844))){
		        apps.setOnClickListener(new RokuDialogListener(remfragr1.this));

		    }
		    // Pattern repeated for each key below. If the capability is present, the key gets a
		    // network listener. Otherwise, with no IR manager or no emitter, it gets a listener
		    // reporting the key as unsupported. Otherwise the IR listener from onCreate stays, so
		    // a phone with an emitter keeps IR control for keys the device lacks.
		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(845))){
		        findViewById(R.id.stb_source).setOnClickListener(new InputSourcesDialogListener(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_source).setOnClickListener(new UnsupportedSeventhListener(remfragr1.this));
		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(846))){
		        findViewById(R.id.stb_home).setOnClickListener(new LaunchAppListener(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_home).setOnClickListener(new UnsupportedToastListenerR1C(remfragr1.this));
		    }

		    // Reads the parameter here, which after the assignment above is the same device as the
		    // field.
		    if (connectedDevice.hasCapability(decodeString(847))) {
		        findViewById(R.id.stb_back).setOnClickListener(new R1BackKeyListener(remfragr1.this));
		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_back).setOnClickListener(new UnsupportedToastListenerR1D(remfragr1.this));
		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(848))){
		        // Direction keys use a touch listener that repeats while held, with the same
		        // timing as their IR versions in onCreate.
		        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new R1UpKeyListener(remfragr1.this)));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_up).setOnClickListener(new UnsupportedToastListenerR1A(remfragr1.this));
		    }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(849))){
		        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new R1DownKeyListener(remfragr1.this)));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_down).setOnClickListener(new UnsupportedToastListenerR1A(remfragr1.this));
		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(850))){
		        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new LeftKeyClickListener(remfragr1.this)));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_left).setOnClickListener(new UnsupportedToastListenerR1A(remfragr1.this));
		    }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(851))){
		        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new RightKeyClickListener(remfragr1.this)));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_right).setOnClickListener(new UnsupportedToastListenerR1A(remfragr1.this));
		    }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(852))){
		        findViewById(R.id.stb_ok).setOnClickListener(new LaunchAppListenerR1(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_ok).setOnClickListener(new R1UnsupportedToastListener(remfragr1.this));
		      }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(853))){
		        findViewById(R.id.stb_star).setOnClickListener(new LaunchAppListenerR1B(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_star).setOnClickListener(new UnsupportedToastListenerR1B(remfragr1.this));
		      }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(854))){
		        // Return gets the same listener class as the back key, so with this capability
		        // both keys send the same command.
		        findViewById(R.id.stb_return).setOnClickListener(new R1BackKeyListener(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_return).setOnClickListener(new UnsupportedToastListenerR1B(remfragr1.this));
		    }
		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(855))){
		        findViewById(R.id.stb_rev).setOnClickListener(new LaunchAppListenerR1Alt2(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_rev).setOnClickListener(new UnsupportedToastListenerR1B(remfragr1.this));
		      }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(856))){
		        findViewById(R.id.stb_play).setOnClickListener(new LaunchAppListenerR1Alt3(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_play).setOnClickListener(new UnsupportedToastListenerR1B(remfragr1.this));
		    }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(857))){
		        findViewById(R.id.stb_ff).setOnClickListener(new ForwardClickListener(remfragr1.this));

		    }
		     
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_ff).setOnClickListener(new UnsupportedThirdListener(remfragr1.this));
		    }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(858))){
		        findViewById(R.id.stb_p).setOnClickListener(new  LaunchAppSecondClickListener(remfragr1.this));

		    }else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_p).setOnClickListener(new UnsupportedToastListenerR1B(remfragr1.this));
		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(859))){
		        findViewById(R.id.stb_roku).setOnClickListener(new LaunchAppListenerR1AltThird(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_roku).setOnClickListener(new R1UnsupportedToastListenerAlt(remfragr1.this));
		      }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(860))){
		        findViewById(R.id.stb_c).setOnClickListener(new R1LaunchAppListener(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        // This fallback is a launch listener class rather than one of the
		        // unsupported-toast listeners used by the other keys.
		        findViewById(R.id.stb_c).setOnClickListener(new R1LaunchAppListenerAlt(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(861))){
		        findViewById(R.id.stb_r).setOnClickListener(new R1LaunchAppListenerAlt2(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_r).setOnClickListener(new R1UnsupportedToastListenerAlt2(remfragr1.this));

		    }

		     if(remfragr1.this.connectedDevice.hasCapability(decodeString(862))){
		        findViewById(R.id.stb_d).setOnClickListener(new DButtonLaunchListener(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_d).setOnClickListener(new R1UnsupportedToastListenerAlt3(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(863))){
		        findViewById(R.id.stb_now).setOnClickListener(new R1LaunchAppListenerAlt3(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_now).setOnClickListener(new R1UnsupportedToastListenerAlt4(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(864))){
		        findViewById(R.id.stb_sh).setOnClickListener(new R1LaunchAppListenerAlt3Alt(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_sh).setOnClickListener(new R1UnsupportedToastListenerAlt5(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(865))){
		        findViewById(R.id.stb_h).setOnClickListener(new R1LaunchAppListenerAlt3AltAlt(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_h).setOnClickListener(new R1UnsupportedToastListener(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(866))){
		        findViewById(R.id.stb_sling).setOnClickListener(new R1LaunchAppListenerAlt3Third(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_sling).setOnClickListener(new R1UnsupportedToastListener(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(867))){
		        findViewById(R.id.stb_a).setOnClickListener(new R1LaunchAppListenerAlt3Fourth(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_a).setOnClickListener(new R1UnsupportedToastListener(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(868))){
		        findViewById(R.id.stb_netflix).setOnClickListener(new R1LaunchAppListenerAlt3Fifth(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_netflix).setOnClickListener(new R1UnsupportedToastListener(remfragr1.this));

		    }

		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(869))){
		        findViewById(R.id.stb_v).setOnClickListener(new R1LaunchAppListenerAlt(remfragr1.this));

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_v).setOnClickListener(new R1UnsupportedToastListener(remfragr1.this));

		    }

		    // Power needs both the capability and a service found by name. With the capability but
		    // no such service, neither branch runs and the IR power listener from onCreate stays.
		    if(remfragr1.this.connectedDevice.hasCapability(decodeString(870))){
		        if (remfragr1.this.connectedDevice.getServiceByName(decodeString(871)) != null) {
		              findViewById(R.id.stb_power).setOnClickListener(new PowerOffClickListener(remfragr1.this));
		        }

		    }
		    else if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		        findViewById(R.id.stb_power).setOnClickListener(new UnsupportedFourthListener(remfragr1.this));
		    }
		    // Stores the connected device's id in private preferences; apply writes in the
		    // background, so nothing waits here.
		    SharedPreferences.Editor editor = context.getSharedPreferences(decodeString(842), Context.MODE_PRIVATE).edit();
		    editor.putString(decodeString(843), 
		            connectedDevice.getId());
		    editor.apply();
		    
		}

	/**
	 * Current root background, loaded in onCreate and replaced by the colour picker's choice.
	 */
	public int backgroundColor;
	/**
	 * Used by onCreate when no colour has been saved.
	 */
	public static int defaultBackgroundColor = Color.WHITE;

	public ConstraintLayout rootLayout;
	public SharedPreferences prefs;

    /**
     * True while the fullscreen button has hidden the action bar; each press of that button flips
     * it.
     */
    public boolean zoomed = false;

	public EditText editField;
	public boolean keyboardShown = false;
	public boolean tertiaryFlag = false;
	/**
	 * Loaded in onCreate with true as default, flipped by the vibration menu item, and read by
	 * applyVibration on each IR press.
	 */
	public boolean vibrationEnabled ;
	public Vibrator vibrator;
	public BillingProcessor billingManager;
	public boolean showAds;
	/**
	 * Open state of the floating menu toggled in onCreate; it decides which branch the next fab
	 * click takes.
	 */
	public boolean appsMenuOpen = false;
	public MenuItem vibrationItem;

	/**
	 * Order matters here. editField must exist before resetEditField and the listeners. The
	 * dialogs exist before discovery starts. mIrManager is assigned only as the last step, so any
	 * code that reads it before then sees null and treats the phone as having no emitter.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DiscoveryManager.init(getApplicationContext());
		// FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
		// in the recent-apps view.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		
		setContentView(R.layout.remr1);

		// The action bar is dereferenced directly, so the activity's theme must provide one.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		vibrator = (Vibrator) getSystemService(decodeString(793));

		LICENSE_KEY = AppSettings.getLicenseKey(this);
		// This activity is the billing handler, so purchase results come back to
		// onProductPurchased.
		billingManager = new BillingProcessor(this, LICENSE_KEY, this);
		billingManager.initialize();

		// Checked right after initialize. An already owned product stores the premium flag and all
		// four ad ids in AppSettings.
		if (billingManager.isPurchased(decodeString(794))) {
		    AppSettings.setPremium(true, this);
		    showAds = true;
		    AppSettings.setAdsAppId(decodeString(795), this);
		    AppSettings.setInterstitialAdUnitId(decodeString(796), this);
		    AppSettings.setRewardedAdUnitId(decodeString(797), this);
		    AppSettings.setBannerAdUnitId(decodeString(798), this);

		}

		// Premium users get no bottom margin for the ad space
		showAds = AppSettings.isPremium(this);
		// showAds is set to the stored premium flag. When it is true, both bottom margins are set
		// to zero here and the premium menu item is hidden in onCreateOptionsMenu.
		if (showAds) {
		    int marginInDp = 0;
		    ScrollView scrollView = findViewById(R.id.scrollView2);
		    ViewGroup.MarginLayoutParams scrollViewLayoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
		    scrollViewLayoutParams.bottomMargin = marginInDp;
		    scrollView.setLayoutParams(scrollViewLayoutParams);

		    // Find the FrameLayout by its ID
		    adContainer = findViewById(R.id.ad_view_container);

		    // Set the background color of the FrameLayout to transparent
		    adContainer.setBackgroundColor(Color.TRANSPARENT);
		    FrameLayout frameLayout = findViewById(R.id.frameLayout);

		    // Set the layout params to have no margin at the bottom
		    ViewGroup.MarginLayoutParams frameLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
		    frameLayoutParams.bottomMargin = marginInDp;
		    frameLayout.setLayoutParams(frameLayoutParams);
		}

		// Initialize the EditText
		editField = findViewById(R.id.editField);
		// Runs before the TextWatcher is added, so setting the starting text sends nothing to a
		// device.
		resetEditField();
		editField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		// Add a TextWatcher to the EditText to handle text changes
		editField.addTextChangedListener(new android.text.TextWatcher() {
		    // Text the device is taken to hold. onTextChanged diffs against it, and
		    // afterTextChanged refreshes it after every change.
		    private String lastText = decodeString(759); // String to store the last text state

		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // Nothing is sent while no device has given a text input control. lastText is
		        // still updated in afterTextChanged, so edits made in the meantime are never
		        // replayed.
		        if (textInputControl == null || textInputControl.getTextInputControl()  == null) {
		            System.err.println( decodeString(763));
		            return;
		        }

		        System.out.println(decodeString(764)+ s);
		        System.out.println(decodeString(765) + s.length());
		        System.out.println(decodeString(766) + lastText);

		        // An emptied field sends one delete, whatever it held before; afterTextChanged
		        // then appends its fixed text back into the field.
		        if (s.length() == 0) { // User deleted the text
		            textInputControl.getTextInputControl() .sendDelete();
		        } else {
		        	  String newText = s.toString().replace(decodeString(767), decodeString(768));
		            System.out.println(decodeString(769) + newText);
		       
		            // Sends only the difference. Example: lastText "hello" and newText "help"
		            // share a prefix of 3, so 5 - 3 = 2 deletes remove "lo" and then "p" is sent.
		            // With no common prefix, the fixed text below is sent instead of deletes,
		            // followed by all of newText.
		            int match = commonPrefixLength(lastText, newText);
		            if (match == 0) {
		                textInputControl.getTextInputControl().sendText(decodeString(770));
		            } else if (match < lastText.length()) {
		                for (int i = 0; i < lastText.length() - match; i++) {
		                    textInputControl.getTextInputControl().sendDelete();
		                }
		            }
		            // When text is only appended, match equals lastText's length, so no deletes
		            // are sent and only the new tail goes out; an unchanged text sends nothing.
		            if (match < newText.length()) {
		                textInputControl.getTextInputControl().sendText(newText.substring(match));
		            }
		        }
		    }
			@Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		        // not implemented
		    }

		    @Override
		    public void afterTextChanged(android.text.Editable s) {
		        // afterTextChanged runs after onTextChanged for the same edit, so lastText still
		        // held the old text during the diff. Refilling an empty field changes the Editable
		        // again, so the watcher runs once more for the appended text.
		        if (s.length() == 0) {
		            s.append(decodeString(760));
		        }
		        lastText = s.toString().replace(decodeString(761), decodeString(762));
		    }
		});

		editField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        // Returning false leaves the IME action to the default handling once Enter has
		        // been sent, or at once while no device has given a text input control.
		        if (textInputControl != null) textInputControl.getTextInputControl().sendEnter();
		        return false;
		    }
		});
		

		editField.setOnKeyListener(new View.OnKeyListener() {
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		        // Delete goes to a connected device once, on key down, and is consumed so that the
		        // EditText does not apply it and the TextWatcher above sends no second delete.
		        // Other keys, and delete with no device, go on to the EditText.
		        boolean sendsDelete = keyCode == KeyEvent.KEYCODE_DEL && textInputControl != null;
		        if (sendsDelete && event.getAction() == KeyEvent.ACTION_DOWN) {
		        	textInputControl.getTextInputControl().sendDelete();
		        }
		        return sendsDelete;
		    }
		});

		// Later read by the apps dialog, the preference write in connectDevice, and
		// showNoIrDialog.
		context = this;

		SharedPreferences devicePrefs = context.getSharedPreferences(decodeString(799), Context.MODE_PRIVATE);
		// Null when nothing is saved, which makes onDeviceAdded skip auto-connect.
		savedDeviceId = devicePrefs.getString(decodeString(800), null);

		// Device picker dialog
        devicePicker = new  DevicePicker(this);

        String searchingMessage = getString(R.string.Searching_For_Devices_On_Wifi);
        String sameNetworkNote = getString(R.string.Same_Network_Note);

        // Picker title built from both messages
        String pickerTitle = decodeString(834) + searchingMessage + decodeString(835) + sameNetworkNote + decodeString(836);

        // A choice in the picker goes to DeviceItemClickListener. The dialog is shown later by
        // connectOrShowPicker and dismissed in onDestroy.
        pickerDialog = devicePicker.getPickerDialog(pickerTitle, new DeviceItemClickListener(this));

        // confirm pairing dialog
        confirmPairingDialog = new AlertDialog.Builder(this)
                .setTitle(decodeString(837))
                .setMessage(decodeString(838))
                .setPositiveButton(decodeString(839) , null)
                .setNegativeButton(decodeString(840), new PairingCancelListener(this))
                .create();

        // Pin pairing dialog
        final EditText pinTxt = new EditText(this);
        pinTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(decodeString(841));
        final String pairingDialogTitle = getString(R.string.Pairing_Dialog);

        pinDialog = new AlertDialog.Builder(this)
                .setTitle(pairingDialogTitle)
                .setView(pinTxt)
                .setPositiveButton(android.R.string.ok, new PinConfirmListener(this, pinTxt, inputManager))
                .setNegativeButton(android.R.string.cancel, new PinCancelListener(this, inputManager, pinTxt))
                .create();


        // Registers RokuService to be found over SSDP and turns pairing on. This activity is added
        // as listener before start, so onDeviceAdded can see devices from the first scan.
        // onDestroy removes the listener.
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        discoveryManager.addListener(this);
        DiscoveryManager.getInstance().start();

		SharedPreferences sharedPreferences = getSharedPreferences(decodeString(801), Context.MODE_PRIVATE);

		
		// Vibration stays on until the user turns it off from the menu.
		vibrationEnabled = sharedPreferences.getBoolean(decodeString(802), true);
			

		rootLayout = findViewById(R.id.layout);
		prefs = getSharedPreferences(decodeString(803), Context.MODE_PRIVATE);
		backgroundColor = prefs.getInt(decodeString(804), defaultBackgroundColor);

		rootLayout.setBackgroundColor(backgroundColor);

		// IR bindings for every key. parseCode runs now for all of them, so a malformed code
		// string makes onCreate throw rather than a later click. connectDevice later replaces some
		// of these bindings for a network device.
		findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseCode(decodeString(807)))));
		findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseCode(decodeString(808)))));
		findViewById(R.id.stb_power).setOnClickListener(new IrClickListener(parseCode(decodeString(811))));
		findViewById(R.id.stb_back).setOnClickListener(new IrClickListener(parseCode(decodeString(812))));
		findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseCode(decodeString(809)))));
	
		findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(initialDelay, repeatInterval, new IrClickListener(parseCode(decodeString(810)))));
		findViewById(R.id.stb_home).setOnClickListener(new IrClickListener(parseCode(decodeString(813))));
		findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseCode(decodeString(814))));
		findViewById(R.id.stb_return).setOnClickListener(new IrClickListener(parseCode(decodeString(815))));
	
		findViewById(R.id.stb_star).setOnClickListener(new IrClickListener(parseCode(decodeString(816))));
		findViewById(R.id.stb_rev).setOnClickListener(new IrClickListener(parseCode(decodeString(817))));
		findViewById(R.id.stb_play).setOnClickListener(new IrClickListener(parseCode(decodeString(818))));
		findViewById(R.id.stb_ff).setOnClickListener(new IrClickListener(parseCode(decodeString(819))));
		findViewById(R.id.stb_netflix).setOnClickListener(new IrClickListener(parseCode(decodeString(820))));
		findViewById(R.id.stb_sling).setOnClickListener(new IrClickListener(parseCode(decodeString(821))));
		findViewById(R.id.stb_h).setOnClickListener(new IrClickListener(parseCode(decodeString(822))));
		findViewById(R.id.stb_a).setOnClickListener(new IrClickListener(parseCode(decodeString(823))));
		findViewById(R.id.stb_v).setOnClickListener(new IrClickListener(parseCode(decodeString(824))));
		findViewById(R.id.stb_r).setOnClickListener(new IrClickListener(parseCode(decodeString(825))));
		findViewById(R.id.stb_sh).setOnClickListener(new IrClickListener(parseCode(decodeString(826))));
		findViewById(R.id.stb_c).setOnClickListener(new IrClickListener(parseCode(decodeString(827))));
		findViewById(R.id.stb_now).setOnClickListener(new IrClickListener(parseCode(decodeString(828))));
		findViewById(R.id.stb_roku).setOnClickListener(new IrClickListener(parseCode(decodeString(829))));
		findViewById(R.id.stb_d).setOnClickListener(new IrClickListener(parseCode(decodeString(830))));
		findViewById(R.id.stb_p).setOnClickListener(new IrClickListener(parseCode(decodeString(831))));

		// This toggle serves until a device connects; connectDevice then replaces it.
		FloatingActionButton fab = findViewById(R.id.floatingActionButton);
		final FloatingActionButton fullscreen = findViewById(R.id.fullscreen);
		final FloatingActionButton apps = findViewById(R.id.apps);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each opening sets fresh listeners on both buttons; closing hides the buttons but
				// leaves their listeners in place.
				if (!appsMenuOpen) {
					// open the menu
					appsMenuOpen = true;
					fullscreen.setVisibility(View.VISIBLE);
					apps.setVisibility(View.VISIBLE);
					fab.setImageResource(R.drawable.ic_cancel);
					fullscreen.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							   // zoomed flips on each press, so the next press undoes this one.
							   ActionBar bar = getSupportActionBar();
							if (!zoomed) {
								bar.hide();
								fullscreen.setImageResource(R.drawable.ic_zoomout);
								zoomed = true;
							} else {
								bar.show();
								fullscreen.setImageResource(R.drawable.ic_zoomin);
								zoomed = false;
							}
							}
					});
					apps.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							   // A new dialog is built on every press. Its three volume keys send
							   // IR codes, and the other two buttons are hidden.
							   Dialog rokuDialog = new Dialog(context);
								rokuDialog.setContentView(R.layout.dialog_roku);
						Button volumeUp = rokuDialog.findViewById(R.id.volup);
				    	Button volumeDown = rokuDialog.findViewById(R.id.voldown);
				    	Button mute = rokuDialog.findViewById(R.id.mute);
				    	Button findRemote = rokuDialog.findViewById(R.id.findremote);
				    	Button voice = rokuDialog.findViewById(R.id.Voice);
				    	volumeUp.setOnClickListener(new IrClickListener(parseCode(decodeString(775))));
				        volumeDown.setOnClickListener(new IrClickListener(parseCode(decodeString(776))));
				        mute.setOnClickListener(new IrClickListener(parseCode(decodeString(777))));
				    	findRemote.setVisibility(View.GONE);
				    	voice.setVisibility(View.GONE);
				    	rokuDialog.show();
					}
				});
					
					
				} else {
					// close the menu
					fullscreen.setVisibility(View.GONE);
					appsMenuOpen = false;
					apps.setVisibility(View.GONE);
					fab.setImageResource(R.drawable.ic_addwhite);
				}

			}
		});

        // setCancelable(false) stops back presses and outside touches from dismissing the promo
        // dialog.
        if (AppSettings.shouldShowPromo(this)){

            DialogFragment dialog = new PromoDialogFragment();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), decodeString(805));
        }

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        // Show the info dialog when an update is available
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                DialogFragment dialog = new InfoDialog();
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), decodeString(897));
            }
        });

        // The rating prompt waits for 2 days since install and 3 launches, with a 2-day reminder
        // interval. monitor records this launch before showRateDialogIfMeetsConditions checks
        // these limits.
        AppRate appRate = AppRate.with(this);
        appRate.setInstallDays(2);
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);

            // The completion callback does nothing, so the banner request below does not wait for
            // initialization.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus status)
				{
					// not implemented
				}
			});

			// The banner unit id comes from AppSettings; the purchase check above and
			// onProductPurchased overwrite it there.
			adContainer = findViewById(R.id.ad_view_container);
			adView = new AdView(remfragr1.this);
			adView.setAdUnitId(AppSettings.getBannerAdUnitId(getApplicationContext())); // Ad unit ID from the app settings
			adContainer.addView(adView);

			// getAdSize measures the screen width, so the adaptive banner matches it.
			adView.setAdSize(getAdSize());
			adView.loadAd(new AdRequest.Builder().build());
			adContainer.setVisibility(View.VISIBLE);
		

		
		remoteImage = findViewById(R.id.remoteview1);
		Glide.with(this)
        .load(imageUrl)
        .placeholder(R.drawable.remoter1)
        .into(remoteImage);
	
		  // A null result, or a manager without an emitter, makes every later check in this class
		  // treat the phone as having no IR.
		  mIrManager =
	                (ConsumerIrManager) getSystemService(decodeString(806));

	}
	/**
	 * One IR command in the form ConsumerIrManager.transmit takes: a carrier frequency in hertz
	 * and alternating on and off durations in microseconds, starting with on.
	 */
	public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public ConsumerIrManager mIrManager;
    /**
     * Vibrates first, then either transmits or, with no emitter, shows the no-IR dialog. The two
     * conditions are exact opposites, so every click does exactly one of the two.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode code;

        public IrClickListener(IrCode code) {
            this.code = code;
        }

        @Override
        public void onClick(View v) {
	applyVibration(remfragr1.this);
            if (mIrManager != null && mIrManager.hasIrEmitter()) {
                mIrManager.transmit(code.frequency, code.pattern);
                
            } 
            if (mIrManager == null || !mIrManager.hasIrEmitter()) {
		            showNoIrDialog();
		}
        }
    }

	/**
	 * Converts the display width from pixels to dp, truncating the result; for example, 1080 px at
	 * density 2.75 gives 392.7, stored as 392 dp.
	 */
	private AdSize getAdSize() {
	    // Determine the screen width (less decorations) to use for the ad width.
	    android.view.Display display = getWindowManager().getDefaultDisplay();
	    android.util.DisplayMetrics outMetrics = DisplayHelper.getMetrics(display);
	    
	    final float density = outMetrics.density; 
	    
	        int adWidthPixels = outMetrics.widthPixels;
	        
	        int adWidth = (int) (adWidthPixels / density);

	    // Adaptive banner size for this width
	    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.remotemenu_wifi, menu);
		
		  // MenuBuilder is the AppCompat menu class, and setOptionalIconsVisible makes icons show
		  // in the overflow list too.
		  if (menu instanceof MenuBuilder) {
	            ((MenuBuilder) menu).setOptionalIconsVisible(true);
	        }
		  
		  // premiumItem is only looked up when showAds is true, so otherwise it stays null.
		  if (showAds) {
		        premiumItem = menu.findItem(R.id.premium);
		        premiumItem.setVisible(false);
		    }
		
		
		// The checkbox mirrors vibrationEnabled as loaded in onCreate.
		vibrationItem = menu.findItem(R.id.vibrationbox);
		vibrationItem.setChecked(vibrationEnabled);
		return true;
	}

	/**
	 * Discovery, dialog and connection state used by the listener classes. connectedDevice is null
	 * until a device connects, and deviceListener resets it to null on disconnect.
	 */
	public Context context;
	public String savedDeviceId;
    public DiscoveryManager discoveryManager;
    public AlertDialog pickerDialog;
    public DevicePicker devicePicker;
    public AlertDialog pinDialog;
    public AlertDialog confirmPairingDialog;

    public MediaControl mediaControl;
    public AdView adView;
    public Launcher launcher;
    public ConnectableDevice connectedDevice;
    public MenuItem premiumItem;
    public TextInputControl textInputControl;
	public ExternalInputControl externalInputControl;
    public KeyControl keyControl;

	public FrameLayout adContainer;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.exit:
			finish();
			
			return true;

		case R.id.wifi:

				// Connect over Wi-Fi or show the device picker
				connectOrShowPicker();

			return true;


		case R.id.backgroundcolor:
            // Starts the picker from the current colour; the third argument turns on alpha
            // selection.
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
                    backgroundColor = selectedColor;
                    rootLayout.setBackgroundColor(selectedColor);

                    // Save the background color to the preferences
                    prefs = getSharedPreferences(decodeString(788), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(decodeString(789), backgroundColor);
                    editor.apply();
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            });

            colorPickerDialog.show();


			return true;

		case R.id.premium:
			Dialog premiumDialog;
			premiumDialog = new Dialog(this);
			premiumDialog.setContentView(R.layout.dialog_premiumapp);
			Button purchase = (Button) premiumDialog.findViewById(R.id.purchase);
			Button close = (Button) premiumDialog.findViewById(R.id.dismiss);

			purchase.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(android.view.View v) {
					// Start the purchase
					billingManager.purchase(remfragr1.this, decodeString(790));
					// The dialog closes at once; the purchase result arrives later through
					// onActivityResult and onProductPurchased.
					premiumDialog.dismiss();
				}
			});

			close.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(android.view.View v) {
					premiumDialog.dismiss();
				}
			});

			premiumDialog.show();

			return true;

		case R.id.homepage:
			startActivity(new android.content.Intent(this, MainActivity.class));

			return true;
			
			case R.id.rateus:
				try {
			        // Tries the first URI and falls back to the second only if no activity can
			        // handle the first.
			        startActivity(new android.content.Intent(decodeString(877), android.net.Uri.parse(decodeString(878) + getPackageName())));
			    } catch (android.content.ActivityNotFoundException anfe) {
			        startActivity(new android.content.Intent(decodeString(879), android.net.Uri.parse(decodeString(880) + getPackageName())));
			    }
				return true;
			
		case R.id.vibrationbox:

			SharedPreferences sharedPreferences = getSharedPreferences(decodeString(874), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			 // Checkable menu items do not toggle themselves, so the check mark, the field and the
			 // stored value are all flipped here together.
			 if (item.isChecked()) {
			            item.setChecked(false);
			          vibrationEnabled = false;
			            editor.putBoolean(decodeString(875), false);
			        } else {
			            item.setChecked(true);
			           vibrationEnabled = true;
			            editor.putBoolean(decodeString(876), true);
			        }
			        editor.apply();

			return true;
			case R.id.shareapp:
				// The shared text is the string resource, followed by another fixed string and the
				// link built from the package name; the chooser lets the user pick the target.
				android.content.Intent shareIntent = new android.content.Intent(decodeString(881));

				String link = getApplicationContext().getPackageName();
				String shareSubText = decodeString(882);

				try {
					link = decodeString(883) + link;
				} catch (android.content.ActivityNotFoundException anfe) {
					link = decodeString(884) + link;
				}

				shareIntent.setType(decodeString(885));
				shareSubText = getString(R.string.Share_Text) + decodeString(886) + link;
				String subject = decodeString(887);
				shareIntent.putExtra(decodeString(888), subject);
				shareIntent.putExtra(decodeString(889), shareSubText);
				startActivity(android.content.Intent.createChooser(shareIntent, getString(R.string.Share_Using)));

			return true;



		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onPurchaseHistoryRestored() {
	}
	
	/**
	 * Length of the longest common prefix, found by comparing characters: ("abc", "abd") gives 2,
	 * ("ab", "abc") gives 2, and an empty argument gives 0. Both arguments must be non-null.
	 */
	public int commonPrefixLength(String a, String b) {
	    char[] aChars = a.toCharArray();
	    char[] bChars = b.toCharArray();
	    int minLength = Math.min(aChars.length, bChars.length);
	    for (int i = 0; i < minLength; ++i) {
	        if (aChars[i] != bChars[i]) {
	            return i;
	        }
	    }
	    return minLength;
	}
	
	
	@Override
	public void onBillingError(int i, Throwable throwable) {
	}

	@Override
	public void onBillingInitialized() {
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails purchaseDetails) {
		// Stores the premium flag and the ad ids only. The margins and the premium menu item were
		// set in onCreate and onCreateOptionsMenu and are not changed again until those run once
		// more.
		Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast),
						android.widget.Toast.LENGTH_SHORT)
		.show();
AppSettings.setPremium(true, this);
showAds = true;
AppSettings.setAdsAppId(decodeString(891), this);
AppSettings.setInterstitialAdUnitId(decodeString(892), this);
AppSettings.setRewardedAdUnitId(decodeString(893), this);
AppSettings.setBannerAdUnitId(decodeString(894), this);
	}
	

	/**
	 * Takes the activity as argument. It vibrates for 50 ms when vibration is enabled, and
	 * otherwise cancels any vibration in progress. vibrator is set in onCreate, so this must not
	 * run before it.
	 */
	public static void applyVibration(remfragr1 remoteActivity) {
	    if (remoteActivity.vibrationEnabled) {
	        remoteActivity.vibrator.vibrate(50);
	    } else {
	        remoteActivity.vibrator.cancel();
	    }
	}

	/**
	 * Entry point for code that only holds the activity; same as calling connectOrShowPicker on
	 * it.
	 */
	public static void openDevicePicker(remfragr1 remoteActivity) {
	    remoteActivity.connectOrShowPicker();
	}

	/**
	 * Reads a code written as hex words. The first word is skipped, the second gives the carrier,
	 * the next two are skipped, and each later word is a duration in carrier periods. Example:
	 * carrier word 006D is 109, and 109 × 0.241246 is about 26.30 µs, so frequency is 38029 Hz.
	 * pulseUs is then 1000000 / 38029 = 26, so a duration word 0010 (16) becomes 416 µs. Fewer
	 * than four words throws IndexOutOfBoundsException, and a non-hex word throws
	 * NumberFormatException.
	 */
	public final IrCode parseCode(String str) {
	    List<String> list = new ArrayList<>(Arrays.asList(str.split(decodeString(890))));
	    list.remove(0); // skip the leading word
	    final int carrierWord = Integer.parseInt(list.remove(0), 16);
	    list.remove(0); // skip the two sequence length words
	    list.remove(0);
	    final int frequency = (int) (1000000d / (carrierWord * 0.241246d));
	    // Truncated to whole microseconds, so each duration comes out slightly shorter than its
	    // exact value.
	    final int pulseUs = 1000000 / frequency;
	    final int[] pattern = new int[list.size()];
	    for (int i = 0; i < list.size(); ++i) {
	        pattern[i] = Integer.parseInt(list.get(i), 16) * pulseUs;
	    }
	    return new IrCode(frequency, pattern);
	}

	@Override
	public void onDestroy() {
		// Dismissing the picker keeps a showing dialog from outliving this activity's window, and
		// disconnect ends the session with the current device.
		super.onDestroy();      
		// Dismiss lingering picker dialogs
		if (pickerDialog != null) {
			pickerDialog.dismiss();
		}

		// Disconnect current device
		if (connectedDevice != null) {
			connectedDevice.disconnect();
		}
		// The discovery manager outlives this screen, so it must stop calling it.
		discoveryManager.removeListener(this);

	}

    /**
     * The device must be non-null. When deviceListener is attached, its onDeviceDisconnected then
     * clears the field.
     */
    public final void disconnectDevice(ConnectableDevice connectedDevice) {
        connectedDevice.disconnect();
    }

    /**
     * Needs both dialogs from onCreate, and closes only the ones currently showing.
     */
    public final void dismissPairingDialogs() {
        if (confirmPairingDialog.isShowing()) {
        	confirmPairingDialog.dismiss();
        }

        if (pinDialog.isShowing()) {
            pinDialog.dismiss();
        }
    }

    /**
     * Shows the picker only when Wi-Fi is connected and no device is connected yet; otherwise a
     * toast names the case that applies. The isFinishing check keeps a dialog from being shown on
     * an activity that is closing.
     */
    public final void connectOrShowPicker() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(decodeString(833));
        boolean isConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();

        if (isConnected) {
            if (isFinishing()) { return; }

            if (connectedDevice == null) {
                pickerDialog.show();
            } else {
           Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT).show();
            }
        } else {
             Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG).show();
        }
    }
   @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The billing library gets each result first; only results it does not handle go on to the
        // default handling.
        if (!billingManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	/**
	 * With a saved id and no current device, a device whose id matches case-insensitively is
	 * connected with deviceListener attached, and other devices are ignored. In every other case,
	 * on a phone without a usable emitter, each added device calls connectOrShowPicker. That opens
	 * the picker while nothing is connected and shows the connected toast afterwards.
	 */
	@Override
	public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
		if (savedDeviceId != null && connectedDevice == null) {
			if(device.getId().equalsIgnoreCase(savedDeviceId)) {
				connectedDevice = device;

				// The listener is attached before connect, so the pairing and ready callbacks for
				// this connection reach it.
				connectedDevice.addListener(deviceListener);
				connectedDevice.connect();
			}
		} else if(mIrManager == null || !mIrManager.hasIrEmitter()) {
			connectOrShowPicker();
		}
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

	@Override
	public void onPause() {
		super.onPause();
		// Records this activity's class name each time it leaves the foreground, overwriting any
		// earlier value.
		SharedPreferences prefs = getSharedPreferences(decodeString(895), MODE_PRIVATE);
SharedPreferences.Editor editor = prefs.edit();
editor.putString(decodeString(896), remfragr1.class.getName());
editor.apply();
	}
	@Override
	public void onResume() {
		super.onResume();	
	}


	/**
	 * Setting the text fires the TextWatcher when one is attached, so after onCreate this also
	 * sends the change to a connected device.
	 */
	public void resetEditField() {
	    editField.setText(decodeString(832));
	}


	/**
	 * Offers the network route through connectOrShowPicker, or opens the buy URL from AppSettings
	 * in another activity; each button closes the dialog after acting. A new dialog is built on
	 * each call, so repeated IR presses without an emitter open one dialog per press.
	 */
	public final void showNoIrDialog() {
		Dialog noIrDialog = new Dialog(context);
		noIrDialog.setContentView(R.layout.dialog_no_ir);
		Button wifi = noIrDialog.findViewById(R.id.noir_wifi);
		Button buy = noIrDialog.findViewById(R.id.noir_buyremote);

		wifi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				connectOrShowPicker();
				noIrDialog.dismiss();
			}
		});

		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				android.content.Intent browserIntent = new android.content.Intent(decodeString(791), android.net.Uri.parse(AppSettings.getBuyUrl(context)));
				startActivity(browserIntent);     
				noIrDialog.dismiss();
			}
		});

		noIrDialog.show();
	}


}
