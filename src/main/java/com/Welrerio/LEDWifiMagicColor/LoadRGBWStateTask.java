/*
 * Reads with getInfo and lets LoadStateTask open RGBWActivity, using "RGBWDeviceStateInfo" instead
 * of the key the other tasks use.
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

final class LoadRGBWStateTask extends LoadStateTask {
    LoadRGBWStateTask(DeviceListActivity activity) {
        super(activity, RGBWActivity.class, "RGBWDeviceStateInfo");
    }

    @Override
    final CommandResult load(String ip) {
        return DeviceCommands.getInfo(ip);
    }
}
