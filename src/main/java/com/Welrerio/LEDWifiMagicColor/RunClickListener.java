/*
 * Run toggle handler: passes whether the owner's run toggle is checked to the static
 * CustomEditModeActivity.sendRun.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class RunClickListener implements View.OnClickListener {
    RunClickListener(CustomEditModeActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomEditModeActivity owner;

    @Override
    public final void onClick(View view) {
        CustomEditModeActivity.sendRun(this.owner.runToggle.isChecked());
    }
}
