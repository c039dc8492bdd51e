/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a request for sku details.
 */
package query;

import requests.BillingRequestBase;

public final class PurchaseRequest implements BillingRequestBase {
}
