/*
 * Brightness page with one level bar and ON/OFF buttons, where the page itself is the seek and
 * click listener. bindState fills the widgets from a BrightnessState without sending anything, and
 * it must run before any user input, because both handlers write to state.
 */
package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.BrightnessState;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * Brightness level page: one level bar (0..255, sent as 56 l 00 00 AA) and ON/OFF.
 */
public final class BrightnessColorPage extends smb.android.controls.BaseControl
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Null until bindState, and every handler writes to it.
     */
    BrightnessState state;
    SeekBar levelBar;
    TextView levelValue;
    Button onButton;
    Button offButton;

    public BrightnessColorPage(Context context) {
        super(context);
        setContentLayout(R.layout.uc_brightness_color);
        levelBar = (SeekBar) getContentView().findViewById(R.id_uc_brightness_color.seekBarLevel);
        levelValue = (TextView) getContentView().findViewById(R.id_uc_brightness_color.tvLevelValue);
        onButton = (Button) getContentView().findViewById(R.id_uc_brightness_color.btnON);
        offButton = (Button) getContentView().findViewById(R.id_uc_brightness_color.btnOFF);
        // The page handles its own events, so onClick tells the buttons apart by identity.
        levelBar.setOnSeekBarChangeListener(this);
        onButton.setOnClickListener(this);
        offButton.setOnClickListener(this);
    }

    /** Only user drags send; a setProgress from bindState is not echoed to the devices. */
    @Override
    public void onProgressChanged(SeekBar bar, int level, boolean fromUser) {
        if (fromUser) {
            // The bar value goes out as the first level byte: level 128 sends 56 80 00 00 AA, and
            // levels 0..255 fit the byte exactly.
            DeviceManager.broadcast(CommandBuilder.colorTempCommand(level, 0));
            state.setValue(level);
            levelValue.setText(String.valueOf(level));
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
        // Only these two buttons are registered, so any view other than onButton means off.
        boolean on = view == onButton;
        // The command is sent before the state and the highlight are updated.
        DeviceManager.broadcast(CommandBuilder.powerCommand(on));
        state.setPowerOn(on);
        PowerButtons.highlight(onButton, offButton, on);
    }

    public final void bindState(BrightnessState state) {
        this.state = state;
        // The bar's onProgressChanged fires with fromUser false, so binding never sends a level to
        // the devices.
        levelBar.setProgress(state.getValue());
        levelValue.setText(String.valueOf(state.getValue()));
        PowerButtons.highlight(onButton, offButton, state.isPowerOn());
    }
}
