package com.Welrerio.LEDWifiMagicColor.page;

import android.view.View;

final class BrightnessColorPowerListener implements View.OnClickListener {
    BrightnessColorPowerListener(BrightnessColorPage owner, boolean on) {
        super();
        this.owner = owner;
        this.on = on;
    }

    final BrightnessColorPage owner;
    final boolean on;

    @Override
    public final void onClick(View view) {
        this.owner.setPower(this.on);
    }
}
