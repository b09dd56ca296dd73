// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface Launcher {
    String Application = "Launcher.Application";

    /** Its callers take the LaunchSession as an Object (onSuccess(Object) and a cast), hence Object here. */
    interface AppLaunchListener extends ResponseListener<Object> {}

    default Launcher getLauncher() { return this; }

    /** On success the listener gets a LaunchSession for appId. */
    void launchApp(String appId, AppLaunchListener listener);
}
