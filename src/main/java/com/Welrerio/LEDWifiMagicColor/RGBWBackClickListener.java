/*
 * Only hands its RGBW screen to BackClickListener, which finishes it on click.
 */
package com.Welrerio.LEDWifiMagicColor;

final class RGBWBackClickListener extends BackClickListener {
    RGBWBackClickListener(RGBWActivity owner) {
        super(owner);
    }
}
