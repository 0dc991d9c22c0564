/*
 * Main-thread callback with the devices a discovery found.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import java.util.Collection;

/** Called on the main thread with the DiscoveredDevice values a discovery found. */
public interface DiscoveryCallback {
    void onDiscoveryComplete(Collection devices);
}
