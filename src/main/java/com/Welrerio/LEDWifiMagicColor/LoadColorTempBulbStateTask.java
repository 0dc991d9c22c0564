/*
 * Reads with getConfig, as LoadColorTempStateTask does, but has LoadStateTask open
 * ColorTempActivityBulb with the result under "LEDDeviceStateInfo".
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

final class LoadColorTempBulbStateTask extends LoadStateTask {
    LoadColorTempBulbStateTask(DeviceListActivity activity) {
        super(activity, ColorTempActivityBulb.class, "LEDDeviceStateInfo");
    }

    @Override
    final CommandResult load(String ip) {
        return DeviceCommands.getConfig(ip);
    }
}
