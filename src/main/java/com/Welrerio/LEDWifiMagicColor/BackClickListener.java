/*
 * Keeps the screen it was built with and finishes that screen on any click, so the clicked view is
 * never read.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.app.Activity;
import android.view.View;

/** Closes its screen; the other screens' back listeners are this one under their own names. */
class BackClickListener implements View.OnClickListener {
    BackClickListener(Activity owner) {
        super();
        this.owner = owner;
    }

    final Activity owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
