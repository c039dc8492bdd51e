/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): adapts a callback to an activity result callback.
 */
package o2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class k_2 implements ActivityResultCallback<ActivityResult> {
    public final h3.l_2 handler;

    public k_2(h3.l_2 handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        handler.d(result);
    }
}
