/*
 * Builds a share API request whose form parameters combine a value read through the screen's
 * decryptPreference, the phone, the option, a device string and the token. The first argument and
 * both listeners are passed on to ApiRequest.
 */
package app.adapter;

import android.os.Build;

import request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class ShareRequest extends ApiRequest {
    public final SharePurchaseAdapter screen;
    public final String phone;
    public final String option;
    public final String token;

    public ShareRequest(SharePurchaseAdapter purchaseActivity, String str, ShareResponseListener responseListener, ShareErrorListener errorListener, String str2, String str3, String Myusername) {
        super(str, responseListener, errorListener);
        this.screen = purchaseActivity;
        this.phone = str2;
        this.option = str3;
        this.token = Myusername;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        String decryptValue = this.screen.decryptPreference("fifthone");
        hashMap.put("param", decryptValue);
        hashMap.put("phone", this.phone);
        hashMap.put("option", this.option);
        // Manufacturer and model are joined with no separator; for example, "Google" and "Pixel 5"
        // give "GooglePixel 5".
        StringBuilder sb = new StringBuilder();
        String manufacturer = Build.MANUFACTURER.toString();
        sb.append(manufacturer);
        String model = Build.MODEL.toString();
        sb.append(model);
        hashMap.put("model", sb.toString());
        // token holds the constructor's last argument.
        hashMap.put("token", this.token);
        return hashMap;
    }
}
