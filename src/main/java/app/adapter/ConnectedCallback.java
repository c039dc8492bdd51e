/*
 * Callback that ConnectionCallback wraps and stores in the connection's b field; it logs only when
 * the adapter's connection state equals o2.g_2.a_2.a.
 */
package app.adapter;

import android.util.Log;

public final class ConnectedCallback implements h3.a_2 {
    public final ConnectionCallback owner;

    @Override
    public final Object a() {
        if (this.owner.activity.connection.a == o2.g_2.a_2.a) {
            Log.e("dd", "ds");
        }

        return null;
    }

    public ConnectedCallback(ConnectionCallback owner) {
        this.owner = owner;
    }
}
