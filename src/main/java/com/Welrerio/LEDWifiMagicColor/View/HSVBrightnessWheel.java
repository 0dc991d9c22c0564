/*
 * Custom View that paints a sweep-gradient hue ring with a circular mark at the current angle, and
 * turns touches into angles. A touch sets the angle and notifies the WheelAngleListener, while
 * setAngle on its own only repaints.
 */
package com.Welrerio.LEDWifiMagicColor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue ring with a mark. Angle 0 is at 3 o'clock and grows clockwise, as the hue of the ring does.
 */
public class HSVBrightnessWheel extends View {
    final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    WheelAngleListener listener;
    /**
     * setAngle keeps this value within 0..359.
     */
    int angle;

    public HSVBrightnessWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        mark.setStyle(Paint.Style.STROKE);
        mark.setStrokeWidth(4F);
        mark.setColor(Color.WHITE);
    }

    public void setWheelAngleListener(WheelAngleListener listener) {
        this.listener = listener;
    }

    /** Moves the mark; the listener is not called. */
    public void setAngle(int degrees) {
        // Negative and large values wrap around: -90 gives (-90 + 360) % 360 = 270, and 370 gives
        // 10.
        angle = (degrees % 360 + 360) % 360;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            // Seven colour stops run from hue 0 to 300 and back to 0 (i * 60 % 360), so the ring
            // closes without a seam at 3 o'clock.
            colors[i] = Color.HSVToColor(new float[]{i * 60F % 360F, 1F, 1F});
        }
        ring.setShader(new SweepGradient(w / 2F, h / 2F, colors, null));
        // The shader and the width both depend on the view's size, so they are set here; the
        // stroke is one eighth of the smaller side.
        ring.setStrokeWidth(Math.min(w, h) / 8F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F, cy = getHeight() / 2F;
        // The radius is reduced by half the stroke so the ring's outer edge stays inside the view.
        float r = Math.min(cx, cy) - ring.getStrokeWidth() / 2F;
        canvas.drawCircle(cx, cy, r, ring);
        double a = Math.toRadians(angle);
        canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), ring.getStrokeWidth() / 2F, mark);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // atan2 returns -180..180 with y growing downward, which is clockwise from 3 o'clock;
        // setAngle then maps -45, for example, to 315.
        double a = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2F, event.getX() - getWidth() / 2F));
        setAngle((int) Math.round(a));
        listener.onHueChanged(angle);
        return true;
    }
}
