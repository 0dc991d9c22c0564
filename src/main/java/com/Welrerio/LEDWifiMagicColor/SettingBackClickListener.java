package com.Welrerio.LEDWifiMagicColor;

import android.app.Activity;
import android.view.View;

final class SettingBackClickListener implements View.OnClickListener {
    SettingBackClickListener(Activity owner) {
        super();
        this.owner = owner;
    }

    final Activity owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
