// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A device found on the network, driven through its service. */
public class ConnectableDevice {
    private final String id;
    private final String friendlyName;
    private final DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(String id, String friendlyName, DeviceService service) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.service = service;
    }

    public String getId() { return id; }

    public String getFriendlyName() { return friendlyName; }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** A Roku asks for no pairing, so there is nothing for the type to apply to. */
    public void setPairingType(DeviceService.PairingType pairingType) {}

    /** A Roku asks for no pairing, so no key is ever wanted. */
    public void sendPairingKey(String pairingKey) {}

    /** onDeviceReady when the device answers, onConnectionFailed when it does not. */
    public void connect() {
        service.connect(new ResponseListener<Object>() {
            @Override public void onSuccess(Object object) {
                for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(ConnectableDevice.this);
            }

            @Override public void onError(ServiceCommandError error) {
                for (ConnectableDeviceListener listener : listeners) listener.onConnectionFailed(ConnectableDevice.this, error);
            }
        });
    }

    /**
     * Only the listeners hear of it, on a later main-thread turn, and no request goes to the
     * device, unlike the Connect SDK, whose disconnect also disconnects each of the device's
     * services.
     */
    public void disconnect() {
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
        });
    }

    /** The service with that name (RokuService.ID), or null. */
    public DeviceService getServiceByName(String serviceName) {
        return service.getServiceName().equals(serviceName) ? service : null;
    }

    public boolean hasCapability(String capability) { return service.hasCapability(capability); }

    /** The capability interface if the device has it, else null. */
    public <T> T getCapability(Class<T> capabilityClass) { return service.getCapability(capabilityClass); }
}
