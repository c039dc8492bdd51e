package request;

import app.network.CallbackContract;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * A form POST to the API whose fields come from getParams(). The reply text goes to the response
 * listener, and any failure to the error listener.
 */
public class ApiRequest extends StringRequest {
    public ApiRequest(String url, CallbackContract.ResponseListener listener, CallbackContract.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener::onResponse, error -> errorListener.onError());
    }
}
