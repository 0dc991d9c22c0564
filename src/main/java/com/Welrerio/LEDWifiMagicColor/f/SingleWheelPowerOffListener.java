/*
 * Click handler for a power-off button. It broadcasts the power-off command, records power off in
 * the owner's model, and then passes false to the owner's highlightPower.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class SingleWheelPowerOffListener implements View.OnClickListener {
        SingleWheelPowerOffListener(SingleWheelView owner) {
            super();
            this.owner = owner;
        }

        final SingleWheelView owner;

        @Override
        public final void onClick(View view) {
            // The command goes out before the model is touched, so it is sent even if the model
            // step then fails.
            DeviceManager.broadcast(CommandBuilder.powerCommand(false));
            // The model must already be bound by bindState.
            this.owner.model.setPowerOn(false);
            this.owner.highlightPower(false);
        }
    }
