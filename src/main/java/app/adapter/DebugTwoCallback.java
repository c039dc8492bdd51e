/*
 * Callback whose d ignores its argument, writes a fixed log entry and returns null.
 */
package app.adapter;

import android.util.Log;

public final class DebugTwoCallback implements h3.l_2 {

    @Override
    public final Object d(Object o) {
        Log.e("2", "2");
        return null;
    }

}
