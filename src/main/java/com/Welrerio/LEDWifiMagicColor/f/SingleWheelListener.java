/*
 * Turns a wheel angle on SingleWheelView into one cool-white level. It broadcasts that level
 * through DeviceManager's broadcastVisible with warm fixed at 0, stores it in the owner's model
 * and shows it as brightness.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import com.Welrerio.LEDWifiMagicColor.View.WheelAngleListener;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class SingleWheelListener implements WheelAngleListener {
        SingleWheelListener(SingleWheelView owner) {
            super();
            this.owner = owner;
        }

        final SingleWheelView owner;

        @Override
        public final void onHueChanged(int angle) {
            float ratio;
            if (angle <= 180) {
                ratio = angle / 180F;
            } else {
                int mirrored = 180 - (angle - 180);
                ratio = mirrored / 180F;
            }
            // Angle 90 or 270 gives ratio 0.5, so the level is round(127.5) = 128 and the label
            // shows 50. The model must be bound first, since it is written below.
            int level = Math.round(255F * ratio);
            byte[] command = CommandBuilder.colorTempCommand(0, level);
            DeviceManager.getInstance().broadcastVisible(command);
            this.owner.model.setCoolWhite(level);
            this.owner.showBrightness(ratio);
        }
    }
