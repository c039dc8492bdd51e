/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the store app is not installed.
 */
package z2;

public final class a_2 extends IllegalStateException {
    public a_2(int code) {
        super("the app store is not installed (" + code + ")");
    }
}
