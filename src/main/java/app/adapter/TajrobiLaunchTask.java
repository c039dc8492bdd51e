/*
 * Runnable that PackageResultHandler posts after a "12tajrobi_package_account" result. It passes
 * the name "12tajrobi" and the payment's b value to SharePurchaseAdapter.connectPayment for the
 * host's screen.
 */
package app.adapter;

public final class TajrobiLaunchTask implements Runnable {
    public final PackageResultHandler host;
    public final y2.a_2 payment;

    @Override
    public final void run() {
        SharePurchaseAdapter activity = this.host.holder.screen;
        y2.a_2 purchase = this.payment;
        String token = purchase.b;
        String name = "12tajrobi";
        SharePurchaseAdapter.connectPayment(activity, name, token);
    }

    public TajrobiLaunchTask(PackageResultHandler host, y2.a_2 payment) {
        this.host = host;
        this.payment = payment;
    }
}
