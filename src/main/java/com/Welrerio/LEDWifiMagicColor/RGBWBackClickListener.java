package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class RGBWBackClickListener implements View.OnClickListener {
    final RGBWActivity activity;

    RGBWBackClickListener(RGBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
