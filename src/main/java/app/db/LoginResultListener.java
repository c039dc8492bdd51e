/*
 * Acts on the login reply by matching its ending text. A reply ending in "upgrade" stores a flag
 * in the "upgrade" preferences and shows a dialog; one ending in "success" opens the verify-code
 * screen with the phone number and closes the login screen. Any other reply shows a service-error
 * toast. Every branch ends by dismissing the progress dialog passed in.
 */
package app.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.example.bist.R;
import com.example.bist.login;
import com.example.bist.verifycode;

import app.network.CallbackContract;

public final class LoginResultListener implements CallbackContract.ResponseListener {
    public final login activity;
    public final ProgressDialog dialog;
    public final String phone;

    public LoginResultListener(login activity, String phone, ProgressDialog dialog) {
        this.activity = activity;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object result) {
        String res = (String) result;
        Log.e("log", res);
        if (res.endsWith("upgrade")) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("upgrade", Context.MODE_PRIVATE).edit();
            editor.putString("upgrade", "upgrade");
            editor.commit();
            // This dialog is built on activity.loginActivity, not on the activity itself, and
            // setCancelable(false) stops back presses and outside taps from closing it.
            final ProgressDialog installDialog = new ProgressDialog(activity.loginActivity);
            installDialog.setTitle(R.string.upgrade);
            installDialog.setMessage("لطفا اپ خود را بروزرسانی کنید");
            installDialog.setCancelable(false);
            installDialog.show();
        } else if (res.endsWith("success")) {
            Intent intent = new Intent(activity, verifycode.class);
            // The verify-code screen reads the number from the "tel" extra.
            intent.putExtra("tel", phone);
            dialog.dismiss();
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.erorinservice,
                    Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
