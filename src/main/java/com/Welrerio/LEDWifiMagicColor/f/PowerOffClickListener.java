/*
 * Switches power off from DynamicColorTempPage: it calls the owner's setPower(false), then
 * highlights the off button through highlightPower(false).
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

final class PowerOffClickListener implements View.OnClickListener {
    PowerOffClickListener(DynamicColorTempPage owner) {
        super();
        this.owner = owner;
    }

    final DynamicColorTempPage owner;

    @Override
    public final void onClick(View view) {
        this.owner.setPower(false);
        this.owner.highlightPower(false);
    }
}
