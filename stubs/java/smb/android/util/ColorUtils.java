// Stand-in for the outside library smb.android (not served by any package registry): colour helpers.
package smb.android.util;

import android.graphics.Color;

public final class ColorUtils {
    /** Scales the red, green and blue of color by factor (0..1); alpha is kept. */
    public static int applyBrightness(int color, float factor) {
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor), Math.round(Color.blue(color) * factor));
    }
}
