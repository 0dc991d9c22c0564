/*
 * Converts a wheel angle on ColorTempBulbView into warm and cool weights. It stores them on the
 * owner, where the seek listener reuses them, then refreshes the labels and broadcasts the clamped
 * channel levels.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import com.Welrerio.LEDWifiMagicColor.View.WheelAngleListener;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class BulbWheelListener implements WheelAngleListener {
        BulbWheelListener(ColorTempBulbView owner) {
            super();
            this.owner = owner;
        }

        final ColorTempBulbView owner;

        @Override
        public final void onHueChanged(int angle) {
            float ratio;
            // Angles above 180 are mirrored, so 90 and 270 both give ratio 0.5. Angle 0 gives all
            // warm and 180 all cool.
            if (angle <= 180) {
                ratio = angle / 180F;
            } else {
                int mirrored = 180 - (angle - 180);
                ratio = mirrored / 180F;
            }
            this.owner.warmWeight = 1.0F - ratio;
            this.owner.coolWeight = ratio;
            float brightness = this.owner.brightnessBar.getProgress() / 100F;
            this.owner.updateLabels(this.owner.warmWeight, this.owner.coolWeight, brightness);
            // With the bar at 80 and angle 135, weights 0.25 and 0.75 give warm 51 and cool 153.
            int warm = Math.round(this.owner.warmWeight * brightness * 255F);
            int cool = Math.round(this.owner.coolWeight * brightness * 255F);
            // 两路之和不超过 255
            byte[] command = CommandBuilder.colorTempCommand(warm, warm + cool > 255 ? 255 - warm : cool);
            DeviceManager.broadcast(command);
        }
    }
