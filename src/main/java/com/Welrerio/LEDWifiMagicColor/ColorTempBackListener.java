package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class ColorTempBackListener implements View.OnClickListener {
    ColorTempBackListener(ColorTempActivity owner) {
        super();
        this.owner = owner;
    }

    final ColorTempActivity owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
