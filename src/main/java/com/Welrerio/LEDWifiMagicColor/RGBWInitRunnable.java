/*
 * Must run after the RGBW screen's deviceState has been set, because it reads that state's mode.
 */
package com.Welrerio.LEDWifiMagicColor;

/**
 * Shows the colour page for mode 0 (a static colour), else the built-in mode page.
 */
final class RGBWInitRunnable implements Runnable {
    final RGBWActivity activity;

    RGBWInitRunnable(RGBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.deviceState.getMode() == 0) {
            activity.showColorPage();
        } else {
            activity.showBuiltInPage();
        }
    }
}
