/*
 * Encrypts a string with an AES key held in the AndroidKeyStore and writes the result into
 * app-private preferences. The key is created on the first save and reused after that, so values
 * saved earlier can still be decrypted.
 */
package app.storage;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import model.Keys;

/**
 * Stores a value encrypted, as CategoryFragment.getDecryptedPreference reads it back: AES/CBC/PKCS7
 * with the AndroidKeyStore key named by Keys, made when missing; the Base64 value under key and the
 * Base64 IV under "date" + key, in the "leitner" preferences.
 */
public final class CourseItem {
    public static void save(Context context, String key, String value) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore KeyStore must be loaded, here with null, before getKey can be
            // called.
            keyStore.load(null);
            Key secretKey = keyStore.getKey(Keys.INSTANCE.isac(), null);
            // getKey gives null until the alias exists, so only the first save generates a key.
            if (secretKey == null) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(Keys.INSTANCE.isac(),
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                secretKey = generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // No IV is passed, so the cipher picks a new random one on each save. That is why the
            // IV is stored next to the value: decryption cannot work without it.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encrypted = cipher.doFinal(value.getBytes());
            // Both strings go into one edit, written synchronously by commit, so the value and its
            // IV change together.
            context.getSharedPreferences("leitner", Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(encrypted, Base64.DEFAULT))
                    .putString("date" + key, Base64.encodeToString(cipher.getIV(), Base64.DEFAULT))
                    .commit();
        } catch (GeneralSecurityException | java.io.IOException e) {
            // Any keystore, cipher or load failure is rethrown unchecked. Because it happens
            // before commit, nothing is written for that key.
            throw new RuntimeException(e);
        }
    }
}
