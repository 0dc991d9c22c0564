package com.Welrerio.LEDWifiMagicColor.page;

import com.Welrerio.LEDWifiMagicColor.View.WheelAngleListener;

final class BulbWarmWhiteWheelListener implements WheelAngleListener {
    BulbWarmWhiteWheelListener(BulbWarmWhitePage owner) {
        super();
        this.owner = owner;
    }

    final BulbWarmWhitePage owner;

    @Override
    public final void onHueChanged(int angle) {
        // Angles past 180 fold back, as on the cool-white wheel: 270 acts like 90.
        int folded = angle <= 180 ? angle : 360 - angle;
        this.owner.setWarm((float) folded / 180F);
    }
}
