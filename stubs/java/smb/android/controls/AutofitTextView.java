// Stand-in for the outside library smb.android (not served by any package registry): a TextView that
// shrinks its text size until the text fits its width on one line.
package smb.android.controls;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutofitTextView extends TextView {
    float maxTextSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fit();
    }

    void fit() {
        if (maxTextSize == 0) maxTextSize = getTextSize();
        int room = getWidth() - getPaddingLeft() - getPaddingRight();
        if (room <= 0) return;
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > 8 && paint.measureText(getText().toString()) > room) paint.setTextSize(--size);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
