/*
 * OK button of the rename dialog: hands the typed text to the activity's renameDevice, together
 * with the device the listener was built for.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.DialogInterface;
import android.widget.EditText;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

final class RenameConfirmListener implements DialogInterface.OnClickListener {
    RenameConfirmListener(DeviceListActivity activity, EditText edit, ManagedDevice device) {
        super();
        this.activity = activity;
        this.edit = edit;
        this.device = device;
    }

    final DeviceListActivity activity;
    final EditText edit;
    final ManagedDevice device;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The text is read when the button is clicked, so every edit made up to that moment is
        // included.
        this.activity.renameDevice(this.device, this.edit.getText().toString());
    }
}
