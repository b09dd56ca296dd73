// A plain stand-in for a Roku device, for runs and tests: it answers SSDP and Roku's HTTP control protocol on loopback.
package roku.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Answers an M-SEARCH for roku:ecp with its location, serves GET /query/device-info and /query/apps, accepts
 * POST /keypress/* and /launch/*, and records and prints each request ("POST /keypress/Home").
 */
public class RokuDevice {
    private static final String APPS = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n"
            + "<app id=\"12\" type=\"appl\" version=\"5.1.0\">Netflix</app>\n"
            + "<app id=\"837\" type=\"appl\" version=\"2.21.0\">YouTube</app>\n"
            + "<app id=\"151908\" type=\"appl\" version=\"9.3.0\">The Roku Channel</app>\n</apps>\n";

    private final String friendlyName;
    private final boolean isTv;
    /**
     * Random on each run of the program, where a real Roku keeps one fixed serial number.
     */
    private final String serial = String.format("YN%010X", new Random().nextLong() & 0xFFFFFFFFFFL);
    private final List<String> requests = new ArrayList<>();
    private DatagramSocket ssdp;
    private ServerSocket http;

    public RokuDevice(String friendlyName, boolean isTv) {
        this.friendlyName = friendlyName;
        this.isTv = isTv;
    }

    public static void main(String[] args) throws IOException {
        RokuDevice device = new RokuDevice(args.length > 0 ? args[0] : "Roku stand-in", args.length > 1 && Boolean.parseBoolean(args[1]));
        device.start(1900, 8060);
        System.out.println("Roku stand-in \"" + device.friendlyName + "\" (" + device.serial + "): run the app with -D"
                + "connectsdk.discovery=" + device.discoveryAddress());
    }

    /** Binds both servers on 127.0.0.1, on ephemeral ports. */
    public void start() throws IOException {
        start(0, 0);
    }

    public void start(int ssdpPort, int httpPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // A plain unicast socket on loopback. A Roku joins the SSDP multicast group; this hears
        // only searches sent straight to discoveryAddress().
        ssdp = new DatagramSocket(new InetSocketAddress(loopback, ssdpPort));
        http = new ServerSocket(httpPort, 50, loopback);
        new Thread(this::answerSearches, "RokuDevice SSDP").start();
        new Thread(this::serveHttp, "RokuDevice HTTP").start();
    }

    public String discoveryAddress() {
        return "127.0.0.1:" + ssdp.getLocalPort();
    }

    /** Its serial number, the id discovery reports. */
    public String id() {
        return serial;
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized boolean awaitRequest(String request, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        for (long left; !requests.contains(request); wait(left)) {
            if ((left = end - System.currentTimeMillis()) <= 0) return false;
        }
        return true;
    }

    public void stop() {
        ssdp.close();
        try {
            http.close();
        } catch (IOException e) {
            // closed already
        }
    }

    private synchronized void record(String request) {
        requests.add(request);
        System.out.println(friendlyName + ": " + request);
        notifyAll();
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                if (!search.startsWith("M-SEARCH") || !search.contains("roku:ecp") && !search.contains("ssdp:all")) continue;
                record("M-SEARCH *");
                byte[] answer = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\nUSN: uuid:roku:ecp:" + serial
                        + "\r\nExt: \r\nLOCATION: http://127.0.0.1:" + http.getLocalPort() + "/\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            }
        } catch (IOException closed) {
            // stop() closed the socket
        }
    }

    private void serveHttp() {
        while (!http.isClosed()) {
            try (Socket client = http.accept()) {
                answer(client);
            } catch (IOException e) {
                // stop() closed the server, or the client went away
            }
        }
    }

    private void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String line = in.readLine();
        if (line == null) return;
        String[] parts = line.split(" ");
        for (String header; (header = in.readLine()) != null && !header.isEmpty(); ) {
            // the requests carry no body
        }
        String request = parts[0] + " " + parts[1];
        record(request);
        String body = "";
        String status = "200 OK";
        if (request.equals("GET /query/device-info")) {
            // Only five fields, far fewer than a real Roku's device-info reply.
            body = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n<udn>" + UUID.nameUUIDFromBytes(serial.getBytes(StandardCharsets.UTF_8))
                    + "</udn>\n<serial-number>" + serial + "</serial-number>\n<friendly-device-name>" + friendlyName
                    + "</friendly-device-name>\n<is-tv>" + isTv + "</is-tv>\n<supports-find-remote>true</supports-find-remote>\n</device-info>\n";
        } else if (request.equals("GET /query/apps")) {
            // Always these three apps, where a Roku lists what is installed on it.
            body = APPS;
        } else if (!request.startsWith("POST /keypress/") && !request.startsWith("POST /launch/")) {
            status = "404 Not Found";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/xml; charset=utf-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }
}
