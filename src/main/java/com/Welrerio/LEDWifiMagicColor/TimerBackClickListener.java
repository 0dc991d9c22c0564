package com.Welrerio.LEDWifiMagicColor;

import android.view.View;

final class TimerBackClickListener implements View.OnClickListener {
    final TimerActivity activity;

    TimerBackClickListener(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
