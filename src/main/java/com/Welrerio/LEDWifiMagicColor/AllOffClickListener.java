/*
 * Turns every device off through DeviceListActivity's static switchAllDevices; the activity passed
 * in is not kept.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class AllOffClickListener implements View.OnClickListener {
    AllOffClickListener(DeviceListActivity activity) {
        super();
    }

    @Override
    public final void onClick(View view) {
        DeviceListActivity.switchAllDevices(false);
    }
}
