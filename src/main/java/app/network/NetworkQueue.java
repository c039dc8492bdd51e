/*
 * Keeps one Volley request queue for the whole process, made on the first getInstance call, and
 * sends each added request to that queue.
 */
package app.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue.
 */
public final class NetworkQueue {
    private static NetworkQueue instance;
    private final RequestQueue queue;

    private NetworkQueue(Context context) {
        // Uses the application context, so an activity passed on first use is not held for as long
        // as the queue lives.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized NetworkQueue getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkQueue(context);
        }
        return instance;
    }

    public <T> void add(Request<T> request) {
        queue.add(request);
    }
}
