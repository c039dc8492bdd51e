package app.db;

import android.content.Context;

/**
 * The Leitner database's password: the decrypted "sixthone" preference, as LeitnerDbHelper reads
 * it.
 */
public final class DatabaseKeys {
    public static String getPassword(Context context) {
        return CategoryFragment.getDecryptedPreference(context, "sixthone");
    }
}
