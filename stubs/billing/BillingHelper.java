/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): an unused settings object.
 */
package billing;

public final class BillingHelper {
}
