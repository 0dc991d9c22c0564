/*
 * Background task for SettingDeviceActivity. It reads the owner's device address on the worker
 * thread and reports the result back on the main thread.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.os.AsyncTask;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

/**
 * Sends the wire order off the main thread; checkWireSort reads it back from the controller.
 */
final class WireSortTask extends AsyncTask<Integer, Void, CommandResult> {
    WireSortTask(SettingDeviceActivity owner) {
        super();
        this.owner = owner;
    }

    final SettingDeviceActivity owner;

    @Override
    protected final CommandResult doInBackground(Integer... orders) {
        // Only the first order passed to execute is used.
        return DeviceCommands.checkWireSort(this.owner.device.getAddress(), orders[0]);
    }

    @Override
    protected final void onPostExecute(CommandResult result) {
        this.owner.showWireSortResult(result);
    }
}
