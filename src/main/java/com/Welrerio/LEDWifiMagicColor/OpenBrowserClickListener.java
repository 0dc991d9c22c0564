/*
 * Opens the page named by the explain_url string resource with an ACTION_VIEW intent, so Android
 * picks the app that shows it; the tapped view is not read.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenBrowserClickListener implements View.OnClickListener {
    OpenBrowserClickListener(NewAppExplainActivity activity) {
        super();
        this.activity = activity;
    }

    final NewAppExplainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.explain_url))));
    }
}
