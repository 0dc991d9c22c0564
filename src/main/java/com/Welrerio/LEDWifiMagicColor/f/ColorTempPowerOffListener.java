/*
 * Handles the off button of ColorTempRingView. It broadcasts CommandBuilder's power-off command,
 * sets powerOn false on the owner's model and highlights the off button. The model is used without
 * a check, so bindState must have run first.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class ColorTempPowerOffListener implements View.OnClickListener {
            ColorTempPowerOffListener(ColorTempRingView owner) {
                super();
                this.owner = owner;
            }

            final ColorTempRingView owner;

            @Override
            public final void onClick(View view) {
                byte[] command = CommandBuilder.powerCommand(false);
                DeviceManager.broadcast(command);
                this.owner.model.setPowerOn(false);
                this.owner.highlightPower(false);
            }
        }
