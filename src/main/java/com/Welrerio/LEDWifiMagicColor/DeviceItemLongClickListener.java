/*
 * A long press opens the rename dialog for the device at that position in the activity's devices
 * list.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;
import android.widget.AdapterView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

final class DeviceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    DeviceItemLongClickListener(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.showRenameDialog((ManagedDevice) this.activity.devices.get(position));
        // Returning true consumes the long press, so Android does not deliver a normal item click
        // after it.
        return true;
    }
}
