/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a trial subscription check.
 */
package trial;

import requests.BillingRequestBase;

public final class SubscriptionRequest implements BillingRequestBase {
}
