// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

/** A Roku has no pointer: a device's getCapability(MouseControl.class) is null. */
public interface MouseControl {}
