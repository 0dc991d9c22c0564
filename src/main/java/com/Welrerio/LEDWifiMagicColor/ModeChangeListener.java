/*
 * Any change of the editor's checked mode button resends the colours through sendColors; which
 * button is now checked is not read here.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.widget.RadioGroup;

final class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    ModeChangeListener(CustomEditModeActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomEditModeActivity owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.sendColors();
    }
}
