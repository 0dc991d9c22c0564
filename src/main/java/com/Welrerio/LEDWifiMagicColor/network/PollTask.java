/*
 * Timer task that drains the broadcaster's queue on each tick; DeviceManager schedules it every 60
 * ms.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import java.util.TimerTask;

final class PollTask extends TimerTask {
   final DeviceBroadcaster broadcaster;

   PollTask(DeviceBroadcaster broadcaster) {
      this.broadcaster = broadcaster;
   }

   @Override
   public final void run() {
      this.broadcaster.processQueue();
   }
}
