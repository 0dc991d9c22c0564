/*
 * Mode switch listener of BrightnessDynamicView: on each change it sends the selected mode
 * together with the slider's speed, and stores both in the owner's state.
 */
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
        // Slider progress starts at zero, so progress 0 is sent as speed 1.
        int mode = this.owner.getSelectedMode(), speed = this.owner.speedBar.getProgress() + 1;
        BrightnessDynamicView.sendSpeed(mode, speed);
        this.owner.state.setMode(mode);
        this.owner.state.setSpeed(speed);
    }
}
