/*
 * Speed bar handler that shows, sends and records the speed the user drags to. The 0-based bar
 * progress becomes a 1-based speed, and it is sent with whatever mode the owner has selected.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.widget.SeekBar;

final class BrightnessSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    BrightnessSpeedSeekListener(BrightnessDynamicView owner) {
        super();
        this.owner = owner;
    }

    final BrightnessDynamicView owner;

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags send; a setProgress from bindState is not echoed to the devices.
        if (fromUser) {
            // The speed is the progress plus one, so progress 0 shows and sends speed 1; bindState
            // subtracts one again when it fills the bar.
            this.owner.speedValue.setText(String.valueOf(progress + 1));
            BrightnessDynamicView.sendSpeed(this.owner.getSelectedMode(), progress + 1);
            // The state is written after sending, so the owner's state must be bound before the
            // user can drag.
            this.owner.state.setSpeed(progress + 1);
        }
    }

    /**
     * Start and stop of a touch send nothing; only the progress changes do.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
