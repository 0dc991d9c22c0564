package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.ColorTempState;
import com.Welrerio.LEDWifiMagicColor.View.BorderTextView;
import com.Welrerio.LEDWifiMagicColor.View.HSVBrightnessWheel;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * Warm-white wheel of the bulb: the twin of f.SingleWheelView (cool white), on the same layout.
 */
public final class BulbWarmWhitePage extends smb.android.controls.BaseControl {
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
        wheel.setWheelAngleListener(new BulbWarmWhiteWheelListener(this));
        onButton.setOnClickListener(new BulbWarmWhitePowerListener(this, true));
        offButton.setOnClickListener(new BulbWarmWhitePowerListener(this, false));
    }

    /**
     * Sends the warm level (cool 0) and records it; ratio 0..1 as the wheel gives it.
     */
    void setWarm(float ratio) {
        int level = Math.round(255F * ratio);
        DeviceManager.broadcast(CommandBuilder.colorTempCommand(level, 0));
        model.setWarmWhite(level);
        showBrightness(ratio);
    }

    void showBrightness(float progress) {
        preview.setBackgroundColor(smb.android.util.ColorUtils.applyBrightness(-1, progress));
        lightValue.setText(String.valueOf((int) (progress * 100)));
    }

    void setPower(boolean on) {
        DeviceManager.broadcast(CommandBuilder.powerCommand(on));
        model.setPowerOn(on);
        highlightPower(on);
    }

    void highlightPower(boolean enabled) {
        PowerButtons.highlight(onButton, offButton, enabled);
    }

    public final void bindState(ColorTempState state) {
        this.model = state;
        float progress = (float) state.getWarmWhite() / 255F;
        showBrightness(progress);
        wheel.setAngle(Math.round(progress * 180F));
        highlightPower(state.isPowerOn());
    }
}
