/*
 * Drives the warm-white channel of a bulb from a ring. The ring angle becomes a level 0..255,
 * which is sent with the cool channel at 0, written to the shared ColorTempState, and shown as a
 * white preview and a percent label. bindState must run first, because it supplies the model that
 * onHueChanged and onClick update; it also places the ring without sending.
 */
package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.ColorTempState;
import com.Welrerio.LEDWifiMagicColor.View.BorderTextView;
import com.Welrerio.LEDWifiMagicColor.View.HSVBrightnessWheel;
import com.Welrerio.LEDWifiMagicColor.View.WheelAngleListener;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * Warm-white wheel of the bulb: f.SingleWheelView (cool white) on the same layout, for the warm channel.
 */
public final class BulbWarmWhitePage extends smb.android.controls.BaseControl
        implements WheelAngleListener, View.OnClickListener {
    ColorTempState model;
    HSVBrightnessWheel wheel;
    BorderTextView preview;
    TextView lightValue;
    Button offButton;
    Button onButton;

    public BulbWarmWhitePage(Context context) {
        super(context);
        setContentLayout(R.layout.uc_colortemp_ring_cw);
        wheel = (HSVBrightnessWheel) getContentView().findViewById(R.id_uc_colortemp_ring_cw.hSVCoolColor);
        preview = (BorderTextView) getContentView().findViewById(R.id_uc_colortemp_ring_cw.tvColorPrivew);
        lightValue = (TextView) getContentView().findViewById(R.id_uc_colortemp_ring_cw.tvLightValue);
        offButton = (Button) getContentView().findViewById(R.id_uc_colortemp_ring_cw.btnOFF);
        onButton = (Button) getContentView().findViewById(R.id_uc_colortemp_ring_cw.btnON);
        wheel.setWheelAngleListener(this);
        onButton.setOnClickListener(this);
        offButton.setOnClickListener(this);
    }

    /** Sends the warm level (cool 0); angles past 180 fold back, as on the cool-white wheel. */
    @Override
    public void onHueChanged(int angle) {
        // Example: angles 90 and 270 both give ratio 0.5, and level round(127.5) = 128.
        float ratio = (angle <= 180 ? angle : 360 - angle) / 180F;
        int level = Math.round(255F * ratio);
        DeviceManager.broadcast(CommandBuilder.colorTempCommand(level, 0));
        model.setWarmWhite(level);
        showBrightness(ratio);
    }

    @Override
    public void onClick(View view) {
        // Any view other than the ON button counts as off.
        boolean on = view == onButton;
        DeviceManager.broadcast(CommandBuilder.powerCommand(on));
        model.setPowerOn(on);
        PowerButtons.highlight(onButton, offButton, on);
    }

    void showBrightness(float progress) {
        // The preview is white scaled by the same ratio that sets the label.
        preview.setBackgroundColor(smb.android.util.ColorUtils.applyBrightness(Color.WHITE, progress));
        // The label is the percent, truncated: progress 0.4 shows 40.
        lightValue.setText(String.valueOf((int) (progress * 100)));
    }

    public final void bindState(ColorTempState state) {
        this.model = state;
        // Only the 0..180 half of the ring is used when placing it. Level 102 gives progress 0.4,
        // label 40 and angle 72.
        float progress = state.getWarmWhite() / 255F;
        showBrightness(progress);
        wheel.setAngle(Math.round(progress * 180F));
        PowerButtons.highlight(onButton, offButton, state.isPowerOn());
    }
}
