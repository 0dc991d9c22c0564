/*
 * Resends the editor's colours through sendColors whenever a colour in the Color16View changes;
 * the slot index and the new colour are not read here.
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.View.Color16View;

final class ColorChangeListener implements Color16View.OnColorChangeListener {
    ColorChangeListener(CustomEditModeActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomEditModeActivity owner;

    @Override
    public final void onColorChanged(int index, int color) {
        this.owner.sendColors();
    }
}
