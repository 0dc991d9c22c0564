/*
 * Maps a wheel angle on ColorTempRingView to warm and cool weights. It saves them on the owner for
 * the bar listener, updates the labels and broadcasts the weighted levels without clamping.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import com.Welrerio.LEDWifiMagicColor.View.WheelAngleListener;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class ColorTempWheelListener implements WheelAngleListener {
        ColorTempWheelListener(ColorTempRingView owner) {
            super();
            this.owner = owner;
        }

        final ColorTempRingView owner;

        @Override
        public final void onHueChanged(int angle) {
            float ratio;
            // Past 180 the angle is mirrored, so 270 counts like 90 and both give ratio 0.5. Angle
            // 0 is all warm and 180 all cool.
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
            // With the bar at 80 and angle 135, warm is round(51) = 51 and cool is round(153) =
            // 153.
            int warm = Math.round(this.owner.warmWeight * brightness * 255F);
            int cool = Math.round(this.owner.coolWeight * brightness * 255F);
            byte[] command = CommandBuilder.colorTempCommand(warm, cool);
            DeviceManager.broadcast(command);
        }
    }
