/*
 * Posted on a Handler after a successful share response, it makes the response listener's screen
 * adapter redraw all its rows.
 */
package app.adapter;

import android.util.Log;

public final class DelayedRefreshTask implements Runnable {
    public final ShareResponseListener listener;

    @Override
    public final void run() {
        this.listener.screen.notifyDataSetChanged();
        Log.e("s", "fds");
    }

    public DelayedRefreshTask(ShareResponseListener share_ResponseListener) {
        this.listener = share_ResponseListener;
    }
}
