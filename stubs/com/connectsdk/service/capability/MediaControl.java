// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    String Play = "MediaControl.Play";
    String Rewind = "MediaControl.Rewind";
    String FastForward = "MediaControl.FastForward";

    default MediaControl getMediaControl() { return this; }

    void play(ResponseListener<Object> listener);
    void rewind(ResponseListener<Object> listener);
    void fastForward(ResponseListener<Object> listener);
}
