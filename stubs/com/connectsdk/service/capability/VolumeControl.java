// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

public interface VolumeControl {
    String Volume_Up_Down = "VolumeControl.Volume_Up_Down";
}
