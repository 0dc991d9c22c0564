/*
 * Ordering for the Settings device list; it adds nothing to DeviceListComparator.
 */
package com.Welrerio.LEDWifiMagicColor;

final class SettingDeviceComparator extends DeviceListComparator {
    SettingDeviceComparator(SettingActivity owner) {
        super(owner);
    }
}
