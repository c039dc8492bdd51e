/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a purchase the store made: product id g and purchase token b.
 */
package y2;

public final class a_2 {
    public final String g;
    public final String b;

    public a_2(String productId, String purchaseToken) {
        this.g = productId;
        this.b = purchaseToken;
    }
}
