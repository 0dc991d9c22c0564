/*
 * Any button on the port error alert closes the device list screen, because which is not checked.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.DialogInterface;

final class PortErrorListener implements DialogInterface.OnClickListener {
    PortErrorListener(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
