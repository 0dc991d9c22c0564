/*
 * Apply button handler of the device settings screen: each click calls the owner's applyWireSort.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class WireSortClickListener implements View.OnClickListener {
    WireSortClickListener(SettingDeviceActivity owner) {
        super();
        this.owner = owner;
    }

    final SettingDeviceActivity owner;

    @Override
    public final void onClick(View view) {
        this.owner.applyWireSort();
    }
}
