package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.util.Comparator;

/**
 * Orders the settings list by name, then by address.
 */
final class SettingDeviceComparator implements Comparator {
    SettingDeviceComparator(SettingActivity owner) {
        super();
        this.owner = owner;
    }

    final SettingActivity owner;

    @Override
    public final int compare(Object first, Object second) {
        ManagedDevice a = (ManagedDevice) first;
        ManagedDevice b = (ManagedDevice) second;
        int result = String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
        return result != 0 ? result : String.valueOf(a.getAddress()).compareTo(String.valueOf(b.getAddress()));
    }
}
