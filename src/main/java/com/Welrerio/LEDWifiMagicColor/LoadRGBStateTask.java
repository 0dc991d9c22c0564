/*
 * Reads with getState and lets LoadStateTask open RGBActivity with the result under
 * "LEDDeviceStateInfo".
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

final class LoadRGBStateTask extends LoadStateTask {
    LoadRGBStateTask(DeviceListActivity activity) {
        super(activity, RGBActivity.class, "LEDDeviceStateInfo");
    }

    @Override
    final CommandResult load(String ip) {
        return DeviceCommands.getState(ip);
    }
}
