/*
 * Handles a failed share request. When the screen has a connection listener, it closes the share
 * management progress dialog and shows the errorshare message as a long Toast (duration 1 is
 * LENGTH_LONG).
 */
package app.adapter;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.db.ShareManagementCallbacks;
import com.example.bist.R;
import app.network.CallbackContract.ErrorListener;

public final class ShareErrorListener implements ErrorListener {
    public final SharePurchaseAdapter screen;

    @Override
    public final void onError() {
        SharePurchaseAdapter purchase2Activity = this.screen;
        // Nothing happens without a connection listener; when present it must be a
        // ShareManagementCallbacks, because it is cast to reach the dialog.
        if (purchase2Activity.connectionListener != null) {
            Log.e("hollo", "hollo");
            ((ShareManagementCallbacks) purchase2Activity.connectionListener).shareManagement.progressDialog.dismiss();
            new Handler().postDelayed(new EmptyRunnable(), 200);
            Toast.makeText(purchase2Activity.context.getApplicationContext(), R.string.errorshare, 1).show();
        }
    }

    public ShareErrorListener(SharePurchaseAdapter purchase2Activity) {
        this.screen = purchase2Activity;
    }
}
