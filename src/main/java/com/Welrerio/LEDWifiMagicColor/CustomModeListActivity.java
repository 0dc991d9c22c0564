/*
 * Lists saved custom modes and opens CustomEditModeActivity to add or edit one. onStart rebuilds
 * the modes list from ColorOrder each time, so changes saved in the editor show on return. The
 * list and adapter are shared with the static helpers: one opens the editor for a mode, one
 * broadcasts a mode to the devices, and one deletes a mode and refreshes the list. When no modes
 * exist at creation, the editor opens at once for a new mode.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.Welrerio.LEDWifiMagicColor.adapter.CustomModeAdapter;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.mode.ColorOrder;
import com.Welrerio.LEDWifiMagicColor.mode.ColorStep;
import com.Welrerio.LEDWifiMagicColor.mode.CustomMode;

import java.util.ArrayList;

import smb.android.controls.AutofitTextView;
import smb.android.controls.SMBActivityBase;

public class CustomModeListActivity extends SMBActivityBase {
	Button backButton;
	Button addButton;

	AutofitTextView titleView;
	ListView listView;
	ArrayList modes;
	CustomModeAdapter adapter;
	
	String ip="";
	

	/**
	 * An empty modeUniID makes the editor create a new mode rather than load one.
	 */
	final void openEditor(){
		Intent intent = new Intent(CustomModeListActivity.this, CustomEditModeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("ip", ip);
		bundle.putString("modeUniID", "");
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Passes the mode's unique id, which the editor uses to load it with ColorOrder.loadMode.
	 */
	static void editMode(CustomModeListActivity activity, CustomMode mode){
		Intent intent = new Intent(activity, CustomEditModeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("ip", activity.ip);
		bundle.putString("modeUniID", mode.getUniId());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
	static void sendMode(CustomMode mode){
		// colors of the 16 steps, 0 where a step is not set
		int[] cSets=new int[16];
		// Steps are numbered from 1, so step 1 fills slot 0. Steps numbered above 16 are never
		// read.
		for(int i=0;i<cSets.length;i++){
			ColorStep item=mode.getStep(i+1);
			if(item!=null){
				cSets[i]=item.getColor();
			}
		}
		// The mode's stored speed and type go out unchanged, the same values the editor would
		// preview.
		byte[] data=CommandBuilder.customModeCommand(cSets,mode.getSpeed(),mode.getModeType());
		DeviceManager.broadcast(data);
	}
	
	/**
	 * Storage is changed first, then the same mode is removed from the in-memory list
	 * (ArrayList.remove matches by equals), and the adapter is told to redraw.
	 */
	static void deleteMode(CustomModeListActivity activity, CustomMode mode){
		ColorOrder.deleteMode(activity, mode.getUniId());
		activity.modes.remove(mode);
		activity.adapter.notifyDataSetChanged();
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_custom_modelist); //mode list
		 if(DeviceManager.getInstance()==null){
				Intent intent=new Intent(this, DeviceListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(intent);
				this.finish();
				return;
			}
		 listView=(ListView) this.findViewById(R.id_activity_custom_modelist.lstView);
		 backButton=(Button)this.findViewById(R.id_activity_custom_modelist.btnBack);
		 addButton=(Button)this.findViewById(R.id_activity_custom_modelist.btnAdd);
		 titleView=(AutofitTextView)this.findViewById(R.id_activity_custom_modelist.tvTitle);
		 addButton.setOnClickListener(new AddClickListener(this));
		 backButton.setOnClickListener(new BackClickListener(this));
		 listView.setOnItemClickListener(new ItemClickListener(this));
		 ip=getIntent().getStringExtra("ip");
		 adapter=new CustomModeAdapter(this);
		 adapter.setListener(new ListChangeListener(this));
		 // The editor opens on top while this activity stays underneath, so returning shows the
		 // list that onStart loaded.
		 if(ColorOrder.getModeCount(this)==0){
			 this.openEditor();
		 }
	}
	
	/**
	 * Runs before the list first shows and again on every return. It reloads from storage and
	 * reattaches the adapter, so saves and deletes made elsewhere appear.
	 */
	protected void onStart() {
		modes=ColorOrder.getModes(this);
		adapter.setModes(modes);
		listView.setAdapter(adapter);
		super.onStart();
	} 
	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
