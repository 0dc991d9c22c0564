/*
 * Only hands its RGB screen to BackClickListener, which finishes it on click.
 */
package com.Welrerio.LEDWifiMagicColor;

final class RGBBackClickListener extends BackClickListener {
    RGBBackClickListener(RGBActivity owner) {
        super(owner);
    }
}
