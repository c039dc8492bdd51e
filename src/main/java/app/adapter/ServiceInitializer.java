/*
 * Fills a ServerConfig's callback slots when it receives the config as an event; only the package
 * result handler gets a reference back to this initializer, and through it to its
 * SharePurchaseAdapter.
 */
package app.adapter;

import config.ServerConfig;
import function.EventSink;

public final class ServiceInitializer implements EventSink {
    public final SharePurchaseAdapter screen;

    // Installs the callbacks on the given config
    @Override
    public final Object handle(Object event) {
        // The event must be a ServerConfig, otherwise this cast throws ClassCastException.
        ServerConfig config = (ServerConfig) event;
        config.debugOneCallback = new DebugOneCallback();
        config.debugTwoCallback = new DebugTwoCallback();
        config.packageResultHandler = new PackageResultHandler(this);
        config.ignoreErrorCallback = new IgnoreErrorCallback();
        config.noOpCallback = new NoOpCallback();
        return null;
    }

    public ServiceInitializer(SharePurchaseAdapter purchase_Activity) {
        this.screen = purchase_Activity;
    }
}
