/*
 * Parses each UDP discovery reply as comma-separated fields, IP then MAC then an optional model,
 * and records the device in the owning DeviceDiscovery's map.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import com.Welrerio.LEDWifiMagicColor.Model.DiscoveredDevice;
import com.util.net.AddressValidator;

final class DiscoveryReceiver implements DatagramListener {
   final DeviceDiscovery discovery;

   DiscoveryReceiver(DeviceDiscovery discovery) {
      this.discovery = discovery;
   }

   @Override
   public final void onReceive(byte[] data) {
      String text = new String(data, 0, data.length);
      if (!text.equals("HF-A11ASSISTHREAD")) {
         String[] parts = text.split(",");
         DiscoveredDevice device;
         // Two fields give a device without a model and three fields add one; any other count, or
         // an invalid IP or MAC, is dropped.
         if (parts != null && (parts.length >= 2 && parts.length <= 3) && AddressValidator.isIpAddress(parts[0]) && AddressValidator.isMacAddress(parts[1])) {
            device = new DiscoveredDevice();
            device.setAddress(parts[0]);
            device.setMac(parts[1]);
            if (parts.length == 3) {
               device.setModel(parts[2]);
            }
         } else {
            device = null;
         }

         if (device != null) {
            String mac = device.getMac();
            // Only the first reply for each MAC is kept; later replies are ignored even when they
            // carry a different address.
            if (!this.discovery.devices.containsKey(mac)) {
               this.discovery.devices.put(mac, device);
            }
         }
      }
   }
}
