/*
 * Settings button handler on the device list: each click calls the activity's openSettings and
 * keeps no state.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    SettingsClickListener(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.openSettings();
    }
}
