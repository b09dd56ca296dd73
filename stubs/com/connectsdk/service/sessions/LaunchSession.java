// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.sessions;

/** An app the device was told to launch. */
public class LaunchSession {
    private final String appId;

    public LaunchSession(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }
}
