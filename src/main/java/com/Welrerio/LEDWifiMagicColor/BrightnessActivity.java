/*
 * Shows a BrightnessState on two pages held in a ViewFlipper: a color page at child 0 and a
 * dynamic page at child 1. The state comes from the launching intent. The static show methods
 * switch the flipper child, rebind the shared state to that page and check the matching segment,
 * keeping the three in step. The back and mode listener classes are handed this activity. If no
 * DeviceManager instance exists, the screen goes to DeviceListActivity and nothing is set up.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.Welrerio.LEDWifiMagicColor.Model.BrightnessState;
import com.Welrerio.LEDWifiMagicColor.View.SegmentedRadioGroup;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.page.BrightnessColorPage;
import com.Welrerio.LEDWifiMagicColor.f.BrightnessDynamicView;

import smb.android.controls.SMBActivityBase;

public class BrightnessActivity extends SMBActivityBase {
	ViewFlipper flipper;
	Button backButton;
    TextView titleView;
    SegmentedRadioGroup modeGroup;

    BrightnessColorPage colorPage;
    BrightnessDynamicView dynamicPage;
    
    BrightnessState deviceState;

	String ip="";
	
	/**
	 * Index 0 is the color page only because onCreate adds it to the flipper first. Changing the
	 * add order would point these indexes at the wrong page.
	 */
	static void showColorPage(BrightnessActivity activity) {
		activity.flipper.setDisplayedChild(0);
		// Both pages are bound to the same deviceState reference, and this rebinds it on every
		// switch.
		activity.colorPage.bindState(activity.deviceState);
		activity.modeGroup.check(R.id_activity_brightness.rdbtnColor);
	}
	
	static void showDynamicPage(BrightnessActivity activity) {
		activity.flipper.setDisplayedChild(1);
		activity.dynamicPage.bindState(activity.deviceState);
		activity.modeGroup.check(R.id_activity_brightness.rdbtnDynamic);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brightness);
		// With no DeviceManager the activity finishes early. CLEAR_TOP drops anything above an
		// existing DeviceListActivity, and the return skips all view setup, so every field below
		// stays null.
		if(DeviceManager.getInstance()==null){
			Intent intent=new Intent(this, DeviceListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
			return;
		}
		
		flipper = (ViewFlipper) this.findViewById(R.id_activity_brightness.viewFlipper1);
		backButton = (Button)this.findViewById(R.id_activity_brightness.btnBack);
        titleView = (TextView)this.findViewById(R.id_activity_brightness.tvTitle);
		modeGroup = (SegmentedRadioGroup)this.findViewById(R.id_activity_brightness.segment_Group);
		colorPage=new BrightnessColorPage(this);
		flipper.addView(colorPage.getView());
		
		dynamicPage = new BrightnessDynamicView(this);
		flipper.addView(dynamicPage.getView());
		
		backButton.setOnClickListener(new BrightnessBackListener(this));
		// The default segment is checked before the listener is attached, so this first selection
		// fires no mode change.
		modeGroup.check(R.id_activity_brightness.rdbtnColor);
		modeGroup.setOnCheckedChangeListener(new BrightnessModeListener(this));
		// A missing extra falls back to a default BrightnessState, so the pages never get a null
		// state.
		deviceState=(BrightnessState) getIntent().getSerializableExtra("LEDDeviceStateInfo");
		if(deviceState==null){
			deviceState=new BrightnessState();
		}
		// ip becomes null when the intent has no "ip" extra, replacing the empty-string default.
		ip=getIntent().getStringExtra("ip");
		titleView.setText("");
		colorPage.bindState(deviceState);
		dynamicPage.bindState(deviceState);
	}
	
	protected void onDestroy() {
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
