// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Remote-control keys, this project's SDK's extra keys included. */
public interface KeyControl {
    String Up = "KeyControl.Up";
    String Down = "KeyControl.Down";
    String Left = "KeyControl.Left";
    String Right = "KeyControl.Right";
    String OK = "KeyControl.OK";
    String Back = "KeyControl.Back";
    String Home = "KeyControl.Home";
    String Send_Key = "KeyControl.Send_Key";
    String Info = "KeyControl.Info";
    String Power_Off = "KeyControl.Power_Off";
    String Volume_Up = "KeyControl.Volume_Up";
    String Volume_Down = "KeyControl.Volume_Down";
    String Volume_Mute = "KeyControl.Volume_Mute";
    String Find_Remote = "KeyControl.Find_Remote";
    String Voice = "KeyControl.Voice";
    String Input_AV1 = "KeyControl.Input_AV1";
    String Input_Tuner = "KeyControl.Input_Tuner";
    String Input_HDMI = "KeyControl.Input_HDMI";

    /** Keys sent by code, with the name the device knows them by. */
    enum KeyCode {
        /**
         * This stub's KeyCode holds ENTER alone and gives the key's name as a string; the SDK's
         * KeyCode also has the digit keys and a dash, and its getCode gives an int.
         */
        ENTER("Enter");

        private final String key;

        KeyCode(String key) { this.key = key; }

        public String getKey() { return key; }
    }

    default KeyControl getKeyControl() { return this; }

    void up(ResponseListener<Object> listener);
    void down(ResponseListener<Object> listener);
    void left(ResponseListener<Object> listener);
    void right(ResponseListener<Object> listener);
    void ok(ResponseListener<Object> listener);
    void back(ResponseListener<Object> listener);
    void home(ResponseListener<Object> listener);
    void info(ResponseListener<Object> listener);
    void poweroff(ResponseListener<Object> listener);
    void volup(ResponseListener<Object> listener);
    void voldown(ResponseListener<Object> listener);
    void volmute(ResponseListener<Object> listener);
    void findremote(ResponseListener<Object> listener);
    void voice(ResponseListener<Object> listener);
    void av1(ResponseListener<Object> listener);
    void inputtuner(ResponseListener<Object> listener);
    void hdmi1(ResponseListener<Object> listener);
    void hdmi2(ResponseListener<Object> listener);
    void hdmi3(ResponseListener<Object> listener);
    void hdmi4(ResponseListener<Object> listener);
    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
