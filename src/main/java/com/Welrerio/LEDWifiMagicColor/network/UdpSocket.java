/*
 * UDP socket on an ephemeral port with a daemon receive thread. open must come before send or
 * close; close stops the thread and waits for it to exit.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;

/** A UDP socket on an ephemeral port whose receive thread hands each datagram to listener. */
final class UdpSocket {
    volatile DatagramListener listener;
    DatagramSocket socket;
    Thread thread;

    void open() throws SocketException {
        socket = new DatagramSocket();
        thread = new Thread(this::receive, "UdpSocket");
        thread.setDaemon(true);
        thread.start();
    }

    private void receive() {
        // One 1024-byte buffer is reused for every datagram; longer datagrams are cut to its size.
        byte[] buffer = new byte[1024];
        while (true) {
            // A new packet each time resets its length to the full buffer, since receive shrinks
            // it to the last datagram's size.
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                // close() makes receive throw, and that is the only way this loop ends.
                return;
            }
            DatagramListener l = listener;
            if (l != null) {
                // The copy is trimmed to the datagram's length, so the listener can keep it while
                // the buffer is refilled.
                l.onReceive(Arrays.copyOf(packet.getData(), packet.getLength()));
            }
        }
    }

    void send(byte[] data, String host, int port) throws IOException {
        socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
    }

    void close() throws InterruptedException {
        socket.close();
        // Waits until the receive thread has returned, so no onReceive follows close.
        thread.join();
    }
}
