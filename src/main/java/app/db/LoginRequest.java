/*
 * Builds the login request. The URL and both listeners go to ApiRequest, and getParams supplies
 * the form fields: the parameter key from Keys, the phone number given at construction and a fixed
 * version value.
 */
package app.db;

import java.util.HashMap;
import java.util.Map;

import request.ApiRequest;
import model.Keys;

public final class LoginRequest extends ApiRequest {
    public final String phone;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("param", Keys.INSTANCE.login());
        params.put("phone", this.phone);
        params.put("version", "2.0");
        return params;
    }

    public LoginRequest(String url, LoginResultListener listener, LoginErrorListener errorListener, String phone) {
        super(url, listener, errorListener);
        this.phone=phone;
    }
}
