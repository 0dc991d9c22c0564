/*
 * Edits one custom color mode: its name, the colors in a Color16View, a speed and a transition
 * type (gradual, jump or strobe). onCreate loads the mode named by the "modeUniID" extra, or
 * creates a new one named with the date, and loadMode copies it into the widgets. Every time the
 * screen starts, onStart turns the devices on, sets them running and broadcasts the current
 * colors. The listener classes get this activity so they can reach its fields and send methods.
 * saveMode copies the widgets back into customMode, stores the mode and its steps, and closes the
 * screen.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.Welrerio.LEDWifiMagicColor.View.Color16View;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.mode.ColorOrder;
import com.Welrerio.LEDWifiMagicColor.mode.ColorStep;
import com.Welrerio.LEDWifiMagicColor.mode.ColorStepStore;
import com.Welrerio.LEDWifiMagicColor.mode.CustomMode;
import com.Welrerio.LEDWifiMagicColor.mode.CustomModeStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import smb.android.controls.AutofitTextView;
import smb.android.controls.SMBActivityBase;

public class CustomEditModeActivity extends SMBActivityBase{
	Button saveButton;
	AutofitTextView titleView;
	Button backButton;
	
	EditText nameEdit;
	Color16View colorView;
	RadioGroup modeGroup;
	RadioButton gradualRadio;
	RadioButton jumpRadio;
	RadioButton strobeRadio;
	TextView speedValue;
	SeekBar speedBar;
	ToggleButton runToggle;
	ToggleButton powerToggle;
	
	CustomMode customMode;
	
	String ip="";
	
	/**
	 * Built when the activity is constructed, before any view exists; onCreate attaches it to
	 * speedBar.
	 */
	SeekBar.OnSeekBarChangeListener speedListener=new SpeedChangeListener(this);
	
	/**
	 * The name is read from customMode, not from the mode argument; onCreate passes customMode, so
	 * both are the same object.
	 */
	private void loadMode(CustomMode mode){//从装载到颜色视图
		nameEdit.setText(customMode.getName());
		// Stored speed counts from 1 and the SeekBar from 0, so speed 5 shows as progress 4.
		// saveMode and sendColors add the 1 back.
		speedBar.setProgress(mode.getSpeed()-1);
		speedValue.setText(String.valueOf(mode.getSpeed()));
		// A type outside the three changes no radio button, so the group keeps Gradual, which
		// onCreate checked.
		if(mode.getModeType()==ColorOrder.GRADUAL){gradualRadio.setChecked(true);}
		else if(mode.getModeType()==ColorOrder.JUMP){jumpRadio.setChecked(true);}
		else if(mode.getModeType()==ColorOrder.STROBE){strobeRadio.setChecked(true);}
		// View slot i shows step number i+1, so step 1 fills slot 0. Slots with no stored step
		// keep the color the view already had.
		int[] cSets=colorView.getColors();
		for(int i=0;i<cSets.length;i++){
			ColorStep item=mode.getStep(i+1);
			if(item!=null){
				colorView.setColor(i, item.getColor());
			}
		}
	}
	
	/**
	 * Existing steps are updated in place. Missing ones are created with the mode's unique id and
	 * appended, so after a save the mode has a step for every color slot. The mode is stored
	 * before its steps, then the toast shows and the screen finishes.
	 */
	static void saveMode(CustomEditModeActivity activity){
		activity.customMode.setName(activity.nameEdit.getText().toString());
		// Progress 0 is saved as speed 1, the reverse of loadMode.
		activity.customMode.setSpeed(activity.speedBar.getProgress()+1);
		// getMode can return OTHER when no known radio is checked, and that value is saved as is.
		activity.customMode.setModeType(activity.getMode());
		int[] cSets=activity.colorView.getColors();
		for(int i=0;i<cSets.length;i++){
			ColorStep item=activity.customMode.getStep(i+1);
			if(item!=null){
				item.setColor(cSets[i]);
			}
			else{
				ColorStep newItem=ColorOrder.createStep(cSets[i], i+1, activity.customMode.getUniId());
				activity.customMode.steps.add(newItem);
			}
		}
		new CustomModeStore(activity).save(activity.customMode);
		new ColorStepStore(activity).saveAll(activity.customMode.steps);
		Toast.makeText(activity, activity.getString(R.string.str_SaveSuccessfull), Toast.LENGTH_LONG).show();
		activity.finish();
	}
	
	/**
	 * Broadcasts to the selected devices through DeviceManager, which must have been set up; onCreate
	 * checks for it.
	 */
	static void sendPower(boolean on){
		byte[] data=CommandBuilder.powerCommand(on);
		DeviceManager.broadcast(data);
	}
	
	/**
	 * getCheckedRadioButtonId returns -1 when nothing is checked, and that case falls through to
	 * OTHER.
	 */
	final int getMode(){
		if(this.modeGroup.getCheckedRadioButtonId()==R.id_activity_custom_mode.rb_Gradual){
			return ColorOrder.GRADUAL;
		}
		else if(this.modeGroup.getCheckedRadioButtonId()==R.id_activity_custom_mode.rb_Juimp){
			return ColorOrder.JUMP;
		}
		else if(this.modeGroup.getCheckedRadioButtonId()==R.id_activity_custom_mode.rb_Strobe){
			return ColorOrder.STROBE;
		}
		else
		{
			return ColorOrder.OTHER;
		}
	}
	
	/**
	 * Sends a live preview without saving. It uses the same progress+1 speed mapping as saveMode,
	 * so the preview matches what will be stored.
	 */
	final void sendColors(){
		int[] cSets=this.colorView.getColors();
		// Progress 9 becomes an interval of 10.
		int interval=this.speedBar.getProgress()+1;
		byte[] data=CommandBuilder.customModeCommand(cSets,interval,getMode());
		DeviceManager.broadcast(data);
	}
	
	static void sendRun(boolean run){
		byte[] data=CommandBuilder.runCommand(run);
		DeviceManager.broadcast(data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_mode);
		if(DeviceManager.getInstance()==null){
			Intent intent=new Intent(this, DeviceListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
			return;
		}
		backButton=(Button)this.findViewById(R.id_activity_custom_mode.btnBack);
		this.titleView=(AutofitTextView)this.findViewById(R.id_activity_custom_mode.tvTitle);
		this.saveButton=(Button)this.findViewById(R.id_activity_custom_mode.btnSave);
		this.nameEdit=(EditText)this.findViewById(R.id_activity_custom_mode.txtName);
		this.colorView=(Color16View)this.findViewById(R.id_activity_custom_mode.colorView1);
		this.modeGroup=(RadioGroup)this.findViewById(R.id_activity_custom_mode.radioGroup1);
		this.gradualRadio=(RadioButton)this.findViewById(R.id_activity_custom_mode.rb_Gradual);
		this.jumpRadio=(RadioButton)this.findViewById(R.id_activity_custom_mode.rb_Juimp);
		this.strobeRadio=(RadioButton)this.findViewById(R.id_activity_custom_mode.rb_Strobe);
		this.speedValue=(TextView)this.findViewById(R.id_activity_custom_mode.tvSpeedValue);
		this.speedBar=(SeekBar)this.findViewById(R.id_activity_custom_mode.seekBarSpeed);
		this.runToggle=(ToggleButton)this.findViewById(R.id_activity_custom_mode.togglebtn_run);
		this.powerToggle=(ToggleButton)this.findViewById(R.id_activity_custom_mode.togglebtn_power);
		
		speedBar.setOnSeekBarChangeListener(speedListener);
		this.backButton.setOnClickListener(new EditBackListener(this));
		this.saveButton.setOnClickListener(new SaveClickListener(this));
		// Gradual is checked before the mode listener is attached, so the default causes no
		// broadcast.
		this.modeGroup.check(R.id_activity_custom_mode.rb_Gradual);
		this.modeGroup.setOnCheckedChangeListener(new ModeChangeListener(this));
		this.powerToggle.setOnClickListener(new PowerClickListener(this));
		this.runToggle.setOnClickListener(new RunClickListener(this));
		this.colorView.setOnColorChangeListener(new ColorChangeListener(this));
		
		ip=getIntent().getStringExtra("ip");
		String modeID= getIntent().getStringExtra("modeUniID");
		// Either a missing or an empty id means a new mode, and only then does the title say so.
		if(modeID==null||modeID.equals(""))
		{
			this.titleView.setText(getString(R.string.java_Newmode));
		}
		else
		{
			this.titleView.setText("");
		}
		if(modeID!=null&&!modeID.equalsIgnoreCase(""))
		{
			this.customMode=ColorOrder.loadMode(this, modeID);
		}
		// This also covers an id for which loadMode returned null.
		if(this.customMode==null){
			// The pattern gives month-day and a 24-hour time, appended straight after the
			// custom-mode label to make a distinct default name.
			SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");//设置日期格式
			String modeName=getString(R.string.str_custom_mode)+df.format(new Date());
			this.customMode=ColorOrder.createMode(modeName);
		}
		// This runs before onStart, so the widgets hold the mode's values when onStart reads them
		// for sendColors.
		loadMode(this.customMode);		
	}

	
	/**
	 * Runs each time the screen becomes visible, including on return from another screen. Power
	 * and run are forced on before the colors are sent, so the devices preview this mode.
	 * setChecked does not fire the toggles' click listeners, so no second power or run command is
	 * sent.
	 */
	protected void onStart() {
		sendPower(true);
		sendRun(true);
		runToggle.setChecked(true);
		powerToggle.setChecked(true);
		sendColors();
		super.onStart();
	} 
	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
