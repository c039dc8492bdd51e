/*
 * SQLCipher helper for the leitner flashcard table. Every constructor call decrypts the database
 * password from the "sixthone" and "datesixthone" preferences. It stores that password and the
 * file path in static fields, which the static insertCard and the deleteCard method use to open
 * their own connections. getInstance creates one shared helper and also opens a writable database
 * with it. onCreate and onUpgrade define the seven-column table that the review listeners update
 * and the category counter queries.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import model.Keys;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the SQLCipher database "Bistdb.db" at schema version 1. The password is kept in the static
 * databasePassword, which every constructor call overwrites.
 */
public final class LeitnerDbHelper extends SQLiteOpenHelper {
    /**
     * Set once by getInstance and never cleared here. A later construction does not replace it.
     */
    public static LeitnerDbHelper instance = null;
    public static String databasePassword;
    /**
     * Writable database opened by getInstance. Opening it runs onCreate on a new file, which
     * creates the table.
     */
    public static SQLiteDatabase last_database;
    public static String databasePath;
    public LeitnerDbHelper(Context context) {
        super(context, "Bistdb.db", null, 1);
        // The path is resolved through the context so that insertCard and deleteCard can open the
        // same file without a context.
        databasePath = context.getDatabasePath("Bistdb.db").getPath();
        SharedPreferences sharedPreferences = context.getSharedPreferences("leitner", Context.MODE_PRIVATE);
        String encryptedValue = sharedPreferences.getString("sixthone", null);
        // Without a stored value the constructor falls through to the "eror" password at the end.
        if (encryptedValue != null) {
            // The database password is stored AES-encrypted with a key from the Android keystore
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                Key secretKey = keyStore.getKey(Keys.INSTANCE.isac(), null);
                byte[] encryptedData = Base64.decode(encryptedValue, Base64.DEFAULT);
                byte[] ivData = Base64.decode(sharedPreferences.getString("datesixthone", null), Base64.DEFAULT);
                IvParameterSpec ivSpec = new IvParameterSpec(ivData);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // The IV must be the one saved when the value was
                // encrypted, or doFinal fails with BadPaddingException.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
                byte[] decryptedData = cipher.doFinal(encryptedData);
                // The return skips the fallback assignment below. The bytes are turned into a
                // String with the platform default charset.
                databasePassword = new String(decryptedData);
                return;
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (NoSuchPaddingException e2) {
                throw new RuntimeException(e2);
            } catch (IllegalBlockSizeException e3) {
                throw new RuntimeException(e3);
            } catch (BadPaddingException e4) {
                throw new RuntimeException(e4);
            } catch (InvalidKeyException e5) {
                throw new RuntimeException(e5);
            } catch (UnrecoverableKeyException e6) {
                throw new RuntimeException(e6);
            } catch (KeyStoreException e7) {
                throw new RuntimeException(e7);
            } catch (CertificateException e8) {
                throw new RuntimeException(e8);
            } catch (IOException e9) {
                throw new RuntimeException(e9);
            } catch (InvalidAlgorithmParameterException e10) {
                throw new RuntimeException(e10);
            }
        }
        databasePassword = "eror";
    }

    /**
     * Synchronized so that two threads calling it at the same time cannot each build an instance.
     * The context is used only on the first call.
     */
    public static synchronized LeitnerDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LeitnerDbHelper(context);
            // Uses the password that the constructor call just above decrypted, so the database is
            // opened with the current preference value.
            last_database = instance.getWritableDatabase(databasePassword);
        }
        return instance;
    }


    /**
     * Opens the helper's database file with the static password, so a LeitnerDbHelper must already
     * have been constructed in this process. New cards start in deck 0 with no expiry, which makes
     * them due at once.
     */
    public static void insertCard(int id, String question, String answer, String category) {
        // Flag 0 opens the database read-write without creating it, so the file must already exist
        // with this password.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(databasePath, databasePassword, null, 0);
        Log.e("1", "1");
        ContentValues values = new ContentValues();
        Log.e("2", "2");
        values.put("id", id);
        Log.e("3", "3");
        values.put("question", question);
        Log.e("4", "4");
        values.put("answer", answer);
        values.put("deck", 0);
        Log.e("5", "5");
        values.put("deck", 0);
        Log.e("6", "6");
        values.put("category", category);
        Log.e("7", "7");
        // lasttest is formatted with the device's default locale, unlike the English locale that
        // the category screen uses for its dates.
        values.put("lasttest", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // insert returns -1 when the row is rejected, for example when a row with the same id
        // primary key already exists. In that case only a log line marks the failure.
        long rowId = database.insert("leitner", null, values);
        Log.e("8", "8");
        if (rowId == -1) {
            Log.e("EROROR", "EROROR");
        }
        Log.e("9", "9");
        database.close();
        Log.e("10", "10");
    }


    /**
     * Uses its own short-lived connection for the delete, then closes the helper as well, which
     * closes any database the helper itself had opened.
     */
    public final void deleteCard(int id) {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(databasePath, databasePassword, null, 0);
        Log.e("i can open database", "i can open database");
        database.execSQL("DELETE FROM leitner WHERE id=" + id);
        // Runs a full-table query and closes its cursor straight away. The rows are never read.
        database.rawQuery("SELECT * FROM leitner", null).close();
        database.close();
        close();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // expires has no default, so new rows hold NULL there. A NULL never satisfies
        // expires<=today, so these cards are due only through deck=0.
        database.execSQL(" CREATE TABLE leitner(id INTEGER PRIMARY KEY ,question TEXT ,answer TEXT,deck INT,category TEXT,lasttest TEXT,expires TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops the table, and every stored card is lost before the empty table
        // is recreated.
        database.execSQL("DROP TABLE IF EXISTS leitner");
        database.execSQL(" CREATE TABLE leitner(id INTEGER PRIMARY KEY ,question TEXT ,answer TEXT,deck INT,category TEXT,lasttest TEXT,expires TEXT)");
    }
}
