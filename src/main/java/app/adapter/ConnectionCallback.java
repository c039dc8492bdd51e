/*
 * Receives a w2.g_2 object in d, logs it, and sets its b, c and d fields to wrappers around three
 * callbacks. Each callback keeps this instance so it can reach the SharePurchaseAdapter held in
 * activity. It returns null.
 */
package app.adapter;

import android.util.Log;

public final class ConnectionCallback implements h3.l_2 {

    public final SharePurchaseAdapter activity;

    @Override
    public final Object d(Object o) {
        w2.g_2 it = (w2.g_2) o;
        Log.e("connectioncallback", it.toString());
        // Wires the connected, failed and disconnected handlers onto the payment connection.
        ConnectedCallback connectedCallback = new ConnectedCallback(this);
        it.b = new w2.d_2(it, connectedCallback);
        ConnectionErrorCallback connectionErrorCallback = new ConnectionErrorCallback(this);
        it.c = new w2.b_2(it, connectionErrorCallback);
        NotConnectedCallback notConnectedCallback = new NotConnectedCallback(this);
        it.d = new w2.f_2(it, notConnectedCallback);
        return null;
    }

    public ConnectionCallback(SharePurchaseAdapter activity) {
        this.activity = activity;
    }
}
