/*
 * Saves the quick start box's checked state at every tap, which has already flipped it, so the
 * setting follows the box at once.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;

final class QuickStartClickListener implements View.OnClickListener {
    QuickStartClickListener(SettingActivity owner) {
        super();
        this.owner = owner;
    }

    final SettingActivity owner;

    @Override
    public final void onClick(View view) {
        AppSettings.getInstance().setQuickStart(this.owner.quickStartCheckBox.isChecked());
    }
}
