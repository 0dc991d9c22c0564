/*
 * Receives hue angles from HSVBrightnessWheel touches, in whole degrees from 0 to 359.
 */
package com.Welrerio.LEDWifiMagicColor.View;

public interface WheelAngleListener {
    void onHueChanged(int angle);
}
