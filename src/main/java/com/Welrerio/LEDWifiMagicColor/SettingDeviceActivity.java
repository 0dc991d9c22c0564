/*
 * Looks up one device in the DeviceManager, shows its details and sends a chosen wire order
 * through WireSortTask. If there is no manager, it returns to the device list instead. The Apply
 * button calls applyWireSort, which shows progress and starts the task. The task's onPostExecute
 * then calls showWireSortResult, which hides the progress and shows the outcome. The device field
 * is read by WireSortTask on its background thread.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.network.CommandResult;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;

import smb.android.controls.SMBActivityBase;

/**
 * One device's settings: its name, id and address, and the RGB wire order, sent and read back.
 * Reached from Settings ("IpAddress") and from the device list's direct connect ("LedDeviceInfo").
 */
public class SettingDeviceActivity extends SMBActivityBase {
    ManagedDevice device;
    Spinner wireOrderSpinner;
    TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_device);
        // Without a DeviceManager no device can be looked up. The device list is opened with
        // CLEAR_TOP, which drops any activities above it if it is already on the stack, and this
        // screen then finishes.
        if (DeviceManager.getInstance() == null) {
            Intent deviceListActivity = new Intent(SettingDeviceActivity.this, DeviceListActivity.class);
            deviceListActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(deviceListActivity);
            finish();
        } else {
            // The address extra is tried first. If it matches no managed device, the serialized
            // device from the LedDeviceInfo extra is used instead.
            device = DeviceManager.getInstance().findDevice(getIntent().getStringExtra("IpAddress"));
            if (device == null)
                device = (ManagedDevice) getIntent().getSerializableExtra("LedDeviceInfo");
            ((TextView) findViewById(R.id.setting_device_tvName)).setText(getString(R.string.settings_device_name) + " " + device.getName());
            ((TextView) findViewById(R.id.setting_device_tvId)).setText(getString(R.string.settings_device_id) + " " + device.getDeviceId());
            ((TextView) findViewById(R.id.setting_device_tvAddress)).setText(getString(R.string.settings_device_address) + " " + device.getAddress());
            wireOrderSpinner = (Spinner) findViewById(R.id.setting_device_spnWireOrder);
            resultText = (TextView) findViewById(R.id.setting_device_tvResult);
            findViewById(R.id.setting_device_btnBack).setOnClickListener(new SettingBackClickListener(this));
            findViewById(R.id.setting_device_btnApply).setOnClickListener(new WireSortClickListener(this));
        }
    }

    void applyWireSort() {
        // The wire order value is the list index + 1 (RGB = 1 ... BGR = 6).
        showProgress(getString(R.string.txt_Loading));
        new WireSortTask(this).execute(wireOrderSpinner.getSelectedItemPosition() + 1);
    }

    void showWireSortResult(CommandResult result) {
        hideProgress();
        // A null error means success and is shown as OK; otherwise the error text is shown
        // unchanged.
        resultText.setText(result.getError() == null ? "OK" : result.getError());
    }
}
