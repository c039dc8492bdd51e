/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): what a connection is given to end itself: it drops the store link.
 */
package o2;

public final class c_2 {
    public final f_2 components;

    public c_2(f_2 components) {
        this.components = components;
    }
}
