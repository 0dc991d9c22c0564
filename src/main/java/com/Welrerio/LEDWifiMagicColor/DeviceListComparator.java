/*
 * Raw Comparator that casts both arguments to ManagedDevice; the activity argument is not kept.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.app.Activity;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.util.Comparator;

/** Orders devices by name, then by address; SettingDeviceComparator is the same for Settings. */
class DeviceListComparator implements Comparator {
    DeviceListComparator(Activity owner) {
        super();
    }

    @Override
    public final int compare(Object first, Object second) {
        ManagedDevice a = (ManagedDevice) first;
        ManagedDevice b = (ManagedDevice) second;
        int result = a.getName().compareToIgnoreCase(b.getName());
        return result != 0 ? result : a.getAddress().compareTo(b.getAddress());
    }
}
