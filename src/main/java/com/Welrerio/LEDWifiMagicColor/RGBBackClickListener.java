package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class RGBBackClickListener implements View.OnClickListener {
    final RGBActivity activity;

    RGBBackClickListener(RGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
