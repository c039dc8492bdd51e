/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the failed callback: marks the connection failed, then hands the Throwable to the app's callback.
 */
package w2;

public final class b_2 implements h3.l_2 {
    public final g_2 connection;
    public final h3.l_2 callback;

    public b_2(g_2 connection, h3.l_2 callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public Object d(Object throwable) {
        connection.a = o2.g_2.b_2.a;
        return callback.d(throwable);
    }
}
