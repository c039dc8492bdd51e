/*
 * Runnable that PackageResultHandler posts after a "12ensani_package_acount" result. It passes the
 * name "12ensani" and the payment's b value to SharePurchaseAdapter.connectPayment for the host's
 * screen.
 */
package app.adapter;

public final class EnsaniLaunchTask implements Runnable {
    public final PackageResultHandler host;
    public final y2.a_2 payment;

    @Override
    public final void run() {
        SharePurchaseAdapter activity = this.host.holder.screen;
        y2.a_2 purchase = this.payment;
        String token = purchase.b;
        String name = "12ensani";
        SharePurchaseAdapter.connectPayment(activity, name, token);
    }

    public EnsaniLaunchTask(PackageResultHandler host, y2.a_2 payment) {
        this.host = host;
        this.payment = payment;
    }
}
