package com.ixlefen.shell.comm;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen: one progress dialog that is shown while a cloud call runs.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public void showProgress(boolean show) {
        if (show) {
            // Built once and reused. It cannot be cancelled, so only showProgress(false) hides it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
