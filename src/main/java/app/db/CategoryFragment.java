/*
 * Category screen that counts how many flashcards are due in each category and shows the counts in
 * a vertical RecyclerView. The views, the shared item list, the database handle and the running
 * task are all static, so the background task can reach them without holding the fragment.
 * onCreateView builds the UI and starts LoadCategoriesTask. The task first shows the progress bar
 * and empties the list. It then opens the encrypted database in the background. Finally it runs
 * one count query per category on the main thread and fills the adapter's list. onPause closes the
 * shared database once no load is running.
 */
package app.db;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import data.CategoryData;
import data.CategoryItem;

import com.example.bist.R;
import com.example.bist.leitner_info_class;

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
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import model.Keys;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class CategoryFragment extends Fragment {
    public static View rootView;
    public static RecyclerView recyclerView;
    /**
     * A single static list shared with the adapter. The task clears it and refills it in place, so
     * notifyDataSetChanged is enough to refresh the list without handing over a new collection.
     */
    public static final ArrayList categoryItems = new ArrayList();
    public static SQLiteDatabase database;
    public static Cursor cursor;
    public static LinearLayout noCardsLayout;
    /**
     * Fixed when the class is initialised and formatted with an English locale, so the digits stay
     * ASCII and compare as text in calendar order. A process that stays alive past midnight keeps
     * using the earlier day.
     */
    public static final String todayDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).format(new Date());

    public CategoryAdapter adapter;
    public TextView noCardsText;
    /**
     * Static so it outlives a recreated fragment, which lets onCreateView see a load that is still
     * running and not start a second one.
     */
    public static LoadCategoriesTask loadTask;
    public ImageView infoButton;
    public static ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.box_cat_layout, container, false);
        rootView = view;
        recyclerView = view.findViewById(R.id.box_cat_recy);
        this.infoButton = rootView.findViewById(R.id.memorized_symbol);
        progressBar = rootView.findViewById(R.id.progressBar_s1zist12);
        noCardsLayout = rootView.findViewById(R.id.nocards);
        this.noCardsText = rootView.findViewById(R.id.nocards_text);
        Typeface typeface = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
        this.noCardsText.setTypeface(typeface);
        noCardsLayout.setVisibility(View.GONE);
        // The adapter receives the same static list that the task fills, so there is no copy to
        // keep in sync.
        this.adapter = new CategoryAdapter(rootView.getContext(), this.categoryItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);

        // Start loading only if no load is already running
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            Log.e("4","4");

            // An AsyncTask instance can run only once, so every load needs a new task.
            loadTask = new LoadCategoriesTask();
            loadTask.execute(new String[0]);
        }

        // Opens the leitner_info_class screen, using the hosting activity to start it.
        this.infoButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(CategoryFragment.this.requireContext(), leitner_info_class.class);
                CategoryFragment.this.requireActivity().startActivity(intent);
            }
        });


        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("ondestroy", "ondestroy");
    }

    /**
     * Closes the shared database if it is open, unless a load still needs it (the tab was left
     * while loading). The next load reopens it.
     */
    @Override
    public final void onPause() {
        Log.e("onpuse", "onpuse");
        // A database handle exists only after a task has run, so loadTask is set whenever this
        // check reaches getStatus.
        if (database != null && database.isOpen() && loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            database.close();
        }
        super.onPause();
    }

    /**
     * Static nested task that touches only the static fields above, so it holds no reference to a
     * fragment that may already be gone.
     */
    public static final class LoadCategoriesTask extends AsyncTask {
        public LoadCategoriesTask() {
        }

        public final void onPreExecute() {
            super.onPreExecute();
            CategoryFragment.progressBar.setVisibility(View.VISIBLE);
            // Runs on the main thread before doInBackground, so the list is empty before any
            // results are added.
            CategoryFragment.categoryItems.clear();
        }

        public Object doInBackground(Object[] params) {
            // Cancelling here stops onPostExecute from running, so no queries run against a
            // database that was never opened.
            if (CategoryFragment.progressBar.getContext() == null) {
                CategoryFragment.loadTask.cancel(true);
                Log.e("1", "1");
            } else {
                Log.e("2", "2");
                // SQLCipher's native libraries must be loaded before any database call.
                SQLiteDatabase.loadLibs(CategoryFragment.progressBar.getContext());
                // The password comes from the encrypted "sixthone" preference. If that preference
                // is missing, the text "eror" is used instead.
                CategoryFragment.database = SQLiteDatabase.openOrCreateDatabase(CategoryFragment.progressBar.getContext().getDatabasePath("Bistdb.db"), getDecryptedPreference(rootView.getContext(), "sixthone"), null);
                // Opening creates the file if it is missing; the helper's handle replaces this one.
                CategoryFragment.database.close();
                // Building a helper refreshes LeitnerDbHelper's static path and password.
                // getInstance reuses its first instance, so the handle it returns comes from that
                // first instance.
                new LeitnerDbHelper(CategoryFragment.progressBar.getContext());
                CategoryFragment.database = LeitnerDbHelper.getInstance(CategoryFragment.progressBar.getContext()).getReadableDatabase(getDecryptedPreference(rootView.getContext(), "sixthone"));
            }
            Log.e("modle", Build.MODEL + Build.MANUFACTURER);
            return "finished";
        }

        public final void onProgressUpdate(Object[] values) {
            super.onProgressUpdate((String[]) values);
        }

        /**
         * Runs on the main thread, so the per-category queries below block the UI until all of
         * them finish.
         */
        public final void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            CategoryFragment.progressBar.setVisibility(View.GONE);

            CategoryFragment.database.beginTransaction();
            int i = 0;
            try {
                String[] categoryKeys = CategoryData.categoryKeys;
                ArrayList items = categoryItems;

                // Count the cards due today (or never reviewed) in each category
                while (i < 22) {
                    String today = CategoryFragment.todayDate;
                    Log.e("log", today);
                    // LIKE '%key%' matches any category that contains the key. Cards with deck=0
                    // are due no matter what their expiry is. A "memorized" expiry sorts after
                    // every digit-based date, so those cards never count.
                    CategoryFragment.cursor = CategoryFragment.database.rawQuery(" SELECT id FROM leitner WHERE category LIKE '%" + categoryKeys[i] + "%' AND (expires<='" + today + "' OR deck=0)", null);
                    // moveToFirst is false when no rows match, so a category with zero due cards
                    // is left out of the list entirely. If 3 rows match, the item gets the count
                    // "3".
                    if (CategoryFragment.cursor.moveToFirst()) {
                        String count = String.valueOf(CategoryFragment.cursor.getCount());
                        items.add(new CategoryItem(CategoryData.categoryTitles[i], count, categoryKeys[i]));
                    }
                    CategoryFragment.cursor.close();
                    i++;
                }
                CategoryFragment.recyclerView.getAdapter().notifyDataSetChanged();

                // The empty-state layout appears only when no category has a due card. It stays
                // visible until a later onCreateView hides it again.
                if (items.isEmpty()) {
                    CategoryFragment.noCardsLayout.setVisibility(View.VISIBLE);
                }

                CategoryFragment.database.setTransactionSuccessful();
                CategoryFragment.database.endTransaction();
            } catch (Exception e) {
                Log.e("exeption", e.getMessage());
                // The transaction was not marked successful on this path, so endTransaction rolls
                // it back. Only reads ran inside it, so nothing is lost.
                CategoryFragment.database.endTransaction();
            }
        }
    }



    /**
     * Reads the Base64 ciphertext stored under key and the Base64 IV stored under "date" + key
     * from the "leitner" preferences. It decrypts them with the AES/CBC keystore key and returns
     * the plaintext. Every checked crypto or keystore exception is rethrown unchecked.
     */
    public static String getDecryptedPreference(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("leitner", Context.MODE_PRIVATE);
        String encryptedValue = sharedPreferences.getString(key, null);
        if (encryptedValue != null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                Key secretKey = keyStore.getKey(Keys.INSTANCE.isac(), null);
                byte[] encryptedData = Base64.decode(encryptedValue, Base64.DEFAULT);
                byte[] ivBytes = Base64.decode(sharedPreferences.getString("date" + key, null), Base64.DEFAULT);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
                byte[] decryptedData = cipher.doFinal(encryptedData);
                // Decodes the bytes with the platform default charset.
                return new String(decryptedData);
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
        // Returned only when no value is stored under key. This is the same fallback that
        // LeitnerDbHelper uses.
        return "eror";
    }
}
