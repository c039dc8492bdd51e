/*
 * Checks the code typed on the verify-code screen and sends it to the server if it passes. An
 * empty code or one that is too long is rejected with a toast, and nothing is sent. Otherwise a
 * cancelable progress dialog is shown and handed to both the result and the error listener, which
 * close it when the request finishes.
 */
package app.db;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.example.bist.R;
import com.example.bist.verifycode;

import app.network.NetworkQueue;
import model.Keys;

public final class VerifyClickListener implements View.OnClickListener {
    public final verifycode verifyActivity;

    public VerifyClickListener(verifycode verifyActivity) {
        this.verifyActivity = verifyActivity;
    }

    @Override
    public void onClick(View view) {
        verifycode activity = this.verifyActivity;
        String code = activity.codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), R.string.pleaseenterthecode,
                    Toast.LENGTH_SHORT).show();
            return;
        } else if (code.trim().length() >= 10) {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.thelengtofcodeislong, Toast.LENGTH_SHORT).show();
            return;
        }

        String url = Keys.INSTANCE.apiKey();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(R.string.sendingcode);
        dialog.setMessage("لطفا منتظر بمانید...");
        dialog.setCancelable(true);
        dialog.show();
        VerifyResultListener listener = new VerifyResultListener(activity, dialog);
        VerifyErrorListener errorListener = new VerifyErrorListener(activity, dialog);

        VerifyCodeRequest request = new VerifyCodeRequest(activity, url, listener,
                errorListener, code);
        NetworkQueue.getInstance(activity.getApplicationContext()).add(request);
    }
}
