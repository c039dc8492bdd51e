/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): hears the store's answer to a broadcast link.
 */
package q2;

public final class b_2 {
    public final c_2 link;

    public b_2(c_2 link) {
        this.link = link;
    }
}
