/*
 * Picks the bulb colour-temperature screen's CCT, cool-white or warm-white page from the checked
 * radio button, by passing the owner to static methods of ColorTempActivityBulb.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.widget.RadioGroup;

final class BulbModeListener implements RadioGroup.OnCheckedChangeListener {
    BulbModeListener(ColorTempActivityBulb owner) {
        super();
        this.owner = owner;
    }

    final ColorTempActivityBulb owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three ids are tested in turn; any other id, such as -1 from a cleared group, falls
        // through and changes nothing.
        if (checkedId == R.id_activity_colortemp_bulb.rdbtnCCT) {
            ColorTempActivityBulb.showCctPage(this.owner);
        } else if (checkedId == R.id_activity_colortemp_bulb.rdbtnCW) {
            ColorTempActivityBulb.showCoolWhitePage(this.owner);
        } else if (checkedId == R.id_activity_colortemp_bulb.rdbtnWW) {
            ColorTempActivityBulb.showWarmWhitePage(this.owner);
        }
    }
}
