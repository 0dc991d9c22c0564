/*
 * Forwards the adapter's per-row edit and delete callbacks to CustomModeListActivity's static
 * editMode and deleteMode, passing each the owner and that row's mode.
 */
package com.Welrerio.LEDWifiMagicColor;

import com.Welrerio.LEDWifiMagicColor.adapter.CustomModeAdapter;
import com.Welrerio.LEDWifiMagicColor.mode.CustomMode;

final class ListChangeListener implements CustomModeAdapter.Listener {
    ListChangeListener(CustomModeListActivity owner) {
        super();
        this.owner = owner;
    }

    final CustomModeListActivity owner;

    @Override
    public final void onEdit(CustomMode mode) {
        CustomModeListActivity.editMode(this.owner, mode);
    }

    @Override
    public final void onDelete(CustomMode mode) {
        CustomModeListActivity.deleteMode(this.owner, mode);
    }
}
