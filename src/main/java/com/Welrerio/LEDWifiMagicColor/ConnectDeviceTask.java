/*
 * Is executed with the device's address as its first parameter. The query runs in doInBackground,
 * and onPostExecute runs on the main thread and always ends the activity's progress first. The
 * task is also the alert's button listener, so the press on the failure alert comes back to
 * onClick.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.network.DeviceCommands;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * Checks off the main thread that the known device answers at its address. If it does, it is
 * linked and its settings open; if not, an alert whose OK starts a scan.
 */
final class ConnectDeviceTask extends AsyncTask<String, Void, Boolean> implements DialogInterface.OnClickListener {
    ConnectDeviceTask(DeviceListActivity activity, ManagedDevice device) {
        super();
        this.activity = activity;
        this.device = device;
    }

    final DeviceListActivity activity;
    final ManagedDevice device;

    /**
     * The || stops early: getInfo is only tried when getState returned an error, so checking a
     * device costs one query or two.
     */
    @Override
    protected final Boolean doInBackground(String... ips) {
        // An RGBW answers with the 12-byte reply that getInfo reads; the others are read by getState.
        return DeviceCommands.getState(ips[0]).getError() == null || DeviceCommands.getInfo(ips[0]).getError() == null;
    }

    @Override
    protected final void onPostExecute(Boolean answered) {
        this.activity.hideProgress();
        // The device is linked in DeviceManager only when it replied, and before openSettingInit
        // runs.
        if (answered) {
            DeviceManager.getInstance().connect(this.device.getAddress());
            this.activity.openSettingInit(this.device);
        } else {
            // The message names the address that was tried, and passing this makes any alert
            // button call onClick below.
            this.activity.showAlert(this.activity.getString(R.string.devlist_connect_failed),
                    this.activity.getString(R.string.devlist_no_answer, this.device.getAddress()), this);
        }
    }

    /**
     * Which button was pressed is not checked; any of them starts a new scan.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.startScan();
    }
}
