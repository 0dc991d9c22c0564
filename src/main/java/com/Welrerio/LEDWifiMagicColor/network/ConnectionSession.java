/*
 * Mutable session record with a host, its TcpConnection and a connected flag; close() releases the
 * connection and clears the flag.
 */
package com.Welrerio.LEDWifiMagicColor.network;

/** One command session with a controller: its host, connection and whether it connected. */
public class ConnectionSession {
    public String host;
    public TcpConnection connection;
    public boolean connected;

    public ConnectionSession(String host) {
        this.host = host;
    }

    public void close() {
        // The connection may never have been assigned, so it is closed only when present.
        if (connection != null) {
            connection.close();
        }
        connected = false;
    }
}
