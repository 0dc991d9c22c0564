/*
 * Click handler for a power-off button: passes false to the owner's setPower and then to its
 * highlightPower, in that order.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

final class BrightnessPowerOffListener implements View.OnClickListener {
    BrightnessPowerOffListener(BrightnessDynamicView owner) {
        super();
        this.owner = owner;
    }

    final BrightnessDynamicView owner;

    @Override
    public final void onClick(View view) {
        this.owner.setPower(false);
        this.owner.highlightPower(false);
    }
}
