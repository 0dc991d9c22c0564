/*
 * Controls a bulb's white channels on three flipper pages: color temperature (child 0), cool white
 * (child 1) and warm white (child 2). All three share one ColorTempState from the launching
 * intent. Each static show method moves the flipper, rebinds the shared state to the shown page
 * and checks the matching segment. onCreate binds only the first two pages, so the warm-white page
 * first gets the state when showWarmWhitePage runs. Without a DeviceManager instance the screen
 * goes to DeviceListActivity instead.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.Welrerio.LEDWifiMagicColor.Model.ColorTempState;
import com.Welrerio.LEDWifiMagicColor.View.SegmentedRadioGroup;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.f.ColorTempBulbView;
import com.Welrerio.LEDWifiMagicColor.f.SingleWheelView;
import com.Welrerio.LEDWifiMagicColor.page.BulbWarmWhitePage;

import smb.android.controls.SMBActivityBase;

public class ColorTempActivityBulb extends SMBActivityBase {
	ViewFlipper flipper;
	Button backButton;
    TextView titleView;
    SegmentedRadioGroup modeGroup;
    
    ColorTempState deviceState;
    
    ColorTempBulbView cctPage;
    SingleWheelView cwPage;
    BulbWarmWhitePage wwPage;
	String ip="";
	
	static void showCctPage(ColorTempActivityBulb bulb) {
		// The child indexes 0, 1 and 2 match the order cctPage, cwPage and wwPage are added in
		// onCreate.
		bulb.flipper.setDisplayedChild(0);
		bulb.cctPage.bindState(bulb.deviceState);
		bulb.modeGroup.check(R.id_activity_colortemp_bulb.rdbtnCCT);
	}
	
	static void showCoolWhitePage(ColorTempActivityBulb bulb) {
		bulb.flipper.setDisplayedChild(1);
		bulb.cwPage.bindState(bulb.deviceState);
		bulb.modeGroup.check(R.id_activity_colortemp_bulb.rdbtnCW);
	}
	
	static void showWarmWhitePage(ColorTempActivityBulb bulb) {
		// This is the first point where wwPage receives deviceState.
		bulb.flipper.setDisplayedChild(2);
		bulb.wwPage.bindState(bulb.deviceState);
		bulb.modeGroup.check(R.id_activity_colortemp_bulb.rdbtnWW);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colortemp_bulb);
		// The early return leaves the flipper and page fields null. Nothing later in onCreate may
		// run without DeviceManager.
		if(DeviceManager.getInstance()==null){
			Intent intent=new Intent(this, DeviceListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
			return;
		}
		
		flipper = (ViewFlipper) this.findViewById(R.id_activity_colortemp_bulb.viewFlipper1);
		backButton = (Button)this.findViewById(R.id_activity_colortemp_bulb.btnBack);
        titleView = (TextView)this.findViewById(R.id_activity_colortemp_bulb.tvTitle);
		modeGroup = (SegmentedRadioGroup)this.findViewById(R.id_activity_colortemp_bulb.segment_Group);
		cctPage=new ColorTempBulbView(this);
		flipper.addView(cctPage.getView());
		
		cwPage=new SingleWheelView(this);
		flipper.addView(cwPage.getView());
		
		wwPage = new BulbWarmWhitePage(this);
		flipper.addView(wwPage.getView());
		
		backButton.setOnClickListener(new BulbBackListener(this));
		// CCT is checked before the listener is set, so setup triggers no page switch.
		modeGroup.check(R.id_activity_colortemp_bulb.rdbtnCCT);
		modeGroup.setOnCheckedChangeListener(new BulbModeListener(this));
		deviceState=(ColorTempState) getIntent().getSerializableExtra("LEDDeviceStateInfo");
		if(deviceState==null){
			// A fresh state gets warm 128 and cool 127, the ring's even mix at full brightness,
			// instead of whatever ColorTempState starts with.
			deviceState=new ColorTempState();
			// The two defaults sum to 255: 128 warm plus 127 cool.
			deviceState.setWarmWhite(128);
			deviceState.setCoolWhite(127);
		}
		// Set to null if the intent has no "ip" extra.
		ip=getIntent().getStringExtra("ip");
		titleView.setText("");
		cctPage.bindState(deviceState);
		cwPage.bindState(deviceState);	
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
