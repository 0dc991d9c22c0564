// Stand-in for the outside library smb.android (not served by any package registry): a page built from a layout.
package smb.android.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class BaseControl {
    final Context context;
    View contentView;

    public BaseControl(Context context) {
        this.context = context;
    }

    protected void setContentLayout(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getContentView() {
        return contentView;
    }

    public View getView() {
        return contentView;
    }
}
