/*
 * Exercises discovery, the device picker and key commands against a RokuDevice started on the
 * local machine for each test. The test class is both the discovery listener and the device
 * listener, and every callback it cares about appends a string to events. await then runs the main
 * looper until the expected string shows up. Tests chain these steps: discover waits for the added
 * event, connect waits for ready or failed, and each command waits for its Reply to log ok or
 * error.
 */
package com.connectsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roku.standin.RokuDevice;

/** The Connect SDK replacement against a Roku stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ConnectSdkTest implements DiscoveryManagerListener, ConnectableDeviceListener {
    private final RokuDevice roku = new RokuDevice("Living Room", false);
    /**
     * Built along with each test instance, so every test has its own activity for init and for the
     * picker.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private ConnectableDevice found;

    @Before
    public void startDevice() throws Exception {
        roku.start();
        // Set before init so the discovery manager uses the local device's address; stopDevice
        // clears it so it does not carry over to other tests in the same JVM.
        System.setProperty(DiscoveryManager.DISCOVERY_ADDRESS, roku.discoveryAddress());
        DiscoveryManager.init(activity);
    }

    @After
    public void stopDevice() {
        roku.stop();
        System.clearProperty(DiscoveryManager.DISCOVERY_ADDRESS);
    }

    @Test
    public void discoveryFindsTheDeviceAndThePickerListsIt() {
        // The picker is shown before discovery begins, so its list fills as the device is added.
        AlertDialog picker = new DevicePicker(activity).getPickerDialog("Devices",
                (parent, view, position, id) -> found = (ConnectableDevice) parent.getItemAtPosition(position));
        picker.show();
        ConnectableDevice device = discover();
        // The add is the first event the test logs, so index 0 holds it.
        assertEquals("added Living Room " + roku.id(), events.get(0));

        // Robolectric's shadow returns the dialog's content view, which here is the device
        // ListView.
        ListView list = (ListView) shadowOf(picker).getView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Living Room", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        // Clicking position 0 runs the picker callback, which stores the device in found.
        list.performItemClick(null, 0, 0);
        assertEquals(device, found);
    }

    @Test
    public void commandsReachTheDevice() {
        ConnectableDevice device = discover();
        device.addListener(this);
        device.connect();
        // Commands are sent only after ready, so the device is connected when home() runs.
        await("ready");
        device.getCapability(KeyControl.class).home(new Reply("home"));
        await("home ok");
        // requests() holds "METHOD path" strings as the device received them; home maps to the
        // Home keypress and launchApp("12") maps to /launch/12.
        assertTrue(roku.requests().contains("POST /keypress/Home"));
        device.getCapability(Launcher.class).launchApp("12", new Reply("launch"));
        await("launch ok");
        assertTrue(roku.requests().contains("POST /launch/12"));
    }

    @Test
    public void aDeviceThatDoesNotAnswerFails() {
        ConnectableDevice device = discover();
        // Stopping the device after discovery leaves a known device that no longer answers, so
        // connect() must report failed and a command must report an error.
        roku.stop();
        device.addListener(this);
        device.connect();
        await("failed");
        device.getCapability(KeyControl.class).home(new Reply("home"));
        await("home error");
    }

    private ConnectableDevice discover() {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        manager.registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        manager.addListener(this);
        manager.start();
        // Waits for the device's own name and id, and getAllDevices is keyed by that id.
        await("added Living Room " + roku.id());
        return manager.getAllDevices().get(roku.id());
    }

    /** Lets the main looper run posted callbacks until the event arrives. */
    private void await(String event) {
        // The limit is 10 s; on timeout the assertion message lists every event seen so far.
        long deadline = System.currentTimeMillis() + 10000;
        while (!events.contains(event)) {
            assertTrue("no " + event + " in " + events, System.currentTimeMillis() < deadline);
            // idle runs whatever is posted to the main looper now, and the 10 ms sleep gives
            // background network threads real time to answer and post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * One listener class serves both home() and launchApp(); the name tags which command an ok or
     * error belongs to.
     */
    private class Reply implements Launcher.AppLaunchListener {
        private final String name;

        Reply(String name) { this.name = name; }

        @Override public void onSuccess(Object object) { events.add(name + " ok"); }

        @Override public void onError(ServiceCommandError error) { events.add(name + " error"); }
    }

    @Override public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        events.add("added " + device.getFriendlyName() + " " + device.getId());
    }

    @Override public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {}

    @Override public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {}

    @Override public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) { events.add("search failed"); }

    @Override public void onDeviceReady(ConnectableDevice device) { events.add("ready"); }

    @Override public void onDeviceDisconnected(ConnectableDevice device) {}

    @Override public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType type) {}

    @Override public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {}

    @Override public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) { events.add("failed"); }
}
