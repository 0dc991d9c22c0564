/*
 * Broadcaster whose sends reach only the devices flagged visible in its DeviceManager, through
 * their open links.
 */
package com.Welrerio.LEDWifiMagicColor.network;

final class VisibleDeviceSender extends DeviceBroadcaster {
   final DeviceManager manager;

   VisibleDeviceSender(DeviceManager manager) {
      this.manager = manager;
   }

   @Override
   public final void send(byte[] data) {
      this.manager.broadcastVisible(data);
   }
}
