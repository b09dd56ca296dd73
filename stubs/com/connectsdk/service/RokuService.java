// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.service;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Roku device, driven over HTTP by Roku's external control protocol (ECP): keys are POST /keypress/<Key>,
 * apps POST /launch/<id>, the description GET /query/device-info. Commands go out one at a time, in order.
 */
public class RokuService extends DeviceService implements KeyControl, MediaControl, Launcher, TextInputControl,
        ExternalInputControl, PowerControl, VolumeControl {
    public static final String ID = "Roku";
    /** The SSDP search target Roku devices answer. */
    public static final String SEARCH_TARGET = "roku:ecp";
    private static final int TIMEOUT_MILLIS = 5000;

    private final String url;
    private final ExecutorService commands = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Roku");
        thread.setDaemon(true);
        return thread;
    });

    /** location: the device's ECP address, as its SSDP answer gives it (http://host:port/). */
    public RokuService(String location) {
        // The SDK's RokuService is built from the ServiceDescription and ServiceConfig that
        // discovery hands it; this stub takes only the device's ECP address and adds a trailing
        // slash when the address lacks one.
        url = location.endsWith("/") ? location : location + "/";
    }

    /**
     * Reads the device's description and from it its capabilities; blocks, and throws ServiceCommandError
     * when the device does not answer.
     */
    public ConnectableDevice describe() {
        String info = request("GET", "query/device-info");
        Collections.addAll(capabilities, Up, Down, Left, Right, OK, Back, Home, Send_Key, Info, Voice,
                Play, Rewind, FastForward, Application, Send, Send_Enter, Send_Delete);
        if ("true".equals(tag(info, "supports-find-remote"))) capabilities.add(Find_Remote);
        if ("true".equals(tag(info, "is-tv"))) {
            Collections.addAll(capabilities, Power_Off, Volume_Up, Volume_Down, Volume_Mute, Input_AV1, Input_Tuner,
                    Input_HDMI, Set, Off, Volume_Up_Down);
        }
        return new ConnectableDevice(tag(info, "serial-number"), tag(info, "friendly-device-name"), this);
    }

    @Override public String getServiceName() { return ID; }

    /**
     * The SDK's connect takes no listener and reports through the service's own listener; this
     * stub instead sends a device-info request and tells the given listener whether the device
     * answered.
     */
    @Override public void connect(ResponseListener<Object> listener) { send("GET", "query/device-info", listener, null); }

    @Override public void up(ResponseListener<Object> listener) { key("Up", listener); }
    @Override public void down(ResponseListener<Object> listener) { key("Down", listener); }
    @Override public void left(ResponseListener<Object> listener) { key("Left", listener); }
    @Override public void right(ResponseListener<Object> listener) { key("Right", listener); }
    @Override public void ok(ResponseListener<Object> listener) { key("Select", listener); }
    @Override public void back(ResponseListener<Object> listener) { key("Back", listener); }
    @Override public void home(ResponseListener<Object> listener) { key("Home", listener); }
    @Override public void info(ResponseListener<Object> listener) { key("Info", listener); }
    @Override public void poweroff(ResponseListener<Object> listener) { key("PowerOff", listener); }
    @Override public void volup(ResponseListener<Object> listener) { key("VolumeUp", listener); }
    @Override public void voldown(ResponseListener<Object> listener) { key("VolumeDown", listener); }
    @Override public void volmute(ResponseListener<Object> listener) { key("VolumeMute", listener); }
    @Override public void findremote(ResponseListener<Object> listener) { key("FindRemote", listener); }
    /** The Roku remote's voice button is its Search key. */
    @Override public void voice(ResponseListener<Object> listener) { key("Search", listener); }
    @Override public void av1(ResponseListener<Object> listener) { key("InputAV1", listener); }
    @Override public void inputtuner(ResponseListener<Object> listener) { key("InputTuner", listener); }
    @Override public void hdmi1(ResponseListener<Object> listener) { key("InputHDMI1", listener); }
    @Override public void hdmi2(ResponseListener<Object> listener) { key("InputHDMI2", listener); }
    @Override public void hdmi3(ResponseListener<Object> listener) { key("InputHDMI3", listener); }
    @Override public void hdmi4(ResponseListener<Object> listener) { key("InputHDMI4", listener); }
    @Override public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) { key(keyCode.getKey(), listener); }

    @Override public void play(ResponseListener<Object> listener) { key("Play", listener); }
    @Override public void rewind(ResponseListener<Object> listener) { key("Rev", listener); }
    @Override public void fastForward(ResponseListener<Object> listener) { key("Fwd", listener); }

    @Override public void launchApp(String appId, AppLaunchListener listener) {
        // The LaunchSession passed on success is empty here, while the SDK's Roku launch fills its
        // session with the app's id and name, the service and an app session type.
        send("POST", "launch/" + encode(appId), listener, new LaunchSession());
    }

    /** Each character goes as a literal key. */
    @Override public void sendText(String input) {
        for (int i = 0; i < input.length(); i = input.offsetByCodePoints(i, 1)) {
            key("Lit_" + encode(input.substring(i, input.offsetByCodePoints(i, 1))), null);
        }
    }
    @Override public void sendEnter() { key("Enter", null); }
    @Override public void sendDelete() { key("Backspace", null); }

    /** A Roku TV's inputs are apps (tvinput.hdmi1, tvinput.dtv ...): the input's id is launched. */
    @Override public void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener) {
        send("POST", "launch/" + encode(input.getId()), listener, null);
    }

    private void key(String key, ResponseListener<Object> listener) {
        send("POST", "keypress/" + key, listener, null);
    }

    /** Sends in the background; the listener hears success (with result) or the error on the main thread. */
    private void send(final String method, final String path, final ResponseListener<Object> listener, final Object result) {
        commands.execute(() -> {
            try {
                request(method, path);
                Util.postSuccess(listener, result);
            } catch (ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    /** One ECP request; returns the answer's body, throws ServiceCommandError on no answer or an error status. */
    private String request(String method, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) throw new ServiceCommandError(method + " /" + path + ": " + status);
            try (InputStream in = connection.getInputStream(); Scanner body = new Scanner(in, "UTF-8")) {
                return body.useDelimiter("\\A").hasNext() ? body.next() : "";
            }
        } catch (IOException e) {
            throw new ServiceCommandError(method + " /" + path + ": " + e);
        }
    }

    private static String tag(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return matcher.find() ? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&") : null;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
