/*
 * Callback that ConnectionCallback wraps into the connection's d field. When a() runs it shows a
 * short toast with the not-connected text, and it skips the toast when the adapter's context is
 * null.
 */
package app.adapter;

import android.content.Context;
import android.widget.Toast;

import com.example.bist.R;

public final class NotConnectedCallback implements h3.a_2 {
    public final ConnectionCallback owner;

    @Override
    public final Object a() {
        Context context = this.owner.activity.context;
        if (context != null) {
            Toast.makeText(context, R.string.general_service_connection_not_connected_text, Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    public NotConnectedCallback(ConnectionCallback owner) {
        this.owner = owner;
    }
}
