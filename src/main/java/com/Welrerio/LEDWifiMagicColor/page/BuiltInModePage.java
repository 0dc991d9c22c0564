/*
 * Shows the built-in mode list, a speed bar and a run toggle, and turns each user change into a
 * broadcast command while mirroring it into the shared LightState. updateState must be called
 * first: it stores the state object that sendMode and onClick later write to, and it positions the
 * widgets without sending anything. A list click and a user drag of the bar both go through
 * sendMode, so every mode command carries the current mode and speed together.
 */
package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.DeviceInfo;
import com.Welrerio.LEDWifiMagicColor.Model.LightState;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * The 20 built-in modes (mode n is sent as byte 37 + n), speed 1..31 (progress + 1) and run/stop.
 */
public class BuiltInModePage extends smb.android.controls.BaseControl
        implements AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    ListView modeList;
    SeekBar speedBar;
    TextView speedValue;
    ToggleButton runToggle;
    LightState state;

    public BuiltInModePage(Context context) {
        super(context);
        setContentLayout(R.layout.uc_builtin_mode);
        modeList = (ListView) getContentView().findViewById(R.id.lstModes);
        speedBar = (SeekBar) getContentView().findViewById(R.id.seekBarSpeed);
        speedValue = (TextView) getContentView().findViewById(R.id.tvSpeedValue);
        runToggle = (ToggleButton) getContentView().findViewById(R.id.togglebtn_run);
        modeList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice,
                context.getResources().getStringArray(R.array.rgb_builtin_modes)));
        modeList.setOnItemClickListener(this);
        speedBar.setOnSeekBarChangeListener(this);
        runToggle.setOnClickListener(this);
    }

    /**
     * Mode is the checked row plus one. With no row checked, getCheckedItemPosition gives -1, so
     * mode is 0 and nothing is sent. Example: row 2 checked at progress 4 sends byte 40 (37 + 3)
     * with speed 5.
     */
    void sendMode() {
        int mode = modeList.getCheckedItemPosition() + 1;
        if (mode > 0) {
            DeviceManager.broadcast(CommandBuilder.modeCommand(37 + mode, speedBar.getProgress() + 1));
            state.setMode(mode);
            state.setSpeed(speedBar.getProgress() + 1);
        }
    }

    public void updateState(LightState state) {
        this.state = state;
        // Modes outside 1..20 leave the list's check as it was. The setProgress below fires
        // onProgressChanged with fromUser false, so the label updates but no command goes out.
        if (state.getMode() >= 1 && state.getMode() <= 20) {
            modeList.setItemChecked(state.getMode() - 1, true);
        }
        speedBar.setProgress(state.getSpeed() - 1);
        runToggle.setChecked(state.isRunning());
    }

    public void updateRgbwState(DeviceInfo info) {
        // DeviceInfo is passed where a LightState is taken, so RGBW devices reuse the same mode,
        // speed and run fields.
        updateState(info);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        sendMode();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        speedValue.setText(String.valueOf(progress + 1));
        if (fromUser) {
            sendMode();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onClick(View view) {
        // The toggle has already flipped by the time the click listener runs, so isChecked is the
        // new run state.
        DeviceManager.broadcast(CommandBuilder.runCommand(runToggle.isChecked()));
        state.setRunning(runToggle.isChecked());
    }
}
