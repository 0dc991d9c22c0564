/*
 * Persistent TCP link to port 5577, run as a daemon reader thread per link plus one writer shared
 * by all links. connect starts the reader, which connects, queues a status query, and then parses
 * the stream into status frames. Every result is posted to the main looper for listener, and
 * nothing is posted once disconnect has set closed.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import android.os.Handler;
import android.os.Looper;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A persistent TCP link to a controller (port 5577). It connects and reads on its own thread,
 * asks for the status on connect and reports each status reply to listener on the main looper.
 * Writes go through one background writer, so send may be called from any thread.
 */
public final class DeviceLink {
    /**
     * A single daemon thread for all links: writes run one at a time in the order send was called,
     * and the thread never keeps the process alive.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DeviceLink writer");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Negative codes so they can never collide with a status kind read as an unsigned byte.
     */
    private static final int FAILED = -1, LOST = -2;
    public String address;
    volatile DeviceLinkListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once and final, so each DeviceLink can connect only once; a new link is needed after
     * a failure or loss.
     */
    private final Socket socket = new Socket();
    private volatile boolean closed;

    public DeviceLink(String address) {
        this.address = address;
    }

    public void connect() {
        Thread thread = new Thread(this::run, "DeviceLink " + address);
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        try {
            socket.connect(new InetSocketAddress(address, 5577), 3000);
        } catch (IOException e) {
            post(FAILED, 0);
            return;
        }
        // Queued on the writer only after the connect has succeeded, so the socket is open when it
        // is written.
        send(CommandBuilder.stateQuery());
        try {
            // status reply: 66 kind ... version 99; 11 bytes, RGBW 12, RGB2 13
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                // Bytes are skipped until a 0x66 header, which resynchronises after noise or a
                // partial frame.
                if (in.readUnsignedByte() != 0x66) {
                    continue;
                }
                int kind = in.readUnsignedByte();
                // The frame length depends on the kind byte, minus the two bytes already read: a
                // plain frame leaves 9 bytes, RGBW 10 and RGB2 11.
                byte[] rest = new byte[(kind == ManagedDevice.TYPE_RGBW ? 12 : kind == ManagedDevice.TYPE_RGB2 ? 13 : 11) - 2];
                in.readFully(rest);
                // Only frames ending in 0x99 count; the version is the byte just before it.
                if (rest[rest.length - 1] == (byte) 0x99) {
                    post(kind, rest[rest.length - 2] & 255);
                }
            }
        } catch (IOException e) {
            // Any read error ends the link, including the one caused by disconnect closing the
            // socket; post drops that one because closed is already set.
            post(LOST, 0);
        }
    }

    /** kind FAILED, LOST or a status reply's kind. */
    private void post(int kind, int version) {
        // Checked here and again on the main thread, because disconnect may run between posting
        // and delivery.
        if (closed) {
            return;
        }
        handler.post(() -> {
            DeviceLinkListener l = listener;
            if (l == null || closed) {
                return;
            }
            if (kind == FAILED) {
                l.onConnectFailed(this);
            } else if (kind == LOST) {
                l.onConnectionLost(this);
            } else {
                // The type argument is always TYPE_LIGHT.
                l.onStatusReceived(this, kind, ManagedDevice.TYPE_LIGHT, version);
            }
        });
    }

    /** Writes the data if the link is open; otherwise drops it. */
    public void send(byte[] data) {
        WRITER.execute(() -> {
            // Data sent before the connect completes, or after close, is dropped silently; write
            // errors are also ignored.
            if (socket.isConnected() && !socket.isClosed()) {
                try {
                    socket.getOutputStream().write(data);
                } catch (IOException e) {
                }
            }
        });
    }

    /** Closes the link; no callback follows. */
    public void disconnect() {
        // closed is set before the socket closes, so the reader's resulting exception produces no
        // callback.
        closed = true;
        try {
            socket.close();
        } catch (IOException e) {
        }
    }
}
