/*
 * Displays a warm and cool white control for a bulb: a wheel picks the mix, a bar sets overall
 * brightness, and two buttons switch power. warmWeight and coolWeight are shared with the listener
 * objects built in the constructor. The wheel listener writes them and the bar listener reads
 * them, and each multiplies weight by brightness to get channel levels. bindState works the other
 * way, deriving weights, bar position and wheel angle from a ColorTempState and keeping that state
 * for the power listeners to write to.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.ColorTempState;
import com.Welrerio.LEDWifiMagicColor.View.BorderTextView;
import com.Welrerio.LEDWifiMagicColor.View.HSVBrightnessWheel;

/**
 * 色温轮控视图
 */
public final class ColorTempBulbView extends smb.android.controls.BaseControl {
    /**
     * 数据模型
     */
    ColorTempState model;
    /**
     * 色温轮
     */
    HSVBrightnessWheel wheel;
    /**
     * 暖预览
     */
    BorderTextView warmPreview;
    /**
     * 冷预览
     */
    BorderTextView coolPreview;
    /**
     * 灯光数值
     */
    TextView lightValue;
    /**
     * 关闭按钮
     */
    Button offButton;
    /**
     * 开启按钮
     */
    Button onButton;
    /**
     * 暖数值
     */
    TextView warmValue;
    /**
     * 冷数值
     */
    TextView coolValue;
    /**
     * 亮度滑动
     */
    SeekBar brightnessBar;

    /**
     * The constructor, bindState and the wheel listener each set these to fractions that sum to 1.
     * Brightness is applied separately.
     */
    float warmWeight = 0.0F;
    float coolWeight = 0.0F;
   public ColorTempBulbView(Context context) {
       super(context);
       setContentLayout(R.layout.uc_colortemp_ring_bulb);

       wheel = (HSVBrightnessWheel) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.hSVCoolColor);
       warmPreview = (BorderTextView) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.tvWarmPrivew);
       coolPreview = (BorderTextView) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.tvCoolPrivew);
       lightValue = (TextView) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.tvLightValue);
       offButton = (Button) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.btnOFF);
       onButton = (Button) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.btnON);
       warmValue = (TextView) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.tvWarmValue);
       coolValue = (TextView) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.tvCoolValue);

       brightnessBar = (SeekBar) getContentView().findViewById(R.id_uc_colortemp_ring_bulb.seekBar);
       //color selecting
       wheel.setWheelAngleListener(new BulbWheelListener(this));
       //power on
       onButton.setOnClickListener(new BulbPowerOnListener(this));
       //power off
       offButton.setOnClickListener(new BulbPowerOffListener(this));

       brightnessBar.setOnSeekBarChangeListener(new BulbSeekBarListener(this));

       // 默认全部为暖光
       warmWeight = 1.0F;
       coolWeight = 0.0F;
   }
    /**
     * 高亮电源按钮
     */
    void highlightPower(boolean enabled) {
        // The on and off buttons swap the highlight. The chosen one gets the accent text colour
        // and checked background, and the other gets white text and the plain background.
        if (enabled) {
            onButton.setTextColor(Color.parseColor("#FF51aded"));
            onButton.setBackgroundResource(R.drawable.btn_style_common_check);

            offButton.setTextColor(Color.WHITE);
            offButton.setBackgroundResource(R.drawable.btn_style_common);
        } else {
            offButton.setTextColor(Color.parseColor("#FF51aded"));
            offButton.setBackgroundResource(R.drawable.btn_style_common_check);

            onButton.setTextColor(Color.WHITE);
            onButton.setBackgroundResource(R.drawable.btn_style_common);
        }
    }
    /**
     * 更新暖/冷数值显示
     */
    final void updateLabels(float warm, float cool, float brightness) {
        // Each label shows its channel as a percent of full scale, so weight 0.25 at brightness
        // 0.8 shows 20.
        int w1 = Math.round(warm * brightness * 100F);
        int w2 = Math.round(cool * brightness * 100F);
        warmValue.setText(String.valueOf(w1));
        coolValue.setText(String.valueOf(w2));
    }
    /**
     * 绑定状态
     */
    public final void bindState(ColorTempState state) {
        this.model = state;
        // For example, warmWhite 51 and coolWhite 153 give 0.2 and 0.6, sum 0.8 and weights 0.25
        // and 0.75. That yields labels 20 and 60, bar 80 and wheel angle 135.
        float warm = state.getWarmWhite() / 255F;
        float cool = state.getCoolWhite() / 255F;
        float sum = warm + cool;

        // A dark state (sum 0) keeps the current weights.
        if (sum > 0) {
            warmWeight = warm / sum;
            coolWeight = cool / sum;
        }

        // The labels get sum as their brightness, so they reproduce each channel's own percent.
        updateLabels(warmWeight, coolWeight, sum);
        int brightness = Math.round(sum * 100F);
        brightnessBar.setProgress(brightness);
        lightValue.setText(String.valueOf(brightness));

        // Only the 0 to 180 half of the wheel is set here: coolWeight 0 puts the wheel at 0 and
        // coolWeight 1 puts it at 180.
        int angle = Math.round(coolWeight * 180F);
        wheel.setAngle(angle);

        highlightPower(state.isPowerOn());
    }
}
