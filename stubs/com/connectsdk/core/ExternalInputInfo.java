// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.core;

/** An input of a TV, named by its id (on a Roku TV: the input's app id, such as tvinput.hdmi1). */
public class ExternalInputInfo {
    private String id;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }
}
