/*
 * Speed slider listener of the custom-mode editor: it copies the slider position into the owner's
 * speed label and, for changes made by the user, resends the colours through sendColors.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.widget.SeekBar;

final class SpeedChangeListener implements SeekBar.OnSeekBarChangeListener {
    SpeedChangeListener(CustomEditModeActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomEditModeActivity owner;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..30 is speed 1..31. Only the user's moves are previewed on the devices.
        this.owner.speedValue.setText(String.valueOf(progress + 1));
        if (fromUser) {
            this.owner.sendColors();
        }
    }

    /**
     * Touch start and touch end need no action, because every change already arrives through
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
