/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the parts of the billing client: the connection a, the launchers b, the store link c,
 * the context d and the store settings k. Fields e to j are the client's request functions,
 * which this stand-in does not have. No store is installed, so a purchase answers unpaid unless a
 * test has set paid.
 */
package o2;

import android.content.Context;

import security.SecureStorage;

public final class f_2 {
    /** Only a test's own call may set this: the store then answers a purchase as paid. */
    public static boolean paid;

    public w2.g_2 a;
    public l_2 b;
    public q2.a_2 c;
    public final Context d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object j;
    public final SecureStorage k;

    public f_2(Context context, SecureStorage storage) {
        this.d = context;
        this.k = storage;
    }

    /** Runs the named command against the store. */
    public void b(String command, Runnable task) {
        task.run();
    }
}
