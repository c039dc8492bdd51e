/*
 * Zero-argument task that the consume branch of BillingRequestHandler queues when the billing
 * service throws RemoteException; it keeps the request but not the exception.
 */
package app.billing2;

import android.os.RemoteException;

import functions.Function0;
import runtime.SuspendLambda;

public final class ConsumeErrorTask extends SuspendLambda implements Function0 {
    public final BillingRequest request;

    public ConsumeErrorTask(BillingRequest billingRequest, RemoteException remoteException) {
        super(0);
        this.request = billingRequest;
    }

    @Override
    public Object invoke() {
        this.request.getClass();
        throw null;
    }
}
