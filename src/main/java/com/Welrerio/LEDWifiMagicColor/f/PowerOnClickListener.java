/*
 * Switches power on from DynamicColorTempPage: it calls the owner's setPower(true), then
 * highlightPower(true) to mark the on button.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

final class PowerOnClickListener implements View.OnClickListener {
    PowerOnClickListener(DynamicColorTempPage owner) {
        super();
        this.owner = owner;
    }

    final DynamicColorTempPage owner;

    @Override
    public final void onClick(View view) {
        this.owner.setPower(true);
        this.owner.highlightPower(true);
    }
}
