// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

/** Hears how one command ended; a null listener hears nothing. */
public interface ResponseListener<T> {
    void onError(ServiceCommandError error);

    void onSuccess(T object);
}
