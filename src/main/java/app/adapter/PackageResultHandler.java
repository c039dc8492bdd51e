/*
 * Handles a purchase result by matching its g value against three package ids. On a match it saves
 * a name and the b value under per-package keys in the "shareprefrence" preferences. If the screen
 * has a consume listener, it also shows that listener's progress dialog and posts the matching
 * launch task 200 ms later, which calls SharePurchaseAdapter.connectPayment. An id that matches
 * none of the three changes nothing. The ids must stay identical to the strings
 * PurchaseClickListener sends to startPurchase.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.db.ShareManagementCallbacks;

public final class PackageResultHandler implements h3.l_2 {
    public final ServiceInitializer holder;

    // Stores the token of the bought package and, if a consume listener is set, starts the payment step shortly after.
    @Override
    public final Object d(Object o) {
        y2.a_2 it = (y2.a_2) o;
        String token;
        // Must equal the riazi id used in PurchaseClickListener exactly, or this branch never
        // runs.
        if (it.g.toString().equals("12riazi_package_account")) {
            token = it.b;
            ServiceInitializer holder;
            holder = this.holder;
            // Mode 0 is private mode; all three branches use the same preferences file.
            SharedPreferences preferences = holder.screen.context.getSharedPreferences("shareprefrence", 0);

            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("name12riazi", "12riazi");
            editor.putString("token12riazi", token);
            // apply writes to disk in the background but updates the in-memory values at once, so
            // the read below already sees the new token.
            editor.apply();

            SharePurchaseAdapter holder2 = this.holder.screen;

            // With no consume listener the token is still saved, but no payment step starts.
            if (holder2.consumeListener != null) {
                Log.e("hollo", "hollo");
                ((ShareManagementCallbacks) holder2.consumeListener).shareManagement.progressDialog.show();
                (new Handler()).postDelayed(new RiaziLaunchTask(this, it), (long) 200);
            }

            String riazitoken;

            riazitoken = preferences.getString("token12riazi", null);
            // Logs only whether a token exists, not its value.
            Log.e("sabt", riazitoken != null ? "token saved" : "no token");
        } else {
            // Spelled "acount" here, matching the string PurchaseClickListener sends for id 2.
            if (it.g.toString().equals("12ensani_package_acount")) {
                token = it.b;
                SharePurchaseAdapter holder3 = this.holder.screen;

                SharedPreferences preferences = holder3.context.getSharedPreferences("shareprefrence", 0);

                SharedPreferences.Editor editor1 = preferences.edit();

                editor1.putString("name12ensani", "12ensani");
                editor1.putString("token12ensani", token);
                editor1.apply();

                SharePurchaseAdapter holder2 = this.holder.screen;

                if (holder2.consumeListener != null) {
                    Log.e("hollo", "hollo");
                    ((ShareManagementCallbacks) holder2.consumeListener).shareManagement.progressDialog.show();
                    (new Handler()).postDelayed(new EnsaniLaunchTask(this, it), (long) 200);
                }

                // Returns early; the result is the same null that the other branches reach at the
                // end.
                return null;
            } else {
                // Unlike the two branches above, this one compares g itself rather than its
                // toString().
                if (it.g.equals("12tajrobi_package_account")) {
                    token = it.b;
                    SharePurchaseAdapter holder3 = this.holder.screen;

                    SharedPreferences preferences = holder3.context.getSharedPreferences("shareprefrence", 0);

                    SharedPreferences.Editor editor2 = preferences.edit();

                    editor2.putString("name12tajrobi", "12tajrobi");
                    editor2.putString("token12tajrobi", token);
                    editor2.apply();

                    SharePurchaseAdapter holder2 = this.holder.screen;

                    if (holder2.consumeListener != null) {
                        Log.e("hollo", "hollo");
                        ((ShareManagementCallbacks) holder2.consumeListener).shareManagement.progressDialog.show();
                        (new Handler()).postDelayed(new TajrobiLaunchTask(this, it), (long) 200);
                    }
                }
            }
        }

        return null;
    }

    public PackageResultHandler(ServiceInitializer holder) {
        this.holder = holder;
    }
}
