/*
 * Handles a Throwable passed to d: it shows a short toast with the connection-failed text, using
 * the adapter's context, and logs the throwable. ConnectionCallback stores it in the connection's
 * c field.
 */
package app.adapter;

import android.util.Log;
import android.widget.Toast;

import com.example.bist.R;

public final class ConnectionErrorCallback implements h3.l_2 {
    public final ConnectionCallback owner;

    @Override
    public final Object d(Object o) {
        Throwable it = (Throwable) o;
        Toast.makeText(this.owner.activity.context, R.string.general_service_connection_failed_text, Toast.LENGTH_SHORT).show();
        Log.e("failed throwable", it.toString());
        return null;
    }

    public ConnectionErrorCallback(ConnectionCallback owner) {
        this.owner = owner;
    }
}
