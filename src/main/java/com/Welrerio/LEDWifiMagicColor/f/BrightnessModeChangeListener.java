package com.Welrerio.LEDWifiMagicColor.f;

import android.widget.RadioGroup;

final class BrightnessModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    BrightnessModeChangeListener(BrightnessDynamicView owner) {
        super();
        this.owner = owner;
    }

    final BrightnessDynamicView owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BrightnessDynamicView.sendSpeed(this.owner.getSelectedMode(), this.owner.speedBar.getProgress() + 1);
    }
}
