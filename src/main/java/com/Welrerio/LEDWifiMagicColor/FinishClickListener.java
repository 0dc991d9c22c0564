/*
 * Reads the explain screen's check box and its openFromSetting flag, and finishes that screen as
 * the last step in both cases.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.view.View;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;

/**
 * A ticked box stops the explain screen at later launches. Opened from settings it just closes;
 * otherwise the start screen follows.
 */
final class FinishClickListener implements View.OnClickListener {
    FinishClickListener(NewAppExplainActivity activity) {
        super();
        this.activity = activity;
    }

    final NewAppExplainActivity activity;

    @Override
    public final void onClick(View view) {
        if (this.activity.explainCheckBox.isChecked()) {
            // Stores false under "NEW_APP_EXPLAIN". Because getBoolean reads a missing key as
            // true, leaving the box unticked lets the screen show again next time.
            AppSettings.getInstance().setBoolean("NEW_APP_EXPLAIN", false);
        }
        if (!this.activity.openFromSetting) {
            // StartActivity is launched only for a normal launch; when the screen was opened from
            // settings, finishing returns to settings.
            this.activity.startActivity(new Intent(this.activity, StartActivity.class));
        }
        this.activity.finish();
    }
}
