/*
 * Tapping a row sends the custom mode at that position in the owner's modes list through the
 * static sendMode. The row position must index modes, so the adapter and the list have to stay in
 * step.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.view.View;
import android.widget.AdapterView;

import com.Welrerio.LEDWifiMagicColor.mode.CustomMode;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    ItemClickListener(CustomModeListActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomModeListActivity owner;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomModeListActivity.sendMode((CustomMode) this.owner.modes.get(position));
    }
}
