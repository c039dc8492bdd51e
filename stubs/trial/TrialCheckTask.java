/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the outcome of a trial check.
 */
package trial;

import com.android.vending.billing.IInAppBillingService;

import entity.TrialInfo;

public final class TrialCheckTask {
    public final TrialInfo trialInfo;
    public final SubscriptionRequest request;
    public final IInAppBillingService billingService;

    public TrialCheckTask(TrialInfo trialInfo, SubscriptionRequest request, IInAppBillingService billingService) {
        this.trialInfo = trialInfo;
        this.request = request;
        this.billingService = billingService;
    }
}
