package com.Welrerio.LEDWifiMagicColor.page;

import android.view.View;

final class BulbWarmWhitePowerListener implements View.OnClickListener {
    BulbWarmWhitePowerListener(BulbWarmWhitePage owner, boolean on) {
        super();
        this.owner = owner;
        this.on = on;
    }

    final BulbWarmWhitePage owner;
    final boolean on;

    @Override
    public final void onClick(View view) {
        this.owner.setPower(this.on);
    }
}
