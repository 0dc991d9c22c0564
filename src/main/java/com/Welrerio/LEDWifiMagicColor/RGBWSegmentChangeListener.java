/*
 * Maps the RGBW screen's three segment buttons to its colour, warm-white and built-in pages. Other
 * ids, such as the -1 of a cleared group, change nothing.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.widget.RadioGroup;

final class RGBWSegmentChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RGBWActivity activity;

    RGBWSegmentChangeListener(RGBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id_activity_rgbw.rdbtnColor) {
            activity.showColorPage();
        } else if (checkedId == R.id_activity_rgbw.rdbtnWarmWhite) {
            activity.showWarmWhitePage();
        } else if (checkedId == R.id_activity_rgbw.rdbtnBuiltIn) {
            activity.showBuiltInPage();
        }
    }
}
