/*
 * Blocking TCP client to port 5577. connect opens the socket, and then send or request can be
 * called. request writes a command and collects reply bytes until the link goes quiet.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/** A one-shot TCP link to a controller (port 5577), used by DeviceCommands off the main thread. */
public class DeviceConnection {
    final String host;
    Socket socket;

    public DeviceConnection(String host) {
        this.host = host;
    }

    /** Connects with a 3 s timeout; false when the controller cannot be reached. */
    public boolean connect() {
        // A fresh socket on every connect, so a failed attempt can be retried on the same object.
        socket = new Socket();
        try {
            // 3000 ms connect timeout; unreachable or refused hosts return false instead of
            // throwing.
            socket.connect(new InetSocketAddress(host, 5577), 3000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void send(byte[] data) throws IOException {
        // Requires a successful connect; the bytes are written directly, with no framing.
        socket.getOutputStream().write(data);
    }

    public byte[] request(byte[] command) throws IOException {
        return request(command, 3000);
    }

    /** Writes the command and reads until the reply stops arriving; returns what came (maybe nothing). */
    public byte[] request(byte[] command, int timeout) throws IOException {
        send(command);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        InputStream in = socket.getInputStream();
        byte[] buffer = new byte[256];
        // The first read waits up to the given timeout, 3000 ms by default.
        socket.setSoTimeout(timeout);
        try {
            // The loop ends when read returns -1 at end of stream; otherwise it appends each
            // chunk.
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
                // After the first chunk, a 150 ms gap ends the reply: two chunks 100 ms apart are
                // joined, a third arriving 200 ms later is left unread.
                socket.setSoTimeout(150);
            }
        } catch (SocketTimeoutException e) {
        }
        // A timeout before any byte arrives returns an empty array, not null.
        return reply.toByteArray();
    }

    public void close() {
        try {
            if (socket != null) {
                // socket is null until connect has run, so close is a no-op before that; close
                // errors are ignored.
                socket.close();
            }
        } catch (IOException e) {
        }
    }
}
