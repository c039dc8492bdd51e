/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the link through the store's broadcasts, used when no service binds.
 */
package q2;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public final class c_2 implements a_2 {
    public WeakReference<w2.g_2> a;
    public WeakReference<Context> b;
    public b_2 c;

    public c_2(Object purchase, Object consume) {
    }

    /** A broadcast to the store that names this app. */
    public Intent c() {
        Intent intent = new Intent();
        intent.setPackage(a1.z_2.STORE_PACKAGE);
        Context context = b == null ? null : b.get();
        if (context != null) {
            intent.putExtra("packageName", context.getPackageName());
        }
        return intent;
    }
}
