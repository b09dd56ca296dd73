// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

/** A Roku has no TV control of this kind: a device's getCapability(TVControl.class) is null. */
public interface TVControl {}
