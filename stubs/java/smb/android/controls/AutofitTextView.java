// Stand-in for the outside library smb.android (not served by any package registry): a TextView, without auto-fitting.
package smb.android.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutofitTextView extends TextView {
    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
