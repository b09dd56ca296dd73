/*
 * Tests remfragr2 and remfragtv on Robolectric against a RokuDevice running on loopback. Each test
 * starts the device and points SSDP discovery at it through a system property. It then builds the
 * activity with Wi-Fi faked on or off, waits for the picker to list that one device, picks it, and
 * waits for the key control to be bound. Finally it clicks keys and checks either the ECP request
 * the device logged or the toast shown. The roku and screen fields carry one test's device and
 * activity to the teardown, which destroys the screen, stops the device and clears the property.
 */
package in.selvezo.www.actremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import roku.standin.RokuDevice;

/** remfragr2 and remfragtv against a Roku stand-in (not a TV) on loopback. */
@RunWith(RobolectricTestRunner.class)
public class WifiRemoteScreensTest {
    private final RokuDevice roku = new RokuDevice("Living Room", false);
    /**
     * The activity opened last, kept so stopDevice can destroy it; it stays null in a test that
     * never calls open.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void startDevice() throws Exception {
        // The property has to be set before open builds an activity, because
        // DiscoveryManager.start reads it each time a search begins.
        roku.start();
        System.setProperty(DiscoveryManager.DISCOVERY_ADDRESS, roku.discoveryAddress());
    }

    @After
    public void stopDevice() {
        if (screen != null) {
            screen.destroy();
        }
        // Clearing the property keeps a later test from searching at this test's address, which no
        // longer answers once the device stops.
        roku.stop();
        System.clearProperty(DiscoveryManager.DISCOVERY_ADDRESS);
    }

    /**
     * Sets Robolectric's Wi-Fi network info before the activity is built, so the activity sees
     * that state from its first lifecycle call; setup() runs the activity through create, start
     * and resume.
     */
    private <T extends Activity> T open(Class<T> type, boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // The detailed and the coarse state both follow the flag, with subtype 0 and available
        // true; for example, wifi false gives DISCONNECTED for both.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state));
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screen = controller;
        return controller.get();
    }

    /** Picks the stand-in once the picker lists it, and lets the main looper run until the keys are bound. */
    private static void pick(AlertDialog picker, BooleanSupplier bound) {
        ListView list = (ListView) shadowOf(picker).getView();
        // Exactly one listed device makes position 0 the RokuDevice; a second device answering the
        // search would leave this waiting until the timeout.
        until(() -> picker.isShowing() && list.getAdapter().getCount() == 1);
        // The null view is passed on as is; DevicePicker's click listener hands the click to the
        // activity's listener and then dismisses the dialog.
        list.performItemClick(null, 0, 0);
        until(bound);
    }

    /**
     * Polls the condition and idles the main looper between checks, so results posted from the
     * discovery and command threads get delivered; the test fails if 10 seconds pass first.
     */
    private static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives the background threads time to post before the looper is idled
                // again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks a key whose capability the device lacks and expects the not-supported text as the
     * most recent toast.
     */
    private static void assertNotSupportedToast(Activity activity, int key) {
        activity.findViewById(key).performClick();
        assertEquals(activity.getString(R.string.Button_Not_Supported_Toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiRemoteConnectsAndItsKeysReachTheDevice() throws Exception {
        remfragr2 remote = open(remfragr2.class, true);
        pick(remote.pickerDialog, () -> remote.keyControl != null);

        remote.findViewById(R.id.stb_home).performClick();
        remote.findViewById(R.id.stb_play).performClick();
        // awaitRequest waits up to 5000 ms for each request line; both keys go out in click order
        // on RokuService's single command thread.
        assertTrue(roku.awaitRequest("POST /keypress/Home", 5000));
        assertTrue(roku.awaitRequest("POST /keypress/Play", 5000));
    }

    @Test
    public void wifiRemoteKeyTheDeviceLacksShowsNotSupported() {
        remfragr2 remote = open(remfragr2.class, true);
        pick(remote.pickerDialog, () -> remote.keyControl != null);

        // As the device is not a TV, RokuService.describe adds no Power_Off capability, so the
        // power key has nothing to call.
        assertNotSupportedToast(remote, R.id.stb_power);
    }

    @Test
    public void wifiRemoteZoomTogglesTheActionBarAndTheMenuCloses() {
        remfragr2 remote = open(remfragr2.class, true);
        View fab = remote.findViewById(R.id.floatingActionButton);
        View fullscreen = remote.findViewById(R.id.fullscreen);

        // The first click hides the action bar at once; the looper is idled before checking that
        // the second click shows it again.
        fullscreen.performClick();
        assertFalse(remote.getSupportActionBar().isShowing());
        fullscreen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(remote.getSupportActionBar().isShowing());

        // Opening shows the first two buttons, then stops at the hidden capability names.
        assertThrows(StringIndexOutOfBoundsException.class, fab::performClick);
        // The exception leaves the fullscreen button visible as the first click made it.
        assertEquals(View.VISIBLE, fullscreen.getVisibility());
        // Setting the flag by hand sends the next click down the closing path, which hides
        // fullscreen and disconnect and clears the flag.
        remote.fabMenuOpen = true;
        fab.performClick();
        assertEquals(View.GONE, fullscreen.getVisibility());
        assertEquals(View.GONE, remote.findViewById(R.id.disconnect).getVisibility());
        assertFalse(remote.fabMenuOpen);
    }

    @Test
    public void wifiRemoteOffersThePickerAgainOnceTheDeviceDisconnects() {
        remfragr2 remote = open(remfragr2.class, true);
        pick(remote.pickerDialog, () -> remote.keyControl != null);

        // disconnect only posts onDeviceDisconnected to the listeners, so the wait lets the looper
        // deliver it before connectedDevice is checked.
        remote.connectedDevice.disconnect();
        until(() -> remote.connectedDevice == null);
        // With connectedDevice null, this call is expected to show the picker again.
        remote.connectOrShowPicker();
        assertTrue(remote.pickerDialog.isShowing());
    }

    @Test
    public void tvRemoteConnectsAndItsKeysReachTheDevice() throws Exception {
        remfragtv remote = open(remfragtv.class, true);
        pick(remote.pickerDialog, () -> remote.keyControl != null);

        remote.findViewById(R.id.stb_down).performClick();
        assertTrue(roku.awaitRequest("POST /keypress/Down", 5000));
    }

    @Test
    public void tvRemoteKeyTheDeviceLacksShowsNotSupported() {
        remfragtv remote = open(remfragtv.class, true);
        pick(remote.pickerDialog, () -> remote.keyControl != null);

        assertNotSupportedToast(remote, R.id.stb_power);
    }

    @Test
    public void tvRemoteOffWifiOffersNoPicker() {
        // Wi-Fi is reported as disconnected before the activity is built.
        remfragtv remote = open(remfragtv.class, false);

        // pickerDialog must still be built off Wi-Fi, since isShowing is called on it here without
        // a null check.
        assertFalse(remote.pickerDialog.isShowing());
        assertEquals(remote.getString(R.string.Connect_To_Internet_Wifi), ShadowToast.getTextOfLatestToast());
    }
}
