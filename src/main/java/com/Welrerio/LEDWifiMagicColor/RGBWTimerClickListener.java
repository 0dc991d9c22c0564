/*
 * Passes the chosen address to TimerActivity in the "ip" extra, the same key the load tasks use
 * for the control screens.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.view.View;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * Opens the timer screen for the screen's ip, else for the first selected device.
 */
final class RGBWTimerClickListener implements View.OnClickListener {
    final RGBWActivity activity;

    RGBWTimerClickListener(RGBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String ip = activity.ip;
        // When the screen has no ip, this relies on at least one selected device and uses the
        // first entry of getVisibleDevices.
        if (ip == null) {
            ip = ((ManagedDevice) DeviceManager.getInstance().getVisibleDevices().get(0)).getAddress();
        }
        Intent intent = new Intent(activity, TimerActivity.class);
        intent.putExtra("ip", ip);
        activity.startActivity(intent);
    }
}
