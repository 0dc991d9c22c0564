/*
 * ArrayAdapter that binds each ManagedDevice to the platform's two-line list item, with the name
 * in text1 and the address in text2.
 */
package com.Welrerio.LEDWifiMagicColor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import java.util.ArrayList;

/**
 * One row per known device in Settings: its name above its address.
 */
public class SettingDeviceAdapter extends ArrayAdapter {
    public SettingDeviceAdapter(Context context, ArrayList devices) {
        super(context, 0, devices);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both texts are overwritten on every call, so no stale
        // name or address is left behind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        ManagedDevice device = (ManagedDevice) getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(device.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(device.getAddress());
        return row;
    }
}
