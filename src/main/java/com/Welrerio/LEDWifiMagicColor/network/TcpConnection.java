package com.Welrerio.LEDWifiMagicColor.network;

/** The connection of a ConnectionSession. */
public class TcpConnection extends DeviceConnection {
    final ConnectionSession session;

    public TcpConnection(ConnectionSession session, String host) {
        super(host);
        this.session = session;
    }
}
