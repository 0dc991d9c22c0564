/*
 * Hosts the RGB control screen as three pages in a ViewFlipper, switched by a segmented radio
 * group. Each show method picks a flipper child by index, pushes the shared deviceState into that
 * page and checks the matching segment. Switching to the color or built-in page calls the
 * warm-white page's onHide. onCreate returns to the device list when there is no DeviceManager.
 * Otherwise it reads the state and IP from the intent and defers the rest of its setup by 500 ms
 * to RGBInitRunnable.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.Welrerio.LEDWifiMagicColor.Model.LightState;
import com.Welrerio.LEDWifiMagicColor.View.SegmentedRadioGroup;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.page.BuiltInModePage;
import com.Welrerio.LEDWifiMagicColor.page.RGBColorPage;
import com.Welrerio.LEDWifiMagicColor.page.WarmWhitePage;

import smb.android.controls.SMBActivityBase;

public class RGBActivity extends SMBActivityBase {
    Button backButton;
    Button customModeButton;
    ViewFlipper viewFlipper;
    TextView titleText;
    SegmentedRadioGroup segmentGroup;
    RGBColorPage colorPage;
    BuiltInModePage builtInPage;
    /**
     * Shared light state handed to whichever page is shown. It comes from the intent, or from a
     * fresh LightState when the extra is absent.
     */
    LightState deviceState;
    WarmWhitePage warmWhitePage;
    /**
     * Starts empty, but onCreate overwrites it with the intent's ip extra, which is null when the
     * caller sent none. openCustomMode passes it on.
     */
    String ip = "";

    void showBuiltInPage() {
        // Index 2 refers to the built-in page only because that page was the third view added in
        // onCreate.
        viewFlipper.setDisplayedChild(2);
        builtInPage.updateState(deviceState);
        segmentGroup.check(R.id_activity_rgb.rdbtnBuiltIn);
        warmWhitePage.onHide();
    }

    void showColorPage() {
        viewFlipper.setDisplayedChild(0);
        colorPage.updateState(deviceState);
        segmentGroup.check(R.id_activity_rgb.rdbtnColor);
        warmWhitePage.onHide();
    }

    void openCustomMode() {
        Intent intent = new Intent(this, CustomModeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * No onHide call here, since this is the page being shown.
     */
    void showWarmWhitePage() {
        viewFlipper.setDisplayedChild(1);
        warmWhitePage.updateState(deviceState);
        segmentGroup.check(R.id_activity_rgb.rdbtnWarmWhite);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgb);
        final DeviceManager deviceManager = DeviceManager.getInstance();
        if (deviceManager == null) {
            Intent deviceListActivity = new Intent(RGBActivity.this, DeviceListActivity.class);
            // CLEAR_TOP returns to an existing device list instance instead of stacking a new one,
            // and finish removes this screen.
            deviceListActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(deviceListActivity);
            finish();
        } else {
            viewFlipper = (ViewFlipper) findViewById(R.id_activity_rgb.viewFlipper);
            backButton = (Button) findViewById(R.id_activity_rgb.btnBack);
            customModeButton = (Button) findViewById(R.id_activity_rgb.btn_CustomMode);
            titleText = (TextView) findViewById(R.id_activity_rgb.tvTitle);
            segmentGroup = (SegmentedRadioGroup) findViewById(R.id_activity_rgb.segment_Group);
            // The order of addView calls fixes the flipper indices: color is 0, warm white is 1,
            // built-in is 2.
            this.colorPage = new RGBColorPage(this);
            viewFlipper.addView(colorPage.getView());
            this.warmWhitePage = new WarmWhitePage(this, false);
            viewFlipper.addView(warmWhitePage.getView());
            this.builtInPage = new BuiltInModePage(this);
            viewFlipper.addView(builtInPage.getView());

            backButton.setOnClickListener(new RGBBackClickListener(this));
            customModeButton.setOnClickListener(new RGBCustomModeClickListener(this));
            segmentGroup.setOnCheckedChangeListener(new RGBSegmentChangeListener(this));

            deviceState = (LightState) getIntent().getSerializableExtra("LEDDeviceStateInfo");
            if (deviceState == null) {
                deviceState = new LightState();
            }
            ip = getIntent().getStringExtra("ip");
            titleText.setText("");
            // The remaining setup runs 500 ms later on the current thread's looper, after the
            // layout and pages exist.
            new Handler().postDelayed(new RGBInitRunnable(this), 500L);
        }
    }

    @Override
    protected void onDestroy() {
        // the pages are not created when onCreate redirected to the device list
        if (this.warmWhitePage != null) {
            this.warmWhitePage.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
