/*
 * Cancel button of the rename dialog: closes the dialog and leaves the device's name as it was.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.DialogInterface;

final class RenameCancelListener implements DialogInterface.OnClickListener {
    RenameCancelListener(DeviceListActivity activity) {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
