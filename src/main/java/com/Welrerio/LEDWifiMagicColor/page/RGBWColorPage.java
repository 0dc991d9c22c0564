/*
 * Reuses the whole RGB colour page and replaces only the send hook, so every colour goes out as
 * the RGBW command with white level 0.
 */
package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * The RGBW colour page: the RGB page sending the RGBW colour form with the white channel off.
 */
public class RGBWColorPage extends RGBColorPage {
    public RGBWColorPage(Context context) {
        super(context);
    }

    @Override
    void send(int color) {
        DeviceManager.broadcast(CommandBuilder.rgbwColorCommand(color, 0));
    }
}
