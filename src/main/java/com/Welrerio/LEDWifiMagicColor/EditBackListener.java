/*
 * Only hands its editor screen to BackClickListener, which finishes it on click.
 */
package com.Welrerio.LEDWifiMagicColor;

final class EditBackListener extends BackClickListener {
    EditBackListener(CustomEditModeActivity owner) {
        super(owner);
    }
}
