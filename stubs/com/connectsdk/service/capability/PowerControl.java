// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

public interface PowerControl {
    String Off = "PowerControl.Off";
}
