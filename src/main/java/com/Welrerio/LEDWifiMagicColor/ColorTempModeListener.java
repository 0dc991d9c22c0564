/*
 * Switches the colour-temperature screen between its colour and dynamic pages when the checked
 * radio button changes, by passing the owner to static methods of ColorTempActivity.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.widget.RadioGroup;

final class ColorTempModeListener implements RadioGroup.OnCheckedChangeListener {
    ColorTempModeListener(ColorTempActivity owner) {
        super();
        this.owner = owner;
    }

    final ColorTempActivity owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as the -1 of a cleared group, leaves the page as it is.
        if (checkedId == R.id_activity_colortemp.rdbtnColor) {
            ColorTempActivity.showColorPage(this.owner);
        } else if (checkedId == R.id_activity_colortemp.rdbtnDynamic) {
            ColorTempActivity.showDynamicPage(this.owner);
        }
    }
}
