/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a purchase in progress: the parts and the app's callback holder.
 */
package o2;

import config.ServerConfig;
import function.EventSink;

public final class a_2 {
    public final f_2 components;
    public final EventSink callback;

    public a_2(f_2 components, EventSink callback) {
        this.components = components;
        this.callback = callback;
    }

    /** The store's screen returned: without a paid purchase it is a cancellation. */
    public void onResult(Object activityResult) {
        ServerConfig config = new ServerConfig();
        callback.handle(config);
        config.noOpCallback.a();
    }
}
