/*
 * Builds a colour from the wheel's hue and the brightness bar and shows it in the preview. For
 * user changes it also sends the colour and records it in the shared LightState as a static
 * colour. The hue field joins the two inputs: the wheel sets it and the bar's handler reuses the
 * last value. updateState must run before any user input, because it supplies the state that sends
 * and power clicks write to. send is the hook RGBWColorPage replaces.
 */
package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.LightState;
import com.Welrerio.LEDWifiMagicColor.View.BorderTextView;
import com.Welrerio.LEDWifiMagicColor.View.HSVBrightnessWheel;
import com.Welrerio.LEDWifiMagicColor.View.WheelAngleListener;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * Colour page: hue wheel, brightness (0..100), preview and power. RGBWColorPage changes only send.
 */
public class RGBColorPage extends smb.android.controls.BaseControl
        implements WheelAngleListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    HSVBrightnessWheel wheel;
    SeekBar brightnessBar;
    BorderTextView preview;
    Button onButton;
    Button offButton;
    int hue;
    LightState state;

    public RGBColorPage(Context context) {
        super(context);
        setContentLayout(R.layout.uc_rgb_color);
        wheel = (HSVBrightnessWheel) getContentView().findViewById(R.id.hsvWheel);
        brightnessBar = (SeekBar) getContentView().findViewById(R.id.seekBrightness);
        preview = (BorderTextView) getContentView().findViewById(R.id.tvColorPreview);
        onButton = (Button) getContentView().findViewById(R.id.btnON);
        offButton = (Button) getContentView().findViewById(R.id.btnOFF);
        wheel.setWheelAngleListener(this);
        brightnessBar.setOnSeekBarChangeListener(this);
        onButton.setOnClickListener(this);
        offButton.setOnClickListener(this);
    }

    void send(int color) {
        DeviceManager.broadcast(CommandBuilder.colorCommand(color));
    }

    void showColor(boolean send) {
        // Saturation is always 1 and value is progress/100, so hue 0 at progress 100 gives opaque
        // red 0xFFFF0000.
        int color = Color.HSVToColor(new float[]{hue, 1F, brightnessBar.getProgress() / 100F});
        preview.setBackgroundColor(color);
        if (send) {
            send(color);
            // Mode 0 marks a static colour rather than a built-in mode.
            state.setMode(0);
            state.setColor(color);
        }
    }

    void highlightPower(boolean enabled) {
        PowerButtons.highlight(onButton, offButton, enabled);
    }

    public void updateState(LightState state) {
        this.state = state;
        // -1: not a static colour; 0: no state read (a colour read from a device is opaque)
        if (state.getColor() != -1 && state.getColor() != 0) {
            float[] hsv = new float[3];
            Color.colorToHSV(state.getColor(), hsv);
            // The saturation read here is dropped, and a hue that rounds to 360 wraps to 0.
            hue = Math.round(hsv[0]) % 360;
            wheel.setAngle(hue);
            brightnessBar.setProgress(Math.round(hsv[2] * 100F));
        }
        // Redraws the preview without sending. This also covers the cases where the colour was
        // skipped above or the bar's value did not change.
        showColor(false);
        highlightPower(state.isOn());
    }

    @Override
    public void onHueChanged(int angle) {
        hue = angle;
        showColor(true);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, such as the one in updateState, only redraw.
        showColor(fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onClick(View view) {
        boolean on = view == onButton;
        DeviceManager.broadcast(CommandBuilder.powerCommand(on));
        state.setOn(on);
        highlightPower(on);
    }
}
