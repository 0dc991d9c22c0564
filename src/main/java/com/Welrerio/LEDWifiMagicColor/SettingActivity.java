/*
 * Settings screen that lists every device the DeviceManager knows, sorted by
 * SettingDeviceComparator, together with a version label and a quick start checkbox. Without a
 * manager it returns to the device list. A tap on a device goes to SettingDeviceClickListener, and
 * openDeviceSetting opens the per-device screen by passing only the device address.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Common.App;
import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.adapter.SettingDeviceAdapter;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

import java.util.ArrayList;
import java.util.Collections;

import smb.android.controls.SMBActivityBase;

public class SettingActivity extends SMBActivityBase {
    ListView deviceListView;
    ArrayList devices;
    SettingDeviceAdapter deviceAdapter;
    Button backButton;
    TextView versionText;
    CheckBox quickStartCheckBox;

    void openDeviceSetting(ManagedDevice device) {
        Intent intent = new Intent(this, SettingDeviceActivity.class);
        // Only the address string is passed to SettingDeviceActivity, under the key IpAddress.
        // DeviceListActivity instead sends the whole device under LedDeviceInfo.
        intent.putExtra("IpAddress", device.getAddress());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settging);
        if (DeviceManager.getInstance() == null) {
            Intent deviceListActivity = new Intent(SettingActivity.this, DeviceListActivity.class);
            deviceListActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(deviceListActivity);
            finish();
        } else {
            backButton = (Button) findViewById(R.id_activity_settging.btnBack);
            deviceListView = (ListView) findViewById(R.id.list);
            versionText = (TextView) findViewById(R.id_activity_settging.tvVer);
            quickStartCheckBox = (CheckBox) findViewById(R.id_activity_settging.chkQuickStart);
            versionText.setText(getString(R.string.txt_version) + " " + App.getInstance().versionName);

            // Uses the framework's android.R.id.empty view, so the list shows it when there are no
            // devices.
            View emptyText = findViewById(android.R.id.empty);
            deviceListView.setEmptyView(emptyText);

            findViewById(R.id.a_settging_btnShowNewAppExplain)
                    .setOnClickListener(
                            new ShowNewAppExplainClickListener(this));

            backButton.setOnClickListener(new SettingBackClickListener(this));
            deviceListView.setOnItemClickListener(new SettingDeviceClickListener(this));
            quickStartCheckBox.setOnClickListener(new QuickStartClickListener(this));

            // Works on a copy, so sorting it leaves the order of the manager's own list unchanged.
            this.devices = new ArrayList(DeviceManager.getInstance().getDevices());

            Collections.sort(this.devices, new SettingDeviceComparator(this));

            this.deviceAdapter = new SettingDeviceAdapter(this, this.devices);
            this.deviceListView.setAdapter(this.deviceAdapter);

            // The checkbox shows the stored value when the screen opens; QuickStartClickListener
            // handles later clicks.
            this.quickStartCheckBox.setChecked(AppSettings.getInstance().isQuickStart());
        }
    }

}
