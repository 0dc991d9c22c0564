/*
 * DeviceConnection to the given host for a ConnectionSession.
 */
package com.Welrerio.LEDWifiMagicColor.network;

/** The connection of a ConnectionSession. */
public class TcpConnection extends DeviceConnection {
    public TcpConnection(ConnectionSession session, String host) {
        super(host);
    }
}
