/*
 * Turns every device on through DeviceListActivity's static switchAllDevices; the activity passed
 * in is not kept.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class AllOnClickListener implements View.OnClickListener {
    AllOnClickListener(DeviceListActivity activity) {
        super();
    }

    @Override
    public final void onClick(View view) {
        DeviceListActivity.switchAllDevices(true);
    }
}
