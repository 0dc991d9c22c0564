/*
 * Closes a scan started from the device list. It needs the discovery so it can stop it, and the
 * Wi-Fi helper only to name the network when nothing was found.
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.network.DeviceDiscovery;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.network.DiscoveryCallback;
import com.util.wifi.WifiHelper;

import java.util.Collection;

/**
 * Ends a scan: the devices found become the manager's devices, the list shows them and they are
 * linked.
 */
final class ScanResultListener implements DiscoveryCallback {
    ScanResultListener(DeviceListActivity activity, DeviceDiscovery discovery, WifiHelper wifi) {
        super();
        this.activity = activity;
        this.discovery = discovery;
        this.wifi = wifi;
    }

    final DeviceListActivity activity;
    final DeviceDiscovery discovery;
    final WifiHelper wifi;

    @Override
    public final void onDiscoveryComplete(Collection devices) {
        this.discovery.stop();
        // The activity observes the manager that init returns, and it is registered before the
        // list is loaded and the devices are reconnected.
        DeviceManager.init(devices).addObserver(this.activity);
        this.activity.loadDevices();
        DeviceManager.getInstance().reconnectAll();
        this.activity.scanButton.setEnabled(true);
        // An empty result replaces the empty-list text with one that names the SSID of the current
        // network.
        if (devices.isEmpty()) {
            this.activity.emptyText.setText(this.activity.getString(R.string.devlist_none_found, this.wifi.getSSID()));
        }
    }
}
