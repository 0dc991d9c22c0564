/*
 * Keeps a process-wide registry of managed devices and their open DeviceLinks, both keyed by
 * address, and routes byte commands to one device, to all of them or only to the visible ones.
 * init builds the singleton from discovery results and starts a VisibleDeviceSender, whose queue a
 * PollTask drains every 60 ms. connect creates links wired to a shared ConnectionListener, which
 * updates device status and calls notifyChanged. The static lock guards most access to both maps,
 * and release tears everything down.
 */
package com.Welrerio.LEDWifiMagicColor.network;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;
import com.Welrerio.LEDWifiMagicColor.Common.DeviceTypeStore;
import com.Welrerio.LEDWifiMagicColor.Model.DiscoveredDevice;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Timer;

public final class DeviceManager extends Observable {
   private static DeviceManager instance;
   private static DeviceBroadcaster broadcaster;
   /**
    * initLock serialises init; lock guards links and devices.
    */
   private static Object initLock = new Object();
   private static Object lock = new Object();
   private LinkedHashMap<String, DeviceLink> links = new LinkedHashMap<>();
   HashMap<String, ManagedDevice> devices = new HashMap<>();
   DeviceLinkListener listener = new ConnectionListener(this);

   /**
    * Returns null until init has run.
    */
   public static DeviceManager getInstance() {
      return instance;
   }

   /**
    * Each call replaces the singleton and stops the previous broadcaster, so an earlier instance's
    * devices and links can no longer be reached through getInstance.
    */
   public static DeviceManager init(Collection discovered) {
      synchronized (initLock) {
         DeviceManager manager = new DeviceManager();
         instance = manager;
         if (broadcaster != null) {
            broadcaster.stop();
         }

         DeviceBroadcaster sender = new VisibleDeviceSender(manager);
         broadcaster = sender;
         sender.timer = new Timer();
         sender.queue = new ArrayList<>();
         sender.timer.schedule(new PollTask(sender), 0L, 60L);
         synchronized (lock) {
            for (DiscoveredDevice found : (Collection<DiscoveredDevice>) discovered) {
               String address = found.getAddress();
               String mac = found.getMac();
               ManagedDevice device = new ManagedDevice();
               device.setAddress(address);
               device.setDeviceId(mac);
               device.setName(AppSettings.getInstance().getDeviceName(mac));
               // Restores the type that ConnectionListener saved for this MAC.
               device.setType(DeviceTypeStore.getInstance().getTypeForMac(mac));
               device.setModel(found.getModel());
               manager.devices.put(address, device);
            }
         }
      }
      return instance;
   }

   /**
    * Needs init to have set the broadcaster and release not to have cleared it; the data is
    * queued, not sent at once.
    */
   public static void broadcast(byte[] data) {
      broadcaster.enqueue(data);
   }

   public final ManagedDevice findDevice(String address) {
      synchronized (lock) {
         for (ManagedDevice device : devices.values()) {
            // Matches addresses without regard to case, unlike sendTo and connect, which use exact
            // map keys.
            if (device.getAddress().equalsIgnoreCase(address)) {
               return device;
            }
         }
         return null;
      }
   }

   public final void sendTo(String address, byte[] data) {
      synchronized (lock) {
         DeviceLink link = links.get(address);
         if (link != null) {
            link.send(data);
         }
      }
   }

   public final void sendToAll(byte[] data) {
      synchronized (lock) {
         for (DeviceLink link : links.values()) {
            link.send(data);
         }
      }
   }

   public final void clearVisibleFlags() {
      synchronized (lock) {
         for (ManagedDevice device : devices.values()) {
            device.visible = false;
         }
      }
   }

   /**
    * Any existing link for the address is disconnected first, so the map keeps at most one link
    * per address.
    */
   public final void connect(String address) {
      synchronized (lock) {
         DeviceLink existing = links.get(address);
         if (existing != null) {
            existing.disconnect();
         }

         DeviceLink link = new DeviceLink(address);
         link.listener = listener;
         link.connect();
         links.put(address, link);
      }
   }

   /**
    * Returns the map's live view without taking the lock; after release swaps in a new map, the
    * view still shows the old one.
    */
   public final Collection getDevices() {
      return this.devices.values();
   }

   public final void broadcastVisible(byte[] data) {
      synchronized (lock) {
         for (ManagedDevice device : devices.values()) {
            if (device.visible) {
               DeviceLink link = links.get(device.getAddress());
               if (link != null) {
                  link.send(data);
               }
            }
         }
      }
   }

   public final ArrayList getVisibleDevices() {
      ArrayList<ManagedDevice> visibleDevices = new ArrayList<>();
      synchronized (lock) {
         for (ManagedDevice device : devices.values()) {
            if (device.visible) {
               visibleDevices.add(device);
            }
         }
         return visibleDevices;
      }
   }

   public final ArrayList getVisibleAddresses() {
      ArrayList<String> addresses = new ArrayList<>();
      synchronized (lock) {
         for (ManagedDevice device : devices.values()) {
            if (device.visible) {
               addresses.add(device.getAddress());
            }
         }
         return addresses;
      }
   }

   public final int getActiveType() {
      ArrayList visibleDevices = this.getVisibleDevices();
      // HashMap iteration order is unspecified, so with several visible devices of different types
      // the result depends on that order.
      return visibleDevices.size() > 0 ? ((ManagedDevice)visibleDevices.get(0)).getType() : ManagedDevice.TYPE_UNKNOWN;
   }

   public final ManagedDevice getSingleDevice() {
      ManagedDevice device;
      synchronized (lock) {
         // Returns null unless exactly one device is registered, whether or not it is visible.
         if (devices.size() != 1) {
            device = null;
         } else {
            device = devices.values().iterator().next();
         }
      }
      return device;
   }

   public final void reconnectAll() {
      synchronized (lock) {
         for (ManagedDevice device : devices.values()) {
            // connect takes lock again on the same thread, which Java monitors allow.
            connect(device.getAddress());
         }
      }
   }

   /**
    * Afterwards links and devices are empty maps and broadcaster stays null until the next init.
    */
   public final synchronized void release() {
      if (broadcaster != null) {
         broadcaster.stop();
         broadcaster = null;
      }

      synchronized (lock) {
         if (links != null) {
            for (DeviceLink link : links.values()) {
               link.disconnect();
            }
            links = new LinkedHashMap<>();
            devices = new HashMap<>();
         }
      }
   }

   public final void notifyChanged() {
      // setChanged must come first, or Observable.notifyObservers does nothing; observers run on
      // the calling thread, such as a ConnectionListener callback.
      this.setChanged();
      this.notifyObservers();
   }
}
