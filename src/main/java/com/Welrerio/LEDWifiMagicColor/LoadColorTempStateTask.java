/*
 * Reads with getConfig and lets LoadStateTask open ColorTempActivity with the result under
 * "LEDDeviceStateInfo".
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

final class LoadColorTempStateTask extends LoadStateTask {
    LoadColorTempStateTask(DeviceListActivity activity) {
        super(activity, ColorTempActivity.class, "LEDDeviceStateInfo");
    }

    @Override
    final CommandResult load(String ip) {
        return DeviceCommands.getConfig(ip);
    }
}
