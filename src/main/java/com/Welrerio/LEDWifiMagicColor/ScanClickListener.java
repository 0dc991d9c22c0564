/*
 * Scan button handler on the device list: each click calls the activity's startScan and keeps no
 * state of its own.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class ScanClickListener implements View.OnClickListener {
    ScanClickListener(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startScan();
    }
}
