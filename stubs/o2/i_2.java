/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): hands the store screen's result to the purchase in progress.
 */
package o2;

public class i_2 implements h3.l_2 {
    public final a_2 owner;

    public i_2(a_2 owner) {
        this.owner = owner;
    }

    @Override
    public Object d(Object activityResult) {
        owner.onResult(activityResult);
        return null;
    }
}
