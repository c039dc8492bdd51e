/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the store's public key that purchases are checked with.
 */
package security;

public final class SecureStorage {
    public final SecureStorageKeys.KeyMaterial keyMaterial;

    public SecureStorage(SecureStorageKeys.KeyMaterial keyMaterial) {
        this.keyMaterial = keyMaterial;
    }
}
