/*
 * Shows a ColorTempState on two pages held in a ViewFlipper: ColorTempRingView at child 0 and
 * DynamicColorTempPage at child 1. The state comes from the launching intent. The static show
 * methods switch the child, rebind the shared state and check the matching segment so the page and
 * the selector agree. If no DeviceManager instance exists, the screen goes back to
 * DeviceListActivity before any view is looked up.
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
import com.Welrerio.LEDWifiMagicColor.f.ColorTempRingView;
import com.Welrerio.LEDWifiMagicColor.f.DynamicColorTempPage;

import smb.android.controls.SMBActivityBase;

public class ColorTempActivity extends SMBActivityBase {
	ViewFlipper flipper;
	Button backButton;
    TextView titleView;

    SegmentedRadioGroup modeGroup;

    ColorTempRingView colorPage;
    DynamicColorTempPage dynamicPage;
    
    ColorTempState deviceState;
    
	String ip="";
	
	/**
	 * Child indexes follow the order the pages are added in onCreate: the ring page first, the
	 * dynamic page second.
	 */
	static void showColorPage(ColorTempActivity activity) {
		activity.flipper.setDisplayedChild(0);
		// The same deviceState object is passed each time, so the shown page sees changes made
		// through the other one.
		activity.colorPage.bindState(activity.deviceState);
		activity.modeGroup.check(R.id_activity_colortemp.rdbtnColor);
	}
	
	static void showDynamicPage(ColorTempActivity activity) {
		activity.flipper.setDisplayedChild(1);
		activity.dynamicPage.bindState(activity.deviceState);
		activity.modeGroup.check(R.id_activity_colortemp.rdbtnDynamic);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colortemp);
		// Returning here leaves every view field null. The code after this block must not run
		// without DeviceManager.
		if(DeviceManager.getInstance()==null){
			Intent intent=new Intent(this, DeviceListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
			return;
		}
		
		flipper = (ViewFlipper) this.findViewById(R.id_activity_colortemp.viewFlipper1);
		backButton = (Button)this.findViewById(R.id_activity_colortemp.btnBack);
        titleView = (TextView)this.findViewById(R.id_activity_colortemp.tvTitle);
		modeGroup = (SegmentedRadioGroup)this.findViewById(R.id_activity_colortemp.segment_Group);
		
		colorPage=new ColorTempRingView(this);
		flipper.addView(colorPage.getView());
		
		dynamicPage = new DynamicColorTempPage(this);
		flipper.addView(dynamicPage.getView());
		
		backButton.setOnClickListener(new ColorTempBackListener(this));
		// The initial check comes before setOnCheckedChangeListener, so no listener call happens
		// during setup.
		modeGroup.check(R.id_activity_colortemp.rdbtnColor);
		modeGroup.setOnCheckedChangeListener(new ColorTempModeListener(this));
		// A null extra is replaced by a fresh ColorTempState, so the bindState calls below always
		// get a state.
		deviceState=(ColorTempState) getIntent().getSerializableExtra("LEDDeviceStateInfo");
		if(deviceState==null){
			deviceState=new ColorTempState();
		}
		// Without an "ip" extra this sets ip to null, overwriting the "" default.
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
