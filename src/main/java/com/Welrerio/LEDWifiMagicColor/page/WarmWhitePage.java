/*
 * One slider sets a white level. run sends it either as an RGBW white-only command or as a warm
 * colour mixed from red, green and blue, and records it in the shared state. The first user change
 * posts run 100 ms ahead and sets pending. Later changes only relabel, so run picks up the newest
 * progress, and lifting the finger flushes it at once through onHide.
 */
package com.Welrerio.LEDWifiMagicColor.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.Model.DeviceInfo;
import com.Welrerio.LEDWifiMagicColor.Model.LightState;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

/**
 * White level 0..255. RGBW drives the white channel; RGB mixes warm white from red, green and blue.
 * A drag sends the latest level at most every 100 ms.
 */
public class WarmWhitePage extends smb.android.controls.BaseControl
        implements SeekBar.OnSeekBarChangeListener, Runnable {
    final boolean rgbw;
    /**
     * Created with no looper argument, so it posts to the thread that built the page.
     */
    final Handler handler = new Handler();
    SeekBar levelBar;
    TextView levelValue;
    boolean pending;
    LightState state;

    public WarmWhitePage(Context context, boolean rgbw) {
        super(context);
        this.rgbw = rgbw;
        setContentLayout(R.layout.uc_warm_white);
        levelBar = (SeekBar) getContentView().findViewById(R.id.seekLevel);
        levelValue = (TextView) getContentView().findViewById(R.id.tvLevelValue);
        levelBar.setOnSeekBarChangeListener(this);
    }

    void showLevel(int level) {
        // Setting the bar fires onProgressChanged with fromUser false, which relabels but
        // schedules nothing. The label reads getProgress, so it shows the value the bar actually
        // kept.
        levelBar.setProgress(level);
        levelValue.setText(String.valueOf(levelBar.getProgress()));
    }

    public void updateState(LightState state) {
        this.state = state;
        // the warm mix keeps the level in red
        showLevel(state.getMode() == 0 ? Color.red(state.getColor()) : 0);
    }

    public void updateRgbwState(DeviceInfo info) {
        this.state = info;
        showLevel(info.getWhiteLevel());
    }

    /** Sends the latest level. */
    @Override
    public void run() {
        pending = false;
        int level = levelBar.getProgress();
        // The RGBW path casts state to DeviceInfo, so such a page must be filled through
        // updateRgbwState.
        if (rgbw) {
            DeviceManager.broadcast(CommandBuilder.rgbwColorCommand(0, level));
            ((DeviceInfo) state).setWhiteLevel(level);
        } else {
            // Example: level 200 gives rgb(200, 141, 62) by integer division, and updateState
            // reads the 200 back from red.
            int warm = Color.rgb(level, level * 180 / 255, level * 80 / 255);
            DeviceManager.broadcast(CommandBuilder.colorCommand(warm));
            state.setMode(0);
            state.setColor(warm);
        }
    }

    /** Sends a level still waiting at once. */
    public void onHide() {
        if (pending) {
            handler.removeCallbacks(this);
            run();
        }
    }

    public void release() {
        // Drops a waiting send without sending it, unlike onHide.
        handler.removeCallbacks(this);
        pending = false;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        levelValue.setText(String.valueOf(progress));
        if (fromUser && !pending) {
            pending = true;
            handler.postDelayed(this, 100L);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        onHide();
    }
}
