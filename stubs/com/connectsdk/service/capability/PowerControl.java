// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    String Off = "PowerControl.Off";

    void powerOff(ResponseListener<Object> listener);
}
