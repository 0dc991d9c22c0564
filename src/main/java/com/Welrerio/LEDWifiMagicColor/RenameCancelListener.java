package com.Welrerio.LEDWifiMagicColor;

import android.content.DialogInterface;

final class RenameCancelListener implements DialogInterface.OnClickListener {
    RenameCancelListener(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
