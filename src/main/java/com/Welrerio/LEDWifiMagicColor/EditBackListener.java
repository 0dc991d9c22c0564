package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class EditBackListener implements View.OnClickListener {
    EditBackListener(CustomEditModeActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomEditModeActivity owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
