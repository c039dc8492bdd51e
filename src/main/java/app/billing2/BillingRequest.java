/*
 * Empty final request type that BillingRequestHandler casts to for its consume calls.
 */
package app.billing2;

public final class BillingRequest implements requests.BillingRequestBase {
}
