/*
 * Save button handler: hands its owning custom-mode editor to the static
 * CustomEditModeActivity.saveMode, which does the saving.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    SaveClickListener(CustomEditModeActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomEditModeActivity owner;

    @Override
    public final void onClick(View view) {
        CustomEditModeActivity.saveMode(this.owner);
    }
}
