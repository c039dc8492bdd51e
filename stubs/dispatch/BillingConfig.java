/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): settings of a billing request.
 */
package dispatch;

public final class BillingConfig {
}
