/*
 * Immutable purchase request identified by a product id. The only constructor fixes the payload to
 * an empty string and the price token to null. Equality, hashing and toString all cover the same
 * three fields.
 */
package app.billing;

import util.ObjectsUtil;

public final class PurchaseRequest {

    public final String productId;

    public final String payload;

    public final String dynamicPriceToken;

    public PurchaseRequest(String productId) {
        this.productId = productId;
        this.payload = "";
        this.dynamicPriceToken = null;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof PurchaseRequest)) return false;


        if (!ObjectsUtil.equal(productId, ((PurchaseRequest) other).productId)) return false;


        if (!ObjectsUtil.equal(payload, ((PurchaseRequest) other).payload)) return false;


        if (!ObjectsUtil.equal(dynamicPriceToken, ((PurchaseRequest) other).dynamicPriceToken)) return false;


        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds in one field with the 31-multiplier, counting null as 0. For example,
        // productId "a" (hash 97) with the constructor's empty payload and null token gives 97,
        // then 3007, then 93217.
        int result = (productId != null ? productId.hashCode() : 0);

        result = 31 * result + (payload != null ? payload.hashCode() : 0);

        result = 31 * result + (dynamicPriceToken != null ? dynamicPriceToken.hashCode() : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "PurchaseRequest(" +
                "productId=" + productId + ", " +
                "payload=" + payload + ", " +
                "dynamicPriceToken=" + dynamicPriceToken + ")";
    }
}
