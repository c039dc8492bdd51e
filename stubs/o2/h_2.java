/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the billing entry point; a holds its parts.
 */
package o2;

import android.content.Context;

import security.SecureStorage;

public final class h_2 {
    public final f_2 a;

    public h_2(Context context, SecureStorage storage) {
        this.a = new f_2(context, storage);
    }
}
