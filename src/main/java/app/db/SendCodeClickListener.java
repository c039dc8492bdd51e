/*
 * Send-code handler on the login screen. It reads and trims the phone number, then requires that
 * the rules radio button is checked and that the number is exactly 11 characters long. It shows a
 * cancelable progress dialog and queues a LoginRequest on the app-wide NetworkQueue. The result
 * and error listeners are both given that dialog. For example, a 10-digit entry only shows the
 * correctphonenumber toast.
 */
package app.db;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.network.NetworkQueue;

import com.example.bist.R;
import com.example.bist.login;

import model.Keys;

public final class SendCodeClickListener implements View.OnClickListener {
    public final login loginActivity;

    public SendCodeClickListener(login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        // The trimmed value is stored on the activity, so other code reading phoneNumber sees the
        // same string that was checked here.
        loginActivity.phoneNumber = loginActivity.phoneInput.getText().toString().trim();
        if (loginActivity.agreeRadio.isChecked()) {
            if (loginActivity.phoneNumber.trim().length() == 11 && !loginActivity.phoneNumber.isEmpty()) {
                String phoneNumber = loginActivity.phoneNumber;
                String apiKey = Keys.INSTANCE.apiKey();
                ProgressDialog progressDialog = new ProgressDialog(loginActivity);
                progressDialog.setTitle(R.string.sendingcode);
                progressDialog.setMessage("لطفا منتظر بمانید...");
                progressDialog.setCancelable(true);
                progressDialog.show();
                LoginResultListener resultListener = new LoginResultListener(loginActivity, phoneNumber, progressDialog);
                LoginErrorListener errorListener = new LoginErrorListener(loginActivity, progressDialog);
                LoginRequest loginRequest = new LoginRequest(apiKey, resultListener, errorListener, phoneNumber);
                // The application context is used so that the queue does not hold onto this
                // activity.
                NetworkQueue.getInstance(loginActivity.getApplicationContext()).add(loginRequest);
            } else {
                Toast.makeText(loginActivity.getApplicationContext(), R.string.correctphonenumber, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(loginActivity.getApplicationContext(), R.string.pleasereadtherules, Toast.LENGTH_LONG).show();
        }
    }
}
