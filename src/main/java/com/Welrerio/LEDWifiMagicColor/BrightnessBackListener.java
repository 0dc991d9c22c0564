/*
 * Only hands its brightness screen to BackClickListener, which finishes it on click.
 */
package com.Welrerio.LEDWifiMagicColor;

final class BrightnessBackListener extends BackClickListener {
    BrightnessBackListener(BrightnessActivity owner) {
        super(owner);
    }
}
