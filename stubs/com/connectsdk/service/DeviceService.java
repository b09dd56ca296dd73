// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service;

import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/** The protocol a device is driven through, and the capabilities (strings "Interface.Name") it has. */
public abstract class DeviceService {
    /** Declared in the real SDK's order: callers switch on the ordinal (1 confirm, 2 and 3 a PIN). */
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    protected final List<String> capabilities = new ArrayList<>();

    public abstract String getServiceName();

    /** Reports onSuccess when the device answers, onError when it does not. */
    public abstract void connect(ResponseListener<Object> listener);

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    /** The service as that capability interface, if it implements it and has one of its capabilities; else null. */
    public <T> T getCapability(Class<T> capabilityClass) {
        if (!capabilityClass.isInstance(this)) return null;
        for (String capability : capabilities) {
            if (capability.startsWith(capabilityClass.getSimpleName() + ".")) return capabilityClass.cast(this);
        }
        return null;
    }
}
