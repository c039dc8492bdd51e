/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the installed store is too old for in-app billing.
 */
package z2;

public final class b_2 extends IllegalStateException {
    public b_2(int code) {
        super("the app store does not support in-app billing (" + code + ")");
    }
}
