package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class BulbBackListener implements View.OnClickListener {
    BulbBackListener(ColorTempActivityBulb owner) {
        super();
        this.owner = owner;
    }

    final ColorTempActivityBulb owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
