/*
 * Maps the RGB screen's three segment buttons to its colour, warm-white and built-in pages. Other
 * ids, such as the -1 of a cleared group, change nothing.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.widget.RadioGroup;

final class RGBSegmentChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RGBActivity activity;

    RGBSegmentChangeListener(RGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id_activity_rgb.rdbtnColor) {
            activity.showColorPage();
        } else if (checkedId == R.id_activity_rgb.rdbtnWarmWhite) {
            activity.showWarmWhitePage();
        } else if (checkedId == R.id_activity_rgb.rdbtnBuiltIn) {
            activity.showBuiltInPage();
        }
    }
}
