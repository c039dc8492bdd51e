/*
 * Handles a successful share response by first blanking the stored token and name entries for this
 * listener's token. If the screen has a purchase listener, it then refreshes the share management
 * activity by reloading both lists and, 200 ms later, redrawing the screen adapter through
 * DelayedRefreshTask. The server's reply is shown as a long Toast whichever branch runs.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.db.ShareManagementCallbacks;
import com.example.bist.share_management_activity;
import app.network.CallbackContract.ResponseListener;

public final class ShareResponseListener implements ResponseListener {
    public final SharePurchaseAdapter screen;
    public final String token;

    @Override
    public final void onResponse(Object obj) {
        final String str = (String) obj;
        Log.e("response", str);
        final SharePurchaseAdapter purchase2Activity = this.screen;
        String str2 = this.token;
        StringBuilder sb = new StringBuilder("token");
        sb.append(str2);
        Log.e(sb.toString(), "salam");
        StringBuilder sb2 = new StringBuilder("name");
        sb2.append(str2);
        Log.e(sb2.toString(), "hello");
        // Entries are keyed by a prefix plus the token, so token "abc" blanks "tokenabc" and
        // "nameabc" in shareprefrence; they are set to empty strings, not removed.
        SharedPreferences.Editor edit = purchase2Activity.context.getSharedPreferences("shareprefrence", 0).edit();
        StringBuilder sb3 = new StringBuilder("token");
        sb3.append(str2);
        edit.putString(sb3.toString(), "");
        StringBuilder sb4 = new StringBuilder("name");
        sb4.append(str2);
        edit.putString(sb4.toString(), "");
        edit.apply();
        // The activity is reached only through purchaseListener, which must be a
        // ShareManagementCallbacks for the cast below.
        if (purchase2Activity.purchaseListener != null) {
            Log.e("hollo", "hollo");
            final share_management_activity share_management_activity = ((ShareManagementCallbacks) purchase2Activity.purchaseListener).shareManagement;
            share_management_activity.progressDialog.dismiss();
            // Visibility 0 is View.VISIBLE, so the progress bar shows while the lists reload.
            share_management_activity.progressBar.setVisibility(0);
            // Both lists are cleared before the reload so that reloaded entries are not appended
            // to the old ones.
            share_management_activity.activeShares.clear();
            share_management_activity.purchaseItems.clear();
            share_management_activity.loadPurchaseItems();
            share_management_activity.loadActiveShares();
            new Handler().postDelayed(new DelayedRefreshTask(this), 200);
        }
        Toast.makeText(purchase2Activity.context.getApplicationContext(), str.toString(), 1).show();
    }

    public ShareResponseListener(SharePurchaseAdapter purchase2Activity, String str) {
        this.screen = purchase2Activity;
        this.token = str;
    }
}
