/*
 * Colour-temperature dynamic page with four mode buttons, a speed bar, a run toggle and ON/OFF
 * buttons, each wired to its own listener class in the constructor. bindState copies a
 * ColorTempState into the widgets without sending anything, and it must run before setPower,
 * because setPower writes to that state. The listeners send through the static sendSpeed and
 * through getSelectedMode: the checked button gives an index into MODE_BYTES, and the bar progress
 * plus one gives the speed.
 */
package com.Welrerio.LEDWifiMagicColor.f;

import android.content.Context;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.ColorTempState;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.Welrerio.LEDWifiMagicColor.page.PowerButtons;

/**
 * 色温动态页. The four mode buttons are not in a RadioGroup; their click listeners keep one checked.
 */
public final class DynamicColorTempPage extends smb.android.controls.BaseControl {
    /** Mode bytes of modes 0..3. */
    static final int[] MODE_BYTES = {58, 74, 60, 76};

    /**
     * Null until bindState runs; setPower calls state.setPowerOn and needs it.
     */
    ColorTempState state;
    RadioButton gradualButton;
    RadioButton strobeButton;
    RadioButton thirdButton;
    RadioButton fourthButton;
    SeekBar speedBar;
    TextView speedValue;
    ToggleButton runToggle;
    Button onButton;
    Button offButton;

    /**
     * The content layout must be set before the findViewById lookups, because every widget comes
     * from that view.
     */
    public DynamicColorTempPage(Context context) {
        super(context);
        setContentLayout(R.layout.uc_colortemp_dynamic);
        gradualButton = (RadioButton) getContentView().findViewById(R.id_uc_colortemp_dynamic.rbnGradual);
        strobeButton = (RadioButton) getContentView().findViewById(R.id_uc_colortemp_dynamic.rbnStrobe);
        thirdButton = (RadioButton) getContentView().findViewById(R.id_uc_colortemp_dynamic.rbnThird);
        fourthButton = (RadioButton) getContentView().findViewById(R.id_uc_colortemp_dynamic.rbnFourth);
        speedBar = (SeekBar) getContentView().findViewById(R.id_uc_colortemp_dynamic.seekBarSpeed);
        speedValue = (TextView) getContentView().findViewById(R.id_uc_colortemp_dynamic.tvSpeedValue);
        runToggle = (ToggleButton) getContentView().findViewById(R.id_uc_colortemp_dynamic.togglebtn_run);
        onButton = (Button) getContentView().findViewById(R.id_uc_colortemp_dynamic.btnON);
        offButton = (Button) getContentView().findViewById(R.id_uc_colortemp_dynamic.btnOFF);

        // Each listener keeps a reference to this page and reaches its widgets through those
        // package-private fields.
        gradualButton.setOnClickListener(new GradualModeClickListener(this));
        strobeButton.setOnClickListener(new StrobeModeClickListener(this));
        thirdButton.setOnClickListener(new ThirdModeClickListener(this));
        fourthButton.setOnClickListener(new FourthModeClickListener(this));
        speedBar.setOnSeekBarChangeListener(new DynamicSpeedSeekListener(this));
        onButton.setOnClickListener(new PowerOnClickListener(this));
        offButton.setOnClickListener(new PowerOffClickListener(this));
        runToggle.setOnClickListener(new RunToggleClickListener(this));
    }

    /**
     * 当前选中的模式: 0..3 as the gradual, third, strobe and fourth buttons, -1 when none is checked
     */
    int getSelectedMode() {
        // The checks run in a fixed order, so if more than one button were checked, the first
        // match wins: gradual, then third, strobe and fourth. With only thirdButton checked, the
        // result is 1.
        return gradualButton.isChecked() ? 0 : thirdButton.isChecked() ? 1
                : strobeButton.isChecked() ? 2 : fourthButton.isChecked() ? 3 : -1;
    }

    /**
     * 发送模式与速度. With no mode selected nothing is sent.
     */
    static void sendSpeed(int mode, int speed) {
        // Mode -1 means no button is checked; this guard keeps MODE_BYTES from being indexed with
        // -1.
        if (mode >= 0) {
            // Speed goes out inverted by modeCommand. For example, mode 1 at speed 1 sends BB 4A
            // 1F 44, because MODE_BYTES[1] is 74 (0x4A) and 32 - 1 is 31 (0x1F).
            DeviceManager.broadcast(CommandBuilder.modeCommand(MODE_BYTES[mode], speed));
        }
    }

    void setPower(boolean on) {
        // The power command is broadcast before the state is updated.
        DeviceManager.broadcast(CommandBuilder.powerCommand(on));
        state.setPowerOn(on);
    }

    /**
     * 高亮电源按钮
     */
    void highlightPower(boolean enabled) {
        PowerButtons.highlight(onButton, offButton, enabled);
    }

    /**
     * 绑定状态
     */
    public final void bindState(ColorTempState state) {
        this.state = state;
        int mode = state.getMode();
        // setChecked does not fire the click listeners, so binding a mode sends nothing. Setting
        // all four values leaves at most one button checked, and none when the mode is outside
        // 0..3.
        gradualButton.setChecked(mode == 0);
        thirdButton.setChecked(mode == 1);
        strobeButton.setChecked(mode == 2);
        fourthButton.setChecked(mode == 3);
        int v = state.getSpeed();
        // The stored speed is 1-based and the bar is 0-based: speed 16 becomes progress 15. The
        // resulting onProgressChanged has fromUser false, so it is not sent.
        speedBar.setProgress(v - 1);
        speedValue.setText(String.valueOf(v));
        // ToggleButton.setChecked does not trigger its OnClickListener, so no run command is sent
        // here.
        runToggle.setChecked(state.isRunning());
        highlightPower(state.isPowerOn());
    }
}
