/*
 * Opens the RGB screen's custom modes through openCustomMode; the tapped view is not read.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class RGBCustomModeClickListener implements View.OnClickListener {
    final RGBActivity activity;

    RGBCustomModeClickListener(RGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openCustomMode();
    }
}
