package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

final class GradualModeClickListener implements View.OnClickListener {
    GradualModeClickListener(DynamicColorTempPage owner) {
        super();
        this.owner = owner;
    }

    final DynamicColorTempPage owner;

    @Override
    public final void onClick(View view) {
        // Unchecks every button except gradualButton, then resends the selected mode with the bar
        // speed shifted up by one.
        this.owner.strobeButton.setChecked(false);
        this.owner.thirdButton.setChecked(false);
        this.owner.fourthButton.setChecked(false);
        DynamicColorTempPage.sendSpeed(this.owner.getSelectedMode(), this.owner.speedBar.getProgress() + 1);
    }
}
