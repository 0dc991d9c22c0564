/*
 * Item tap handler for the Settings device list: opens the settings of the device at the tapped
 * position.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;
import android.widget.AdapterView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

final class SettingDeviceClickListener implements AdapterView.OnItemClickListener {
    SettingDeviceClickListener(SettingActivity owner) {
        super();
        this.owner = owner;
    }

    final SettingActivity owner;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the owner's devices list directly, so that list must keep the same
        // order as the adapter's rows.
        this.owner.openDeviceSetting((ManagedDevice) this.owner.devices.get(position));
    }
}
