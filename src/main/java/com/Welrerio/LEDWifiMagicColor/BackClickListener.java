package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    BackClickListener(CustomModeListActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomModeListActivity owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
