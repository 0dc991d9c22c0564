/*
 * Click handler for the run toggle of DynamicColorTempPage. It broadcasts a run command for the
 * toggle's new state and records nothing in the page's state.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.view.View;

import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

final class RunToggleClickListener implements View.OnClickListener {
    RunToggleClickListener(DynamicColorTempPage owner) {
        super();
        this.owner = owner;
    }

    final DynamicColorTempPage owner;

    @Override
    public final void onClick(View view) {
        // ToggleButton flips its checked state before onClick runs, so this sends the state the
        // user just switched to.
        byte[] command = CommandBuilder.runCommand(this.owner.runToggle.isChecked());
        // runCommand(true) gives CC 21 33 and runCommand(false) gives CC 20 33.
        DeviceManager.broadcast(command);
    }
}
