/*
 * Runs UDP device discovery. start opens a UdpSocket whose replies DiscoveryReceiver parses into
 * the devices map, keyed by MAC, and runs a DiscoveryTask on AsyncTask with the repeat flag.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import android.os.AsyncTask;

import java.net.SocketException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class DeviceDiscovery {
   UdpSocket socket;
   AsyncTask task;
   Timer timer;
   TimerTask timerTask;
   DiscoveryCallback callback;
   int timeout = 3000;
   Object lock = new Object();
   HashMap devices = new HashMap<>();
   int port;
   private String address;

   public DeviceDiscovery(int port, String address) {
      this.port = port;
      this.address = address;
   }

   public final void stop() {
      try {
         if (this.socket != null) {
            this.socket.close();
         }
      } catch (InterruptedException e) {
      }

      if (this.task != null && !this.task.isCancelled()) {
         // cancel(true) allows the running task to be interrupted.
         this.task.cancel(true);
      }

      if (this.timer != null) {
         try {
            this.timer.cancel();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public final void start(int timeout, boolean repeat) throws SocketException {
      this.timeout = timeout;
      // Stopping first closes any socket, task and timer left from an earlier start, so a restart
      // does not leave them running.
      stop();
      socket = new UdpSocket();
      socket.open();
      socket.listener = new DiscoveryReceiver(this);
      task = new DiscoveryTask(this, repeat);
      task.execute(new Void[]{null, null, null});
   }

   public final void setListener(DiscoveryCallback callback) {
      this.callback = callback;
   }
}
