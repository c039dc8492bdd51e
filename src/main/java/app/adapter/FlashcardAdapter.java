/*
 * Shows flashcards as question and answer rows, each with a switch marking whether the card is in
 * the Leitner box. On every bind it decrypts the stored database password with an Android keystore
 * key and opens the SQLCipher database through LeitnerDbHelper. It then sets the switch from
 * whether the card's id has a row in the leitner table. Only after that does it attach a
 * FlashcardToggleListener, which inserts or deletes the card. The database field holds the handle
 * opened by the latest bind.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.LeitnerDbHelper;
import com.example.bist.R;
import entity.FlashcardItem;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import model.Keys;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class FlashcardAdapter extends RecyclerView.Adapter {
    public SQLiteDatabase database;
    public final Context context;
    /**
     * Each element must be a FlashcardItem, since onBindViewHolder casts it.
     */
    public final List items;

    public final class FlashcardViewHolder extends RecyclerView.ViewHolder {
        public final TextView answer;
        public final TextView question;
        public final Switch toggle;

        public FlashcardViewHolder(View itemView) {
            super(itemView);
            // The asset font is read once per holder and applied to both text views.
            Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
            this.question = itemView.findViewById(R.id.question);
            this.question.setTypeface(vazir);
            this.answer = itemView.findViewById(R.id.answer);
            this.answer.setTypeface(vazir);
            this.toggle = itemView.findViewById(R.id.addtoleitner);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlashcardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flashcard_cast_layout, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FlashcardViewHolder flashcardViewHolder = (FlashcardViewHolder) viewHolder;
        // This is the context of the row's own view, used for the database helper and the
        // listener; the adapter's context is used only to read preferences.
        Context context = flashcardViewHolder.toggle.getContext();
        FlashcardItem flashcardItem = (FlashcardItem) this.items.get(position);
        flashcardViewHolder.question.setText(flashcardItem.question);
        flashcardViewHolder.answer.setText(flashcardItem.answer);
        LeitnerDbHelper store = new LeitnerDbHelper(context);
        // No listener is installed while the stored state is set below, so binding a row (a recycled
        // one too) neither inserts nor deletes a card.
        flashcardViewHolder.toggle.setOnCheckedChangeListener(null);
        // SQLCipher's native libraries must be loaded before the helper can open the encrypted
        // database.
        SQLiteDatabase.loadLibs(context);
        SQLiteOpenHelper helper = LeitnerDbHelper.getInstance(context);
        SharedPreferences prefs = this.context.getSharedPreferences("leitner", Context.MODE_PRIVATE);
        // The database password is stored encrypted with a key from the Android keystore
        String decrypted = prefs.getString("sixthone", null);
        // Decryption uses AES in CBC mode with the IV saved under datesixthone, and the keystore
        // alias comes from Keys.INSTANCE.isac().
        if (decrypted != null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The Android keystore needs load(null) before any key can be read from it.
                keyStore.load(null);
                Key key = keyStore.getKey(Keys.INSTANCE.isac(), null);
                byte[] encryptedData = Base64.decode(decrypted, Base64.DEFAULT);
                byte[] ivBytes = Base64.decode(prefs.getString("datesixthone", null), Base64.DEFAULT);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
                // The decrypted bytes are turned into the password string with the platform
                // default charset.
                decrypted = new String(cipher.doFinal(encryptedData));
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
        } else {
            // When no ciphertext is stored, a fixed literal is used as the password.
            decrypted = "eror";
        }
        // The password is read again on each bind, so a row is opened with whatever the
        // preferences hold at that moment.
        this.database = helper.getReadableDatabase(decrypted);
        Cursor cursor = this.database.rawQuery(" SELECT id FROM leitner WHERE id= " + flashcardItem.id, null);
        // A returned row means the card is already in the box, so the switch shows on; with no row
        // it shows off.
        if (cursor.moveToFirst()) {
            flashcardViewHolder.toggle.setChecked(true);
        } else {
            flashcardViewHolder.toggle.setChecked(false);
        }
        cursor.close();
        // It is attached after setChecked so that only user toggles reach the listener, which
        // writes to the database off the main thread.
        flashcardViewHolder.toggle.setOnCheckedChangeListener(new FlashcardToggleListener(context, flashcardItem, store));
    }

    public FlashcardAdapter(Context context, ArrayList list) {
        this.context = context;
        this.items = list;
    }
}
