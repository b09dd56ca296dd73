// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

public interface TextInputControl {
    String Send = "TextInputControl.Send";
    String Send_Enter = "TextInputControl.Send_Enter";
    String Send_Delete = "TextInputControl.Send_Delete";

    default TextInputControl getTextInputControl() { return this; }

    void sendText(String input);
    void sendEnter();
    void sendDelete();
}
