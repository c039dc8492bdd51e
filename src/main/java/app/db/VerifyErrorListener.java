/*
 * Handles a failed verify-code request by showing a short connection-error toast and closing the
 * progress dialog that VerifyClickListener created. The user stays on the verify-code screen to
 * retry.
 */
package app.db;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.example.bist.R;
import com.example.bist.verifycode;

import app.network.CallbackContract;

public final class VerifyErrorListener implements CallbackContract.ErrorListener {
    public final verifycode verifyActivity;
    public final ProgressDialog dialog;

    public VerifyErrorListener(verifycode verifyActivity, ProgressDialog dialog) {
        this.verifyActivity = verifyActivity;
        this.dialog = dialog;
    }

    @Override
    public void onError() {
        Toast.makeText(verifyActivity.getApplicationContext(), R.string.erorinconnection,
                Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
