// Stand-in for the outside library smb.android (not served by any package registry): the app's base activity.
package smb.android.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class SMBActivityBase extends Activity {
    ProgressDialog progressDialog;

    public void showProgress(String message) {
        hideProgress();
        progressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showAlert(String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).show();
    }
}
