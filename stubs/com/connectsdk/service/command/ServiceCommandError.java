// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.command;

/** Why a command failed; its message gives the device's HTTP status, or why it did not answer. */
public class ServiceCommandError extends Error {
    public ServiceCommandError(String message) {
        super(message);
    }
}
