/*
 * Handles a failed login request by closing the progress dialog shown while it was pending. It
 * then shows a short connection-error toast using the login screen's application context.
 */
package app.db;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.example.bist.R;
import com.example.bist.login;

import app.network.CallbackContract;

public final class LoginErrorListener implements CallbackContract.ErrorListener {
    public final login activity;
    public final ProgressDialog dialog;

    public LoginErrorListener(login activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError() {
        dialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), R.string.erorinconnection,
                Toast.LENGTH_SHORT).show();
    }
}
