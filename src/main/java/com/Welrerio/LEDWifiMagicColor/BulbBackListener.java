/*
 * Only hands its bulb screen to BackClickListener, which finishes it on click.
 */
package com.Welrerio.LEDWifiMagicColor;

final class BulbBackListener extends BackClickListener {
    BulbBackListener(ColorTempActivityBulb owner) {
        super(owner);
    }
}
