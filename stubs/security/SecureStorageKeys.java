/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the kinds of key the store settings hold.
 */
package security;

public final class SecureStorageKeys {
    public static final class KeyMaterial {
        public final String key;

        public KeyMaterial(String key) {
            this.key = key;
        }
    }
}
