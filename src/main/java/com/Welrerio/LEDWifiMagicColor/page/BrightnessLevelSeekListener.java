package com.Welrerio.LEDWifiMagicColor.page;

import android.widget.SeekBar;

final class BrightnessLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    BrightnessLevelSeekListener(BrightnessColorPage owner) {
        super();
        this.owner = owner;
    }

    final BrightnessColorPage owner;

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags send; a setProgress from bindState is not echoed to the devices.
        if (fromUser) {
            this.owner.setLevel(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
