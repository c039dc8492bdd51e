/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the billing connection: its state a and the connected (b), failed (c) and disconnected (d) callbacks.
 */
package w2;

public final class g_2 {
    public final o2.c_2 binder;
    public o2.g_2 a = o2.g_2.c_2.a;
    public d_2 b;
    public b_2 c;
    public f_2 d;

    public g_2(o2.c_2 binder) {
        this.binder = binder;
    }
}
