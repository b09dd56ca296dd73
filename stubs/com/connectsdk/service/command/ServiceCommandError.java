// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.command;

/** Why a command failed: the device's HTTP status, or 0 when it did not answer. */
public class ServiceCommandError extends Error {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
