/*
 * Handles the on button of ColorTempBulbView. It broadcasts the power-on command, records powerOn
 * true in the owner's model and then highlights the on button. The model must already be bound
 * through bindState.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class BulbPowerOnListener implements View.OnClickListener {
        BulbPowerOnListener(ColorTempBulbView owner) {
            super();
            this.owner = owner;
        }

        final ColorTempBulbView owner;

        @Override
        public final void onClick(View view) {
            byte[] command = CommandBuilder.powerCommand(true);
            DeviceManager.broadcast(command);
            this.owner.model.setPowerOn(true);
            this.owner.highlightPower(true);
        }
    }
