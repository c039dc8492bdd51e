/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the purchase command. With no store installed the flow cannot begin, and nothing is
 * bought; when a test has set f_2.paid, the store answers with a new purchase of the product.
 */
package o2;

import app.billing.PurchaseRequest;

import config.ServerConfig;

import function.EventSink;

import java.util.UUID;

public final class b_2 implements Runnable {
    public final f_2 components;
    public final PurchaseRequest request;
    public final EventSink callback;

    public b_2(f_2 components, PurchaseRequest request, EventSink callback) {
        this.components = components;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        ServerConfig config = new ServerConfig();
        callback.handle(config);
        if (!f_2.paid) {
            config.debugTwoCallback.d(new z2.a_2(0));
            return;
        }
        config.debugOneCallback.a();
        config.packageResultHandler.d(new y2.a_2(request.productId, UUID.randomUUID().toString()));
    }
}
