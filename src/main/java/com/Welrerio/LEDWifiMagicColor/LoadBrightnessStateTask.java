/*
 * Reads a single-channel device with getSettings and lets LoadStateTask open BrightnessActivity
 * with the result under "LEDDeviceStateInfo".
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

final class LoadBrightnessStateTask extends LoadStateTask {
    LoadBrightnessStateTask(DeviceListActivity activity) {
        super(activity, BrightnessActivity.class, "LEDDeviceStateInfo");
    }

    @Override
    final CommandResult load(String ip) {
        return DeviceCommands.getSettings(ip);
    }
}
