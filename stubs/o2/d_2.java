/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): called when the store service goes away: reports the disconnection.
 */
package o2;

public final class d_2 implements h3.a_2 {
    public final f_2 components;

    public d_2(f_2 components) {
        this.components = components;
    }

    @Override
    public Object a() {
        w2.g_2 connection = components.a;
        return connection != null && connection.d != null ? connection.d.a() : null;
    }
}
