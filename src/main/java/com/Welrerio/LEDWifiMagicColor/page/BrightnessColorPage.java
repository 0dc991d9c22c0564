package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;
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
public final class BrightnessColorPage extends smb.android.controls.BaseControl {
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
        levelBar.setOnSeekBarChangeListener(new BrightnessLevelSeekListener(this));
        onButton.setOnClickListener(new BrightnessColorPowerListener(this, true));
        offButton.setOnClickListener(new BrightnessColorPowerListener(this, false));
    }

    void setLevel(int level) {
        DeviceManager.broadcast(CommandBuilder.colorTempCommand(level, 0));
        state.setValue(level);
        levelValue.setText(String.valueOf(level));
    }

    void setPower(boolean on) {
        DeviceManager.broadcast(CommandBuilder.powerCommand(on));
        state.setPowerOn(on);
        highlightPower(on);
    }

    void highlightPower(boolean enabled) {
        PowerButtons.highlight(onButton, offButton, enabled);
    }

    public final void bindState(BrightnessState state) {
        this.state = state;
        levelBar.setProgress(state.getValue());
        levelValue.setText(String.valueOf(state.getValue()));
        highlightPower(state.isPowerOn());
    }
}
