/*
 * Loads a controller's timers with TimerLoadTask and lists them. onCreate starts the task with the
 * ip extra. The task's onPostExecute calls showTimers, which shows the device clock and one row
 * per timer, or shows the error text in the clock label. Without a DeviceManager it reopens the
 * device list instead.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Model.TimerDetailItem;
import com.Welrerio.LEDWifiMagicColor.Model.TimerSchedule;
import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import smb.android.controls.SMBActivityBase;

/**
 * Shows the clock and the timers of the controller given by the "ip" extra.
 */
public class TimerActivity extends SMBActivityBase {
    TextView clockText;
    ListView timerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        if (DeviceManager.getInstance() == null) {
            Intent deviceListActivity = new Intent(TimerActivity.this, DeviceListActivity.class);
            deviceListActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(deviceListActivity);
            finish();
            // The return skips the view setup and the timer load, which would otherwise run on an
            // activity that is already finishing.
            return;
        }
        clockText = (TextView) findViewById(R.id.tvClock);
        timerList = (ListView) findViewById(R.id.lstTimers);
        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
        showProgress(getString(R.string.txt_Loading));
        new TimerLoadTask(this).execute(getIntent().getStringExtra("ip"));
    }

    void showTimers(CommandResult result) {
        hideProgress();
        if (result.getError() != null) {
            clockText.setText(result.getError());
            return;
        }
        TimerSchedule schedule = (TimerSchedule) result.getData();
        // Locale.US is used so the digits and layout of the clock never depend on the phone's
        // locale.
        clockText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(schedule.deviceTime.getTime()));
        String[] days = getResources().getStringArray(R.array.rgb_timer_days);
        ArrayList<String> rows = new ArrayList<>();
        for (TimerDetailItem item : schedule.timers) {
            // repeat days: bit 1 Monday .. bit 7 Sunday; none means the one date
            String when = "";
            for (int day = 0; day < 7; day++) {
                // The mask 2 << day tests bit day + 1. For example, repeatDays 0x06 matches days 0
                // and 1, which adds the first two names of rgb_timer_days; bit 0 is never tested.
                if ((item.repeatDays & (2 << day)) != 0) {
                    when += days[day] + " ";
                }
            }
            if (when.length() == 0) {
                // Only a timer with no repeat day gets a date. The year field is added to 2000,
                // and month and day are padded to two digits.
                when = String.format(Locale.US, "%d-%02d-%02d", 2000 + item.year, item.month, item.day);
            }
            // Each row has the hour and minute padded to two digits, then the day names or the
            // date, then the on or off string, separated by two spaces.
            rows.add(String.format(Locale.US, "%02d:%02d  %s  %s", item.hour, item.minute, when.trim(),
                    getString(item.turnOn ? R.string.rgb_on : R.string.rgb_off)));
        }
        timerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
