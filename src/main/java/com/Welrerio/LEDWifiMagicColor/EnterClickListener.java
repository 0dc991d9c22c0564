/*
 * Calls the device list's enterControl when the enter button is tapped; the tapped view is not
 * read.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class EnterClickListener implements View.OnClickListener {
    EnterClickListener(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.enterControl();
    }
}
