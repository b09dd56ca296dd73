// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface ExternalInputControl {
    String Set = "ExternalInputControl.Set";

    void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener);
}
