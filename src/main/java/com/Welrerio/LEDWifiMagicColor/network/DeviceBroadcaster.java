/*
 * Command queue drained by a timer. enqueue can run on any thread; processQueue sends the whole
 * backlog in order through the abstract send.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import java.util.ArrayList;
import java.util.Timer;

/** Queues commands; a timer (PollTask) drains the queue in order through send. */
abstract class DeviceBroadcaster {
    Timer timer;
    ArrayList queue;

    synchronized void enqueue(byte[] data) {
        queue.add(data);
    }

    void processQueue() {
        ArrayList<byte[]> pending;
        // The queue is copied and cleared under the lock, and sending happens outside it, so a
        // slow send never blocks enqueue. Commands added meanwhile wait for the next run.
        synchronized (this) {
            pending = new ArrayList<>(queue);
            queue.clear();
        }
        for (byte[] data : pending) {
            send(data);
        }
    }

    void stop() {
        timer.cancel();
    }

    public abstract void send(byte[] data);
}
