/*
 * Controls a single cool-white channel: a wheel angle becomes a level, shown as a white preview
 * and a percent label, and two buttons switch power. The constructor wires the wheel and buttons
 * to listener objects that keep this view as their owner. The wheel listener and the power-on
 * listener write into model, so bindState must supply it first. bindState maps the stored cool
 * level back to a preview and a wheel angle between 0 and 180.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.ColorTempState;
import com.Welrerio.LEDWifiMagicColor.View.BorderTextView;
import com.Welrerio.LEDWifiMagicColor.View.HSVBrightnessWheel;

/**
 * 单色环
 */
public final class SingleWheelView extends smb.android.controls.BaseControl {
    /**
     * 数据模型
     */
    ColorTempState model;
    /**
     * 取色轮
     */
    HSVBrightnessWheel wheel;
    /**
     * 颜色预览
     */
    BorderTextView preview;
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

   public SingleWheelView(Context context) {
       super(context);
       setContentLayout(R.layout.uc_colortemp_ring_cw);

       wheel = (HSVBrightnessWheel) getContentView().findViewById(R.id_uc_colortemp_ring_cw.hSVCoolColor);
       preview = (BorderTextView) getContentView().findViewById(R.id_uc_colortemp_ring_cw.tvColorPrivew);
       lightValue = (TextView) getContentView().findViewById(R.id_uc_colortemp_ring_cw.tvLightValue);
       offButton = (Button) getContentView().findViewById(R.id_uc_colortemp_ring_cw.btnOFF);
       onButton = (Button) getContentView().findViewById(R.id_uc_colortemp_ring_cw.btnON);
        //color selecting
        wheel.setWheelAngleListener(new SingleWheelListener(this));
        //power on
        onButton.setOnClickListener(new SingleWheelPowerOnListener(this));
        //power off
        offButton.setOnClickListener(new SingleWheelPowerOffListener(this));
    }
    /**
     * 显示亮度值
     * @param progress 0-1
     */
    void showBrightness(float progress) {
        // The preview is white at that brightness, and the label truncates the value. For example,
        // progress 0.996 shows 99.
        int color = smb.android.util.ColorUtils.applyBrightness(Color.WHITE, progress);
        preview.setBackgroundColor(color);
        lightValue.setText(String.valueOf((int)(progress * 100)));
    }
    /**
     * 高亮电源按钮
     */
    void highlightPower(boolean enabled) {
        // The chosen power button gets the accent colour and the checked background. The other
        // returns to white text and the plain background.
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
     * 绑定数据状态
     * @param state 状态数据
     */
    public final void bindState(ColorTempState state) {
        this.model = state;
        // For example, coolWhite 128 gives progress about 0.502, label 50 and angle 90. The wheel
        // listener maps angle 90 back to level 128.
        float progress = this.model.getCoolWhite() / 255F;// 亮度
        showBrightness(progress);
        // Only the 0 to 180 half of the wheel is set here, and the listener folds angles past 180
        // back onto that range.
        int angle = Math.round(progress * 180F);
        wheel.setAngle(angle);
        highlightPower(state.isPowerOn());
    }
}
