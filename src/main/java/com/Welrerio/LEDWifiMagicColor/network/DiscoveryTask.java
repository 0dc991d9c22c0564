/*
 * AsyncTask that runs one discovery round. It sends the probe over the discovery's UDP socket to
 * the configured address and port, sleeps until the timeout passes, and then hands a copy of
 * discovery.devices to the callback. Replies are gathered into that map elsewhere while this task
 * sleeps.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import android.os.AsyncTask;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sends the discovery probe (every second while repeat) until discovery.timeout has passed, then
 * hands the devices found to discovery.callback on the main thread.
 */
final class DiscoveryTask extends AsyncTask<Void, Void, Void> {
    final DeviceDiscovery discovery;
    final boolean repeat;

    DiscoveryTask(DeviceDiscovery discovery, boolean repeat) {
        this.discovery = discovery;
        this.repeat = repeat;
    }

    @Override
    protected Void doInBackground(Void... params) {
        byte[] probe = "HF-A11ASSISTHREAD".getBytes();
        String address = AppSettings.getInstance().getDiscoveryAddress();
        // The loop measures the time left against this fixed end, so slow sends or sleeps do not
        // extend the round.
        long end = System.currentTimeMillis() + discovery.timeout;
        boolean send = true;
        for (long left = discovery.timeout; left > 0 && !isCancelled(); left = end - System.currentTimeMillis()) {
            if (send) {
                try {
                    discovery.socket.send(probe, address, discovery.port);
                } catch (IOException e) {
                }
                // Without repeat only the first pass sends; with repeat every pass does.
                send = repeat;
            }
            try {
                // For a 3500 ms timeout with repeat, probes go out at about 0, 1000, 2000 and 3000
                // ms, and the last sleep is 500 ms. Without repeat, one sleep covers the whole
                // timeout.
                Thread.sleep(repeat ? Math.min(1000L, left) : left);
            } catch (InterruptedException e) {
                // An interrupt ends the round early; the devices found so far are still delivered.
                break;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (discovery.callback != null) {
            // Copies the values, so the callback's collection is not changed by replies that
            // arrive later.
            discovery.callback.onDiscoveryComplete(new ArrayList(discovery.devices.values()));
        }
    }
}
