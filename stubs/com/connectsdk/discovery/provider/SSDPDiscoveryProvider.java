// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.discovery.provider;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/** SSDP search: one M-SEARCH, then the LOCATION of each device that answers. */
public class SSDPDiscoveryProvider {
    public interface LocationListener {
        void onLocation(String location);
    }

    /**
     * Sends an M-SEARCH for target to address ("host:port") and hands each answer's LOCATION, once, to the
     * listener until listenMillis have passed; throws when the search cannot be sent.
     */
    public void search(String address, String target, int listenMillis, LocationListener listener) throws IOException {
        int colon = address.lastIndexOf(':');
        InetSocketAddress to = new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        byte[] search = ("M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\nMX: 3\r\nST: " + target
                + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
        try (DatagramSocket socket = new DatagramSocket()) {
            // Only this one search is sent and listening ends after listenMillis, unlike the
            // Connect SDK's SSDP provider, which repeats its search on a timer while discovery
            // runs.
            socket.send(new DatagramPacket(search, search.length, to));
            Set<String> seen = new HashSet<>();
            byte[] buffer = new byte[2048];
            long end = System.currentTimeMillis() + listenMillis;
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                socket.setSoTimeout((int) left);
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    break;
                }
                for (String line : new String(answer.getData(), 0, answer.getLength(), StandardCharsets.US_ASCII).split("\r\n")) {
                    String location = line.substring(Math.min(9, line.length())).trim();
                    if (line.regionMatches(true, 0, "LOCATION:", 0, 9) && seen.add(location)) {
                        listener.onLocation(location);
                    }
                }
            }
        }
    }
}
