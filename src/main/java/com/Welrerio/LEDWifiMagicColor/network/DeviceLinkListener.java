/*
 * Main-thread callbacks of a DeviceLink: connect failure, each status frame, and loss of the link.
 */
package com.Welrerio.LEDWifiMagicColor.network;

/** Events of a DeviceLink, delivered on the main thread. */
public interface DeviceLinkListener {
    void onConnectFailed(DeviceLink link);

    /** kind = status byte 1 (ManagedDevice.TYPE_RGB..), type = ManagedDevice.TYPE_LIGHT, version = firmware byte. */
    void onStatusReceived(DeviceLink link, int kind, int type, int version);

    /**
     * Not called after disconnect.
     */
    void onConnectionLost(DeviceLink link);
}
