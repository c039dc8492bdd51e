/*
 * Callback whose a() only writes a fixed error-level log entry and returns null.
 */
package app.adapter;

import android.util.Log;

public final class DebugOneCallback implements h3.a_2 {

    @Override
    public final Object a() {
        Log.e("1", "1");
        return null;
    }

}
