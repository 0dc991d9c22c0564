/*
 * Sends the power toggle's state through the editor's static sendPower. By the time onClick runs,
 * the toggle has already flipped, so a tap that turns it on sends true.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class PowerClickListener implements View.OnClickListener {
    PowerClickListener(CustomEditModeActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomEditModeActivity owner;

    @Override
    public final void onClick(View view) {
        CustomEditModeActivity.sendPower(this.owner.powerToggle.isChecked());
    }
}
