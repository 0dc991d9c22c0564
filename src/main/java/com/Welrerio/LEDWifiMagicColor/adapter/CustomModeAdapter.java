/*
 * List adapter over the CustomMode list supplied by setModes. Rows are recycled. Each row's Edit
 * and Delete buttons get this adapter as their click listener once, when the row is inflated, and
 * their tags are reset to the row's mode on every getView, so onClick always sees the mode
 * currently shown.
 */
package com.Welrerio.LEDWifiMagicColor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.CustomModeListActivity;
import com.Welrerio.LEDWifiMagicColor.R;
import com.Welrerio.LEDWifiMagicColor.mode.CustomMode;

import java.util.ArrayList;

/** A row per custom mode: its name with Edit and Delete buttons, which report to the listener. */
public class CustomModeAdapter extends BaseAdapter implements View.OnClickListener {
    public interface Listener {
        void onEdit(CustomMode mode);

        void onDelete(CustomMode mode);
    }

    final CustomModeListActivity activity;
    /**
     * This must be set through setModes before the list asks for its count, because getCount reads
     * it without a null check.
     */
    ArrayList<CustomMode> modes;
    Listener listener;

    public CustomModeAdapter(CustomModeListActivity activity) {
        this.activity = activity;
    }

    public void setModes(ArrayList<CustomMode> modes) {
        this.modes = modes;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return modes.size();
    }

    @Override
    public Object getItem(int position) {
        return modes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.item_custom_mode, parent, false);
            row.findViewById(R.id.btnEditMode).setOnClickListener(this);
            row.findViewById(R.id.btnDeleteMode).setOnClickListener(this);
        }
        CustomMode mode = modes.get(position);
        ((TextView) row.findViewById(R.id.tvModeName)).setText(mode.getName());
        row.findViewById(R.id.btnEditMode).setTag(mode);
        row.findViewById(R.id.btnDeleteMode).setTag(mode);
        return row;
    }

    @Override
    public void onClick(View button) {
        CustomMode mode = (CustomMode) button.getTag();
        // Any button other than Edit is treated as Delete.
        if (button.getId() == R.id.btnEditMode) {
            // The listener must be set before any button can be clicked.
            listener.onEdit(mode);
        } else {
            listener.onDelete(mode);
        }
    }
}
