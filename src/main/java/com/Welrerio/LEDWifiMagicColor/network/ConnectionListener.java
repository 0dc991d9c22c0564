/*
 * Reacts to the connection events of each DeviceLink that DeviceManager creates, updating the
 * matching ManagedDevice in the manager's shared devices map and then notifying observers. A
 * failed connect is retried through DeviceManager.connect a limited number of times. A status
 * reply marks the device connected, records its reported kind, type and version, and may push the
 * local clock to it. A lost connection marks the device failed without retrying.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import com.Welrerio.LEDWifiMagicColor.Common.DeviceTypeStore;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.util.Calendar;

final class ConnectionListener implements DeviceLinkListener {
   final DeviceManager manager;

   ConnectionListener(DeviceManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onConnectFailed(DeviceLink link) {
      // Detaching the listener stops this failed link from reporting more events; a retry gets a
      // fresh link from connect.
      link.listener = null;
      ManagedDevice device = this.manager.devices.get(link.address);
      if (device != null) {
         // Another attempt is made while retryCount is 0, 1 or 2; once the count has reached 3,
         // the next failure sets STATUS_FAILED instead.
         if (device.retryCount < 3) {
            device.status = ManagedDevice.STATUS_RECONNECTING;
            ++device.retryCount;
            this.manager.connect(link.address);
         } else {
            device.status = ManagedDevice.STATUS_FAILED;
         }

         this.manager.notifyChanged();
      }
   }

   @Override
   public final void onStatusReceived(DeviceLink link, int kind, int type, int version) {
      ManagedDevice device = this.manager.devices.get(link.address);
      if (device != null) {
         int previousStatus = device.status;
         device.status = ManagedDevice.STATUS_CONNECTED;
         device.setDeviceType(kind);
         device.setType(type);
         device.setVersion(version);
         // The type is saved under the device ID so that DeviceManager.init can restore it on the
         // next start.
         DeviceTypeStore.getInstance().saveTypeForMac(device.getDeviceId(), type);
         this.manager.notifyChanged();
         // Checking previousStatus limits the clock push to the change into connected, so repeated
         // status replies do not resend it; only multi-channel devices of TYPE_LIGHT get it.
         if (previousStatus != ManagedDevice.STATUS_CONNECTED && device.getType() == ManagedDevice.TYPE_LIGHT && device.getChannelCount() > 1) {
            // send the current local time to the newly connected device
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR) - 2000;
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            int second = now.get(Calendar.SECOND);
            int weekday = now.get(Calendar.DAY_OF_WEEK);
            // Calendar counts Sunday as 1 and Monday as 2, so this remaps Monday to 1 and Sunday
            // to 7.
            if (weekday == Calendar.SUNDAY) {
               weekday = 7;
            } else {
               weekday--;
            }
            byte[] command = new byte[]{16, 20, (byte)year, (byte)month, (byte)day, (byte)hour, (byte)minute, (byte)second, (byte)weekday, 0, 1};
            this.manager.sendTo(device.getAddress(), command);
         }
      }
   }

   @Override
   public final void onConnectionLost(DeviceLink link) {
      link.listener = null;
      ManagedDevice device = this.manager.devices.get(link.address);
      if (device != null) {
         device.status = ManagedDevice.STATUS_FAILED;
         this.manager.notifyChanged();
      }
   }
}
