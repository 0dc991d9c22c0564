/*
 * RadioGroup that forces horizontal orientation in its constructor, overriding any orientation set
 * in the layout.
 */
package com.Welrerio.LEDWifiMagicColor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The page switch of the control screens: a horizontal radio group.
 */
public class SegmentedRadioGroup extends RadioGroup {
    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
