/*
 * Completion callback for the service's discovery: it writes the result into MagicColorService's
 * static fields, and it relies on MagicColorService.discovery still being set when it runs.
 */
package com.Welrerio.LEDWifiMagicColor.Service;

import com.Welrerio.LEDWifiMagicColor.network.DiscoveryCallback;

import java.util.Collection;

final class ServiceDiscoveryListener implements DiscoveryCallback {
    @Override
    public final void onDiscoveryComplete(Collection devices) {
        // Keeps the controllers found for the widgets' OPEN and CLOSE, and frees the discovery's socket.
        MagicColorService.devices = devices;
        MagicColorService.discovery.stop();
    }
}
