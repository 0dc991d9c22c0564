/*
 * RGBW version of the RGB control screen. It uses the same three-page ViewFlipper and segment
 * switching but holds a DeviceInfo state and adds a timer button. Unlike RGBActivity, it builds
 * its pages before checking for a DeviceManager, so warmWhitePage exists when onDestroy releases
 * it, even after a redirect. It then checks the visible devices' versions to decide whether the
 * timer and advanced modes are offered, and hides the timer button when the timer is not. The rest
 * of its setup goes to RGBWInitRunnable after 500 ms.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.Welrerio.LEDWifiMagicColor.Model.DeviceInfo;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.View.SegmentedRadioGroup;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.page.BuiltInModePage;
import com.Welrerio.LEDWifiMagicColor.page.RGBWColorPage;
import com.Welrerio.LEDWifiMagicColor.page.WarmWhitePage;

import java.util.ArrayList;

import smb.android.controls.SMBActivityBase;

public class RGBWActivity extends SMBActivityBase {
    Button backButton;
    Button customModeButton;
    Button timerButton;
    ViewFlipper viewFlipper;
    TextView titleText;
    SegmentedRadioGroup segmentGroup;
    RGBWColorPage colorPage;
    BuiltInModePage builtInPage;
    DeviceInfo deviceState;
    WarmWhitePage warmWhitePage;
    String ip = "";
    /**
     * Both flags start true, and onCreate clears each one if any visible device is too old for it.
     */
    boolean timerSupported = true;
    boolean advancedModeSupported = true;

    void showBuiltInPage() {
        viewFlipper.setDisplayedChild(2);
        builtInPage.updateRgbwState(deviceState);
        segmentGroup.check(R.id_activity_rgbw.rdbtnBuiltIn);
        warmWhitePage.onHide();
    }

    void showColorPage() {
        viewFlipper.setDisplayedChild(0);
        // The color page takes the DeviceInfo directly, while the built-in and warm-white pages
        // receive it through updateRgbwState.
        colorPage.updateState(deviceState);
        segmentGroup.check(R.id_activity_rgbw.rdbtnColor);
        warmWhitePage.onHide();
    }

    void openCustomMode() {
        Intent intent = new Intent(this, CustomModeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    void showWarmWhitePage() {
        viewFlipper.setDisplayedChild(1);
        warmWhitePage.updateRgbwState(deviceState);
        segmentGroup.check(R.id_activity_rgbw.rdbtnWarmWhite);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgbw);
        viewFlipper = (ViewFlipper) findViewById(R.id_activity_rgbw.viewFlipper);
        backButton = (Button) findViewById(R.id_activity_rgbw.btnBack);
        customModeButton = (Button) findViewById(R.id_activity_rgbw.btn_CustomMode);
        titleText = (TextView) findViewById(R.id_activity_rgbw.tvTitle);
        segmentGroup = (SegmentedRadioGroup) findViewById(R.id_activity_rgbw.segment_Group);
        timerButton = (Button) findViewById(R.id_activity_rgbw.btnTimer);
        this.colorPage = new RGBWColorPage(this);
        viewFlipper.addView(colorPage.getView());
        // Page order fixes the indices used by the show methods: color is 0, warm white is 1,
        // built-in is 2. The second argument is true here and false in RGBActivity.
        this.warmWhitePage = new WarmWhitePage(this, true);
        viewFlipper.addView(warmWhitePage.getView());
        this.builtInPage = new BuiltInModePage(this);
        viewFlipper.addView(builtInPage.getView());

        backButton.setOnClickListener(new RGBWBackClickListener(this));
        customModeButton.setOnClickListener(new RGBWCustomModeClickListener(this));
        segmentGroup.setOnCheckedChangeListener(new RGBWSegmentChangeListener(this));
        // Without a manager, this returns to the device list like RGBActivity.
        if (DeviceManager.getInstance() == null) {
            Intent intent = new Intent(this, DeviceListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        // The timer listener is attached only once a manager is known to exist.
        timerButton.setOnClickListener(new RGBWTimerClickListener(this));

        deviceState = (DeviceInfo) getIntent().getSerializableExtra("RGBWDeviceStateInfo");
        if (deviceState == null) {
            deviceState = new DeviceInfo();
        }
        ip = getIntent().getStringExtra("ip");
        titleText.setText("");
        {
            // A single old device limits the whole group. The timer needs every visible device
            // above version 1, and advanced mode needs every visible device above version 2. For
            // devices at versions 3 and 2, the timer stays available while advanced mode is turned
            // off. With no visible devices both flags stay true.
            ArrayList<ManagedDevice> devices = DeviceManager.getInstance().getVisibleDevices();

            for (ManagedDevice device : devices) {
                if (device.getVersion() <= 1) {
                    timerSupported = false;
                    break;
                }
            }
            for (ManagedDevice device : devices) {
                if (device.getVersion() <= 2) {
                    advancedModeSupported = false;
                    break;
                }
            }
        }

        if (!timerSupported){
            timerButton.setVisibility(View.GONE);
        }

        new Handler().postDelayed(new RGBWInitRunnable(this), 500);
    }

    @Override
    protected void onDestroy() {
        this.warmWhitePage.release();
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
