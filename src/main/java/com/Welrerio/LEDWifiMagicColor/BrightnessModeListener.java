/*
 * Switches the brightness screen between its colour and dynamic pages when the checked radio
 * button changes, by passing the owner to static methods of BrightnessActivity.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.widget.RadioGroup;

final class BrightnessModeListener implements RadioGroup.OnCheckedChangeListener {
    BrightnessModeListener(BrightnessActivity owner) {
        super();
        this.owner = owner;
    }

    final BrightnessActivity owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as the -1 a RadioGroup reports when cleared, leaves the page as it
        // is.
        if (checkedId == R.id_activity_brightness.rdbtnColor) {
            BrightnessActivity.showColorPage(this.owner);
        } else if (checkedId == R.id_activity_brightness.rdbtnDynamic) {
            BrightnessActivity.showDynamicPage(this.owner);
        }
    }
}
