/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the link through the store's bound billing service.
 */
package q2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public final class d_2 implements a_2, ServiceConnection {
    public final Context context;
    public final o2.d_2 onDisconnected;
    public WeakReference<w2.g_2> c;
    public WeakReference<Context> d;

    public d_2(Context context, Object settings, Object query, Object purchase, Object consume,
               Object trial, Object thread, o2.d_2 onDisconnected) {
        this.context = context;
        this.onDisconnected = onDisconnected;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        w2.g_2 connection = c == null ? null : c.get();
        if (connection != null && connection.b != null) {
            connection.b.a();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected.a();
    }
}
