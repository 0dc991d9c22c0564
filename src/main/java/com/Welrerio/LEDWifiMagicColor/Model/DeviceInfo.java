package com.Welrerio.LEDWifiMagicColor.Model;

/** RGBW status: the RGB fields plus flags, the white level 0..255. */
public class DeviceInfo extends LightState {
    private int flags;

    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
}
