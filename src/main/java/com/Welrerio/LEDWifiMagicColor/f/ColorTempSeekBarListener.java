/*
 * Turns moves of the brightness bar on ColorTempRingView into warm and cool levels. Each level is
 * the owner's weight times the bar percent times 255. The levels are broadcast as they are
 * rounded, and then the light, warm and cool labels are refreshed from the same values.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.widget.SeekBar;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class ColorTempSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        ColorTempSeekBarListener(ColorTempRingView owner) {
            super();
            this.owner = owner;
        }

        final ColorTempRingView owner;

        @Override
        public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            float brightness = this.owner.brightnessBar.getProgress() / 100F;
            // Only user drags send a command, so setProgress calls from bindState do not broadcast
            // anything.
            if (fromUser) {
                int warm = Math.round(this.owner.warmWeight * brightness * 255F);
                int cool = Math.round(this.owner.coolWeight * brightness * 255F);
                byte[] command = CommandBuilder.colorTempCommand(warm, cool);
                DeviceManager.broadcast(command);
                this.owner.lightValue.setText(String.valueOf(this.owner.brightnessBar.getProgress()));
                this.owner.updateLabels(this.owner.warmWeight, this.owner.coolWeight, brightness);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar bar) {
                // Release sends the final position again regardless of fromUser. With bar 50 and
                // weights 1 and 0, warm is round(127.5) = 128 and cool is 0, and the labels show
                // 50 and 0.
                float brightness = this.owner.brightnessBar.getProgress() / 100F;
                int warm = Math.round(this.owner.warmWeight * brightness * 255F);
                int cool = Math.round(this.owner.coolWeight * brightness * 255F);
                byte[] command = CommandBuilder.colorTempCommand(warm, cool);
                DeviceManager.broadcast(command);
                this.owner.lightValue.setText(String.valueOf(this.owner.brightnessBar.getProgress()));
                this.owner.updateLabels(this.owner.warmWeight, this.owner.coolWeight, brightness);
        }
    }
