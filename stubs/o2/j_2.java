/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): hands the store intent's result to the purchase in progress, as i_2 does.
 */
package o2;

public final class j_2 extends i_2 {
    public j_2(a_2 owner) {
        super(owner);
    }
}
