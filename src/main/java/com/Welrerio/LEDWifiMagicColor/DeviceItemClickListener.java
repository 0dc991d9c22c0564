/*
 * Toggles the visible flag on the entry of the activity's devices list at the tapped position,
 * then always refreshes the view state, even when the tap changed nothing.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;
import android.widget.AdapterView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

import java.util.ArrayList;

/**
 * Selects or unselects a connected device, but only one of the kind already selected.
 */
final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    DeviceItemClickListener(DeviceListActivity activity) {
        super();
        this.activity = activity;
    }

    final DeviceListActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ManagedDevice device = (ManagedDevice) this.activity.devices.get(position);
        ArrayList visibleDevices = DeviceManager.getInstance().getVisibleDevices();
        // The first visible device fixes the kind. With an RGB selected, tapping a connected RGBW
        // does nothing, and tapping the selected RGB again unselects it. A device that is not
        // connected never toggles.
        if (device.status == ManagedDevice.STATUS_CONNECTED && (visibleDevices.isEmpty()
                || ((ManagedDevice) visibleDevices.get(0)).getDeviceType() == device.getDeviceType())) {
            device.visible = !device.visible;
        }
        this.activity.updateViewState();
    }
}
