/*
 * Compound view that holds 16 colours in the colors array and one swatch View per entry; setColor
 * keeps the two in step. Each swatch's tag is its index, and onClick reads it to open a Picker for
 * that index. The Picker converts the current colour to HSV and uses it to set the wheel's angle
 * and the brightness bar. It tracks hue changes through WheelAngleListener, and on OK writes the
 * new colour back through setColor and the listener.
 */
package com.Welrerio.LEDWifiMagicColor.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.Welrerio.LEDWifiMagicColor.R;

/**
 * 16 colour swatches in two rows of 8, a rainbow at first (hue i * 22.5). Tapping one opens a
 * picker (hue wheel + brightness); OK sets the swatch and tells the listener. setColor does not.
 */
public class Color16View extends LinearLayout implements View.OnClickListener {
    public interface OnColorChangeListener {
        void onColorChanged(int index, int color);
    }

    /**
     * getColors returns this array itself, not a copy. Writing to the array does not repaint a
     * swatch; only setColor does that.
     */
    final int[] colors = new int[16];
    final View[] swatches = new View[16];
    OnColorChangeListener listener;

    public Color16View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(context);
            // Each row is 44 dp high, converted to pixels with the display density; at density 2,
            // for example, that is 88 px.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * dp)));
            for (int i = row * 8; i < row * 8 + 8; i++) {
                swatches[i] = new View(context);
                swatches[i].setTag(i);
                swatches[i].setOnClickListener(this);
                // A width of zero with weight 1 shares each row equally among its 8 swatches.
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                params.setMargins((int) (3 * dp), (int) (3 * dp), (int) (3 * dp), (int) (3 * dp));
                line.addView(swatches[i], params);
                // Swatch i starts at hue i * 22.5: swatch 0 is 0 (red), swatch 8 is 180 and swatch
                // 15 is 337.5.
                setColor(i, Color.HSVToColor(new float[]{i * 22.5f, 1, 1}));
            }
        }
    }

    public int[] getColors() {
        return colors;
    }

    public void setColor(int index, int color) {
        colors[index] = color;
        swatches[index].setBackgroundColor(color);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View swatch) {
        new Picker(this, (Integer) swatch.getTag());
    }

    /** The picker dialog of one swatch, starting from its colour. */
    static final class Picker implements WheelAngleListener, DialogInterface.OnClickListener {
        final Color16View owner;
        final int index;
        final float[] hsv = new float[3];
        final SeekBar brightnessBar;

        Picker(Color16View owner, int index) {
            this.owner = owner;
            this.index = index;
            Color.colorToHSV(owner.colors[index], hsv);
            View content = LayoutInflater.from(owner.getContext()).inflate(R.layout.dialog_color_picker, null);
            HSVBrightnessWheel wheel = (HSVBrightnessWheel) content.findViewById(R.id.colorPickerWheel);
            // The wheel takes whole degrees, so 22.5 is shown as 22. If the wheel is never
            // touched, hsv[0] keeps the unrounded 22.5.
            wheel.setAngle((int) hsv[0]);
            wheel.setWheelAngleListener(this);
            brightnessBar = (SeekBar) content.findViewById(R.id.colorPickerBrightness);
            // HSV value 0..1 becomes progress 0..100; for example, 0.5 gives 50.
            brightnessBar.setProgress(Math.round(hsv[2] * 100));
            // Cancel has no listener, so closing the dialog that way leaves both the swatch and
            // the listener untouched.
            new AlertDialog.Builder(owner.getContext()).setTitle(R.string.custom_pick_color).setView(content)
                    .setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).show();
        }

        @Override
        public void onHueChanged(int angle) {
            hsv[0] = angle;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The wheel picks a pure hue; the bar sets its brightness (0 = off).
            hsv[1] = 1;
            hsv[2] = brightnessBar.getProgress() / 100f;
            int color = Color.HSVToColor(hsv);
            owner.setColor(index, color);
            if (owner.listener != null) {
                owner.listener.onColorChanged(index, color);
            }
        }
    }
}
