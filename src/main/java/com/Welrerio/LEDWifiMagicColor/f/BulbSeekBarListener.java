/*
 * Turns moves of the brightness bar on ColorTempBulbView into warm and cool channel levels. Each
 * level is the owner's weight times the bar's percent times 255. Cool is then trimmed so the pair
 * never sums above 255, and the command is broadcast. The light label and the warm and cool labels
 * are refreshed after each send.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.widget.SeekBar;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class BulbSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        BulbSeekBarListener(ColorTempBulbView owner) {
            super();
            this.owner = owner;
        }

        final ColorTempBulbView owner;

        @Override
        public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            float brightness = this.owner.brightnessBar.getProgress() / 100F;
            // Changes made in code, such as bindState's setProgress, skip the send, so binding a
            // state does not broadcast a command.
            if (fromUser) {
                int warm = Math.round(this.owner.warmWeight * brightness * 255F);
                int cool = Math.round(this.owner.coolWeight * brightness * 255F);
                byte[] command = CommandBuilder.colorTempCommand(warm, warm + cool > 255 ? 255 - warm : cool);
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
                // On release the command for the final position is sent whatever fromUser was.
                // With weights 0.5 and 0.5 at bar 100, warm rounds to 128 and cool to 128, so cool
                // is trimmed to 127.
                float brightness = this.owner.brightnessBar.getProgress() / 100F;
                int warm = Math.round(this.owner.warmWeight * brightness * 255F);
                int cool = Math.round(this.owner.coolWeight * brightness * 255F);
                byte[] command = CommandBuilder.colorTempCommand(warm, warm + cool > 255 ? 255 - warm : cool);
                DeviceManager.broadcast(command);
                this.owner.lightValue.setText(String.valueOf(this.owner.brightnessBar.getProgress()));
                this.owner.updateLabels(this.owner.warmWeight, this.owner.coolWeight, brightness);
        }
    }
