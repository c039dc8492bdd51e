/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the disconnected callback: marks the connection disconnected, then calls the app's callback.
 */
package w2;

public final class f_2 implements h3.a_2 {
    public final g_2 connection;
    public final h3.a_2 callback;

    public f_2(g_2 connection, h3.a_2 callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public Object a() {
        connection.a = o2.g_2.c_2.a;
        return callback.a();
    }
}
