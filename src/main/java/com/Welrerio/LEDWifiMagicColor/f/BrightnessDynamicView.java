/*
 * Shows a panel for a dynamic brightness mode and turns its controls into device commands. The
 * constructor inflates the layout, finds each widget and attaches listener objects that keep this
 * view as their owner. bindState then copies a BrightnessState into the widgets and keeps that
 * state for later writes. sendSpeed builds a four-byte mode-and-speed command and broadcasts it
 * through DeviceManager. setPower broadcasts a power command and records it in the bound state, so
 * bindState must run before setPower is reached.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.BrightnessState;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.mode.ColorOrder;

/**
 * 亮度动态视图
 */
public final class BrightnessDynamicView extends smb.android.controls.BaseControl {
    /**
     * 亮度状态
     */
    BrightnessState state;
    /**
     * 渐变/跳变模式组
     */
    RadioGroup modeGroup;
    /**
     * 渐变
     */
    RadioButton gradualButton;
    /**
     * 跳变
     */
    RadioButton strobeButton;
    /**
     * 关闭
     */
    Button offButton;
    /**
     * 开启
     */
    Button onButton;
    /**
     * 速度值
     */
    TextView speedValue;
    /**
     * 速度滑动
     */
    SeekBar speedBar;
    /**
     * 运行开关
     */
    ToggleButton runToggle;
    /**
     * 构造函数
     */
    public BrightnessDynamicView(Context context) {
        // Field initializers such as seekListener run after this super call and before the rest of
        // the body, so the listener handed to the speed bar below is already built.
        super(context);
        setContentLayout(R.layout.uc_brightness_dynamic);
        //find controls 
        modeGroup = (RadioGroup) getContentView().findViewById(R.id_uc_brightness_dynamic.radioGroup1);
        gradualButton = (RadioButton) getContentView().findViewById(R.id_uc_brightness_dynamic.rbnGradual);
        strobeButton = (RadioButton) getContentView().findViewById(R.id_uc_brightness_dynamic.tbnStrobe);
        offButton = (Button) getContentView().findViewById(R.id_uc_brightness_dynamic.btnOFF);
        onButton = (Button) getContentView().findViewById(R.id_uc_brightness_dynamic.btnON);
        speedValue = (TextView) getContentView().findViewById(R.id_uc_brightness_dynamic.tvSpeedValue);
        speedBar = (SeekBar) getContentView().findViewById(R.id_uc_brightness_dynamic.seekBarSpeed);
        runToggle = (ToggleButton) getContentView().findViewById(R.id_uc_brightness_dynamic.togglebtn_run);

        //speed change
        speedBar.setOnSeekBarChangeListener(this.seekListener);
        modeGroup.setOnCheckedChangeListener(new BrightnessModeChangeListener(this));
        
        //power on
        onButton.setOnClickListener(new BrightnessPowerOnListener(this));
        //power off
        offButton.setOnClickListener(new BrightnessPowerOffListener(this));

        runToggle.setOnClickListener(new BrightnessRunToggleListener(this));
    }

    /**
     * 速度滑动事件
     */
    SeekBar.OnSeekBarChangeListener seekListener = new BrightnessSpeedSeekListener(this);
    /**
     * 当前选中的模式
     */
    int getSelectedMode() {
        // Maps the checked radio button to a mode. Anything other than the gradual or strobe
        // button, including no selection, gives ColorOrder.OTHER.
        return modeGroup.getCheckedRadioButtonId() == R.id_uc_brightness_dynamic.rbnGradual
                ? ColorOrder.GRADUAL
                : modeGroup.getCheckedRadioButtonId() == R.id_uc_brightness_dynamic.tbnStrobe
                ? ColorOrder.STROBE : ColorOrder.OTHER;
    }
    /**
     * 发送模式与速度
     */
    static void sendSpeed(int mode, int speed) {
        // The third byte is the speed inverted against 32. Speed 1 gives 31 and speed 10 gives 22,
        // so a faster speed sends a smaller value.
        int value = 32 - speed;
        // Bytes 0 and 3 are fixed. Only bytes 1 and 2 change with mode and speed.
        byte[] command = new byte[4];
        command[0] = -69;
        // Only STROBE gets 60 in the second byte. GRADUAL, OTHER and any other mode get 58.
        if (mode == ColorOrder.STROBE) {
            command[1] = ColorOrder.STROBE;
        } else {
            command[1] = ColorOrder.GRADUAL;
        }
        command[2] = (byte) value;
        command[3] = 68;
        DeviceManager.broadcast(command);
    }
    /**
     * 发送电源开关并记录状态
     */
    void setPower(boolean on) {
        byte[] command = CommandBuilder.powerCommand(on);
        DeviceManager.broadcast(command);
        // The state is written after the broadcast and is used without a null check, so bindState
        // must have supplied it.
        state.setPowerOn(on);
    }
    /**
     * 高亮电源按钮
     */
    void highlightPower(boolean enabled) {
        // One button at a time carries the accent text colour and the checked background. The
        // other is reset to white text and the plain background.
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
     * 绑定状态
     */
    public final void bindState(BrightnessState state) {
        this.state = state;
        int v = state.getSpeed();
        // The bar counts from zero while the shown speed starts at one, so speed 5 sets progress 4
        // and the label shows 5.
        speedBar.setProgress(v - 1);
        speedValue.setText(String.valueOf(v));
        runToggle.setChecked(state.isRunning());

        highlightPower(state.isPowerOn());

        // Only GRADUAL and STROBE select a button, and any other mode leaves the current selection
        // unchanged. A check that changes the selection also fires the change listener set in the
        // constructor.
        int t = state.getMode();
        if (t == ColorOrder.GRADUAL) {
            modeGroup.check(R.id_uc_brightness_dynamic.rbnGradual);
        } else if (t == ColorOrder.STROBE) {
            modeGroup.check(R.id_uc_brightness_dynamic.tbnStrobe);
        }
    }

}
