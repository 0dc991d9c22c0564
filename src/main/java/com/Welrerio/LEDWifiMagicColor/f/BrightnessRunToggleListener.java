/*
 * Click handler for the owner's run toggle. It reads the toggle's checked state, broadcasts the
 * matching run command to the devices, and then records the same value in the owner's state.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class BrightnessRunToggleListener implements View.OnClickListener {
    BrightnessRunToggleListener(BrightnessDynamicView owner) {
        super();
        this.owner = owner;
    }

    final BrightnessDynamicView owner;

    @Override
    public final void onClick(View view) {
        // The toggle has already flipped, so this sends and records the state just chosen.
        boolean run = this.owner.runToggle.isChecked();
        DeviceManager.broadcast(CommandBuilder.runCommand(run));
        // The owner's state must already be bound, because it is written after the broadcast has
        // gone out.
        this.owner.state.setRunning(run);
    }
}
