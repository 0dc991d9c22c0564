/*
 * ArrayAdapter over ManagedDevice rows that inflates item_device and fills in the name, address,
 * status text and check box. deviceType decides which rows are enabled. Because areAllItemsEnabled
 * is false, the list asks isEnabled for each row, and rows that are not enabled are drawn at 40%
 * opacity.
 */
package com.Welrerio.LEDWifiMagicColor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.DeviceListActivity;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.R;

import java.util.ArrayList;

/**
 * One row per device: name, address, link status and whether it is selected. While a kind is
 * selected, rows of other kinds are disabled.
 */
public class DeviceListAdapter extends ArrayAdapter {
    // Indexed by ManagedDevice.status (CONNECTING, RECONNECTING, CONNECTED, FAILED).
    static final int[] STATUS_TEXT = {R.string.devlist_status_connecting, R.string.devlist_status_reconnecting,
            R.string.devlist_status_connected, R.string.devlist_status_failed};
    /**
     * TYPE_NONE enables every row, while any other value enables only devices of that type.
     * setDeviceType does not redraw, so callers must refresh the list themselves.
     */
    int deviceType = ManagedDevice.TYPE_NONE;

    public DeviceListAdapter(DeviceListActivity activity, Context context, ArrayList devices) {
        super(context, 0, devices);
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return deviceType == ManagedDevice.TYPE_NONE || ((ManagedDevice) getItem(position)).getDeviceType() == deviceType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_device, parent, false);
        // device.status indexes STATUS_TEXT, so it must lie between 0 and 3.
        ManagedDevice device = (ManagedDevice) getItem(position);
        ((TextView) row.findViewById(R.id.item_device_name)).setText(device.getName());
        ((TextView) row.findViewById(R.id.item_device_address)).setText(device.getAddress());
        ((TextView) row.findViewById(R.id.item_device_status)).setText(STATUS_TEXT[device.status]);
        ((CheckBox) row.findViewById(R.id.item_device_check)).setChecked(device.visible);
        // Alpha is set on every bind because a recycled row would otherwise keep its previous
        // value.
        row.setAlpha(isEnabled(position) ? 1f : 0.4f);
        return row;
    }
}
