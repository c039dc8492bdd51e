/*
 * Zero-argument task that the consume branch of BillingRequestHandler queues when consumePurchase
 * returns 0. It holds the request and the billing service that produced that result.
 */
package app.billing2;

import com.android.vending.billing.IInAppBillingService;

import functions.Function0;
import runtime.SuspendLambda;

public final class ConsumeFollowupTask extends SuspendLambda implements Function0 {
    public final BillingRequest request;
    public final IInAppBillingService billingService;

    public ConsumeFollowupTask(BillingRequest billingRequest, IInAppBillingService billingService) {
        super(0);
        this.request = billingRequest;
        this.billingService = billingService;
    }

    @Override
    public Object invoke() {
        this.request.getClass();
        throw null;
    }
}
