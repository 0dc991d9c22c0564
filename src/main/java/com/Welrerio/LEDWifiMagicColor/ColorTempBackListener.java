/*
 * Only hands its colour-temperature screen to BackClickListener, which finishes it on click.
 */
package com.Welrerio.LEDWifiMagicColor;

final class ColorTempBackListener extends BackClickListener {
    ColorTempBackListener(ColorTempActivity owner) {
        super(owner);
    }
}
