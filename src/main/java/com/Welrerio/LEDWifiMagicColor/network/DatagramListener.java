/*
 * Callback for incoming UDP datagrams, called on the socket's receive thread.
 */
package com.Welrerio.LEDWifiMagicColor.network;

/** Receives each datagram of a UdpSocket, on its receive thread. */
public interface DatagramListener {
    void onReceive(byte[] data);
}
