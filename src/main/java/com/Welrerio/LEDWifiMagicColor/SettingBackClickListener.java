/*
 * Back button of the device settings screen; all of its behaviour comes from BackClickListener.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.app.Activity;

final class SettingBackClickListener extends BackClickListener {
    SettingBackClickListener(Activity owner) {
        super(owner);
    }
}
