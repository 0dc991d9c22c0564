/*
 * Android service driven by widget intents whose actions all begin with ACTION_PREFIX. Discover
 * replaces any running discovery with one built on the Wi-Fi helper's local port and gateway. Its
 * ServiceDiscoveryListener stores the result in the static devices field. OPEN and CLOSE hand that
 * stored collection to a SwitchPowerRunnable on a new thread. The static fields are shared with
 * ServiceDiscoveryListener and reset(), so they outlive any single service instance.
 */
package com.Welrerio.LEDWifiMagicColor.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.Welrerio.LEDWifiMagicColor.network.DeviceDiscovery;
import com.util.wifi.WifiHelper;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Serves the home-screen widgets: Discover finds the controllers and keeps them; OPEN and CLOSE
 * switch each kept controller on or off, off the main thread.
 */
public class MagicColorService extends Service {
    static final String ACTION_PREFIX = "com.Welrerio.LEDWifiMagicColor.AppWidgetMain.";
    static DeviceDiscovery discovery;
    static Collection devices = new ArrayList();

    /**
     * Called when the device list starts its own scan: stops this discovery and forgets the devices.
     */
    public static void reset() {
        if (discovery != null)
            discovery.stop();
        discovery = null;
        devices = new ArrayList();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if ((ACTION_PREFIX + "Discover").equals(action)) {
            // The previous discovery is stopped before a new one is created, so only one runs at a
            // time.
            if (discovery != null)
                discovery.stop();
            WifiHelper wifi = new WifiHelper(this);
            discovery = new DeviceDiscovery(wifi.getLocalPort(), wifi.getGatewayIpAddress());
            discovery.setListener(new ServiceDiscoveryListener());
            try {
                discovery.start(3000, false);
            } catch (SocketException e) {
                // If start fails the service stops itself, and devices keeps whatever it held
                // before.
                stopSelf();
            }
        } else if ((ACTION_PREFIX + "OPEN").equals(action) || (ACTION_PREFIX + "CLOSE").equals(action)) {
            // The thread keeps the collection it was given here. A later Discover assigns a new
            // collection to the field without touching this one.
            new Thread(new SwitchPowerRunnable(devices, action.endsWith("OPEN"))).start();
        }
        return START_NOT_STICKY;
    }
}
