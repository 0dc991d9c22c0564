/*
 * Splash screen that implements Runnable so it can post itself to a Handler. Its run opens the
 * device list with the action FromStartActivity, then finishes the splash so Back does not return
 * to it.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;

import smb.android.controls.SMBActivityBase;

/**
 * Shows the app name, then opens the device list (at once with quick start, else after 1.5 s).
 */
public class StartActivity extends SMBActivityBase implements Runnable {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // With quick start, run is called directly inside onCreate and nothing is posted.
        if (AppSettings.getInstance().isQuickStart()) {
            run();
        } else {
            new Handler().postDelayed(this, 1500L);
        }
    }

    @Override
    public void run() {
        Intent intent = new Intent(this, DeviceListActivity.class);
        intent.setAction("FromStartActivity");
        startActivity(intent);
        finish();
    }
}
