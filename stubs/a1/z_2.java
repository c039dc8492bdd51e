/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): asks the package manager whether the store app is installed.
 */
package a1;

import android.content.Context;
import android.content.pm.PackageManager;

public final class z_2 {
    public static final String STORE_PACKAGE = "com.farsitel.bazaar";

    public static boolean F(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
