/*
 * Opens the RGBW screen's custom modes through openCustomMode; the tapped view is not read.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class RGBWCustomModeClickListener implements View.OnClickListener {
    final RGBWActivity activity;

    RGBWCustomModeClickListener(RGBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openCustomMode();
    }
}
