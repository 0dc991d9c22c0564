/*
 * Each subclass picks the query in load and passes the screen class and extra key to the
 * constructor. The task is executed with the ip as its first parameter. doInBackground stores that
 * ip in a field for onPostExecute, which runs on the main thread and always hides the activity's
 * progress first.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.AsyncTask;

import com.Welrerio.LEDWifiMagicColor.network.CommandResult;

import java.io.Serializable;

/**
 * Reads one device's state off the main thread, then opens the control screen with it (extras
 * stateKey and "ip"), or shows the error.
 */
abstract class LoadStateTask extends AsyncTask<String, Void, CommandResult> {
    LoadStateTask(DeviceListActivity activity, Class screen, String stateKey) {
        super();
        this.activity = activity;
        this.screen = screen;
        this.stateKey = stateKey;
    }

    final DeviceListActivity activity;
    final Class screen;
    final String stateKey;
    /**
     * Written on the background thread and read later in onPostExecute; AsyncTask orders the two
     * steps.
     */
    String ip;

    abstract CommandResult load(String ip);

    @Override
    protected final CommandResult doInBackground(String... ips) {
        this.ip = ips[0];
        return load(this.ip);
    }

    @Override
    protected final void onPostExecute(CommandResult result) {
        this.activity.hideProgress();
        // On an error, the error text goes straight into the alert and no screen opens.
        if (result.getError() != null) {
            this.activity.showAlert(this.activity.getString(R.string.devlist_load_error), result.getError(), null);
        } else {
            Intent intent = new Intent(this.activity, this.screen);
            // getData must return a Serializable object, or this cast throws.
            intent.putExtra(this.stateKey, (Serializable) result.getData());
            intent.putExtra("ip", this.ip);
            this.activity.startActivity(intent);
        }
    }
}
