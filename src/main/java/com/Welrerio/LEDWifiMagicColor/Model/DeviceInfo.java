/*
 * Extends LightState, so it also carries on, mode, speed and colour, and it is serialized the same
 * way.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

/** RGBW status: the RGB fields plus the white level 0..255. */
public class DeviceInfo extends LightState {
    private int whiteLevel;

    public int getWhiteLevel() { return whiteLevel; }
    public void setWhiteLevel(int whiteLevel) { this.whiteLevel = whiteLevel; }
}
