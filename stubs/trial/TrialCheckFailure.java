/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a trial check that the service failed.
 */
package trial;

import android.os.RemoteException;

public final class TrialCheckFailure {
    public final SubscriptionRequest request;
    public final RemoteException error;

    public TrialCheckFailure(SubscriptionRequest request, RemoteException error) {
        this.request = request;
        this.error = error;
    }
}
