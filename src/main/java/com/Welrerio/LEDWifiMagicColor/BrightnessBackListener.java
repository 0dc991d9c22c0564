package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class BrightnessBackListener implements View.OnClickListener {
    BrightnessBackListener(BrightnessActivity owner) {
        super();
        this.owner = owner;
    }

    final BrightnessActivity owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
