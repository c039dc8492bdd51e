/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a request the client runs against the billing service.
 */
package ir.cafebazaar.poolakey.billing;

import com.android.vending.billing.IInAppBillingService;

import requests.BillingRequestBase;

public interface BillingFunction {
    void function(IInAppBillingService billingService, BillingRequestBase request);
}
