/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the base of the billing requests.
 */
package requests;

public interface BillingRequestBase {
}
