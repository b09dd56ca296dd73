// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.sessions;

/** An app the device was told to launch. */
public class LaunchSession {
}
