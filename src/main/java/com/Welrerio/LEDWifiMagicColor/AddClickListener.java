/*
 * Opens the owning list screen's custom-mode editor through openEditor when the add button is
 * tapped; the tapped view is not read.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class AddClickListener implements View.OnClickListener {
    AddClickListener(CustomModeListActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomModeListActivity owner;

    @Override
    public final void onClick(View view) {
        this.owner.openEditor();
    }
}
