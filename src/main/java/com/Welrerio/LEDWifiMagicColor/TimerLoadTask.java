/*
 * Fetches a controller's timers off the main thread. doInBackground calls DeviceCommands.getTimers
 * with the first ip given to execute, and onPostExecute hands the result to the activity on the
 * main thread.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.os.AsyncTask;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;

final class TimerLoadTask extends AsyncTask<String, Void, CommandResult> {
    final TimerActivity activity;

    TimerLoadTask(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final CommandResult doInBackground(String... ips) {
        return DeviceCommands.getTimers(ips[0]);
    }

    @Override
    protected final void onPostExecute(CommandResult result) {
        activity.showTimers(result);
    }
}
