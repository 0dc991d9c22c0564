/*
 * Switches every controller in a collection on or off, with one blocking DeviceCommands.setPower
 * call per address, in the collection's iteration order.
 */
package com.Welrerio.LEDWifiMagicColor.Service;

import com.Welrerio.LEDWifiMagicColor.Model.DiscoveredDevice;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

import java.util.Collection;

/**
 * Runs on its own thread: DeviceCommands.setPower blocks on the network.
 */
final class SwitchPowerRunnable implements Runnable {
    final Collection devices;
    final boolean on;

    SwitchPowerRunnable(Collection devices, boolean on) {
        this.devices = devices;
        this.on = on;
    }

    @Override
    public final void run() {
        // Each element must be a DiscoveredDevice, because the cast fails on anything else.
        for (Object device : devices) {
            DeviceCommands.setPower(((DiscoveredDevice) device).getAddress(), on);
        }
    }
}
