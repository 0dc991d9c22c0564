/*
 * Styles an ON/OFF pair so the button matching the given state looks checked. Both buttons are
 * restyled on every call, so the previous highlight is always cleared.
 */
package com.Welrerio.LEDWifiMagicColor.page;

import android.graphics.Color;
import android.widget.Button;

import com.Welrerio.LEDWifiMagicColor.R;

/**
 * The ON/OFF pair of a control page: the button of the current power state takes the checked style.
 */
public final class PowerButtons {
    public static void highlight(Button onButton, Button offButton, boolean on) {
        Button lit = on ? onButton : offButton;
        Button plain = on ? offButton : onButton;
        lit.setTextColor(Color.parseColor("#FF51aded"));
        lit.setBackgroundResource(R.drawable.btn_style_common_check);
        plain.setTextColor(Color.WHITE);
        plain.setBackgroundResource(R.drawable.btn_style_common);
    }
}
