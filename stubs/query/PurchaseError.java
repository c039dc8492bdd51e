/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a sku details request that the service failed.
 */
package query;

import android.os.RemoteException;

public final class PurchaseError {
    public final PurchaseRequest request;
    public final RemoteException error;

    public PurchaseError(PurchaseRequest request, RemoteException error) {
        this.request = request;
        this.error = error;
    }
}
