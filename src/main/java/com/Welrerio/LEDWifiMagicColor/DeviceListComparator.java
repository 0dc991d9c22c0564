package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.util.Comparator;

/**
 * Orders the device list by name, then by address.
 */
final class DeviceListComparator implements Comparator {
    DeviceListComparator(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final int compare(Object first, Object second) {
        ManagedDevice a = (ManagedDevice) first;
        ManagedDevice b = (ManagedDevice) second;
        int result = String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
        return result != 0 ? result : String.valueOf(a.getAddress()).compareTo(String.valueOf(b.getAddress()));
    }
}
