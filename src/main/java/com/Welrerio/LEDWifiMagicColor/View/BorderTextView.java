/*
 * TextView that draws its text as usual and then draws a stroked rectangle over it in onDraw.
 */
package com.Welrerio.LEDWifiMagicColor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a thin white border, used as a colour preview.
 */
public class BorderTextView extends TextView {
    final Paint border = new Paint();

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2F);
        border.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 2 px stroke is centred on its path, so insetting the rectangle by 1 keeps the whole
        // line inside the view instead of clipping half of it.
        canvas.drawRect(1F, 1F, getWidth() - 1F, getHeight() - 1F, border);
    }
}
