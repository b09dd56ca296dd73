// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds Roku devices by SSDP at the discovery address, the system property connectsdk.discovery ("host:port",
 * default the standard SSDP multicast group), and reports each new one to its listeners on the main thread.
 */
public class DiscoveryManager {
    public static final String DISCOVERY_ADDRESS = "connectsdk.discovery";
    private static final String SSDP_GROUP = "239.255.255.250:1900";
    private static final int SEARCH_MILLIS = 4000;

    /** ON lets services ask for pairing; a Roku never asks. */
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    /** By id, in the order found; touched on the main thread only. */
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private boolean rokuRegistered;

    /** Starts a new manager; nothing here needs the context. */
    public static synchronized void init(Context context) {
        instance = new DiscoveryManager();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    /** Roku over SSDP is the one pair this replacement knows; registering it lets start() search. */
    public void registerDeviceService(Class<? extends DeviceService> service, Class<?> provider) {
        rokuRegistered |= service == RokuService.class && provider == SSDPDiscoveryProvider.class;
    }

    /** A Roku asks for no pairing, so the level changes nothing here. */
    public void setPairingLevel(PairingLevel pairingLevel) {}

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** The devices found so far, by id; read it on the main thread. */
    public Map<String, ConnectableDevice> getAllDevices() {
        return Collections.unmodifiableMap(devices);
    }

    /** Searches in the background; a search that cannot be sent reports onDiscoveryFailed. */
    public void start() {
        if (!rokuRegistered) return;
        final String address = System.getProperty(DISCOVERY_ADDRESS, SSDP_GROUP);
        Util.runInBackground(() -> {
            try {
                new SSDPDiscoveryProvider().search(address, RokuService.SEARCH_TARGET, SEARCH_MILLIS, this::found);
            } catch (IOException | IllegalArgumentException e) {
                final ServiceCommandError error = new ServiceCommandError("SSDP search at " + address + ": " + e);
                Util.runOnUI(() -> {
                    for (DiscoveryManagerListener listener : listeners) listener.onDiscoveryFailed(this, error);
                });
            }
        });
    }

    /** Reads the answering device's description; a device that gives none is left out. */
    private void found(String location) {
        final ConnectableDevice device;
        try {
            device = new RokuService(location).describe();
        } catch (ServiceCommandError error) {
            return;
        }
        Util.runOnUI(() -> {
            // A device found again is kept as first found and never reported updated or removed,
            // unlike the Connect SDK, which also drops devices that stop answering.
            if (devices.containsKey(device.getId())) return;
            devices.put(device.getId(), device);
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, device);
        });
    }
}
