/*
 * Click handler for a power-on button: passes true to the owner's setPower and then to its
 * highlightPower, in that order.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

final class BrightnessPowerOnListener implements View.OnClickListener {
    BrightnessPowerOnListener(BrightnessDynamicView owner) {
        super();
        this.owner = owner;
    }

    final BrightnessDynamicView owner;

    @Override
    public final void onClick(View view) {
        this.owner.setPower(true);
        this.owner.highlightPower(true);
    }
}
