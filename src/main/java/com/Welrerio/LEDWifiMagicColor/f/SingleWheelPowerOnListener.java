/*
 * Handles the on button of SingleWheelView. It broadcasts the power-on command, marks the owner's
 * model as on and highlights the on button. model must already be set by bindState.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class SingleWheelPowerOnListener implements View.OnClickListener {
        SingleWheelPowerOnListener(SingleWheelView owner) {
            super();
            this.owner = owner;
        }

        final SingleWheelView owner;

        @Override
        public final void onClick(View view) {
            byte[] command = CommandBuilder.powerCommand(true);
            DeviceManager.broadcast(command);
            this.owner.model.setPowerOn(true);
            this.owner.highlightPower(true);

        }
    }
