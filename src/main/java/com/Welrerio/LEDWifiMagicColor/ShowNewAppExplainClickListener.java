/*
 * Opens NewAppExplainActivity from the Settings screen and adds the boolean extra OpenFromSetting,
 * set to true, to the intent that starts it.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.view.View;

final class ShowNewAppExplainClickListener implements View.OnClickListener {
    ShowNewAppExplainClickListener(SettingActivity owner) {
        super();
        this.owner = owner;
    }

    final SettingActivity owner;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner, NewAppExplainActivity.class);
        intent.putExtra("OpenFromSetting", true);
        this.owner.startActivity(intent);
    }
}
