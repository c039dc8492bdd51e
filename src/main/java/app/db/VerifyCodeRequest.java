/*
 * Builds the verify-code request. The URL and listeners go to ApiRequest, and getParams sends the
 * parameter key from Keys, the phone number, a device string and the code entered.
 */
package app.db;

import android.os.Build;

import com.example.bist.verifycode;

import request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import model.Keys;

public final class VerifyCodeRequest extends ApiRequest {
    public final verifycode verifyActivity;
    public final String code;


    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("param", Keys.INSTANCE.verifycode());
        // The phone number is read from the activity each time the params are built, not when the
        // request is constructed.
        params.put("phone", verifyActivity.phoneNumber);
        // Manufacturer and model are joined with no separator.
        params.put("model", Build.MANUFACTURER + Build.MODEL);
        params.put("codelogin", this.code);
        return params;
    }

    public VerifyCodeRequest(verifycode verifyActivity, String url, VerifyResultListener listener, VerifyErrorListener errorListener, String code) {
        super(url, listener, errorListener);
        this.verifyActivity=verifyActivity;
        this.code=code;
    }
}
