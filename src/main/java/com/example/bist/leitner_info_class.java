/*
 * Shows which Leitner categories currently hold cards. onCreate binds LeitnerCategoryAdapter to
 * the empty boxes list and starts LeitnerLoadTask. In the background the task opens the encrypted
 * database and tests each category key from CategoryData. It collects a LeitnerBox for every key
 * with at least one row into its own list. onPostExecute copies that list into boxes, refreshes
 * the adapter, and shows the no-cards layout if nothing was found. The bound list is changed only
 * on the main thread.
 */
package com.example.bist;

import app.adapter.LeitnerCategoryAdapter;

import data.CategoryData;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.db.DatabaseKeys;
import app.db.LeitnerDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import data.LeitnerBox;

public class leitner_info_class extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Index of the first CategoryData entry the loop tests.
     */
    public static final int initialBox = 0;
    /**
     * The adapter's backing list; it is cleared in onPreExecute and filled in onPostExecute, both
     * on the main thread.
     */
    public final ArrayList<LeitnerBox> boxes = new ArrayList<>();
    public LeitnerCategoryAdapter adapter;
    public ProgressBar progressBar;
    public TextView titletext;
    public ImageView backImage;
    public SQLiteDatabase database;
    public LinearLayout nocardslayout;
    public TextView nocardstext;

    public leitner_info_class() {
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recy_leitner_information);

        recyclerView = findViewById(R.id.recy_leitner_info);
        titletext = findViewById(R.id.text_toolbar);
        backImage = findViewById(R.id.image_toolbar);
        progressBar = findViewById(R.id.progressBar_s1zist12);
        nocardslayout = findViewById(R.id.nocards);
        nocardstext = findViewById(R.id.nocards_text);

        Typeface tf1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
        nocardstext.setTypeface(tf1);
        // Hidden until onPostExecute finds no category with cards.
        nocardslayout.setVisibility(View.GONE);

        // Bound while still empty; notifyDataSetChanged in onPostExecute shows the rows once they
        // arrive.
        adapter = new LeitnerCategoryAdapter(getApplicationContext(), boxes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        new LeitnerLoadTask().execute();

        titletext.setText("مدیریت کارت های لایتنر");
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public final class LeitnerLoadTask extends AsyncTask<String, String, String> {
        /** The categories found in the background, handed to the bound list on the main thread. */
        public final ArrayList<LeitnerBox> found = new ArrayList<>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // Clearing here, before the background step, empties the list on the main thread,
            // where the adapter reads it.
            boxes.clear();
        }

        @Override
        public final String doInBackground(String... strings) {

            // The SQLCipher libraries must be loaded before the helper opens the database.
            net.sqlcipher.database.SQLiteDatabase.loadLibs(getApplicationContext());
            LeitnerDbHelper dbHelper = new LeitnerDbHelper(getApplicationContext());
            net.sqlcipher.database.SQLiteDatabase.loadLibs(getApplicationContext());
            dbHelper = new LeitnerDbHelper(getApplicationContext());
            String password = DatabaseKeys.getPassword(getApplicationContext());
            database = dbHelper.getReadableDatabase(password);

            // only categories that have at least one card are listed
            for (int i = initialBox; i < 22; i++) {

                // The bound of 22 requires CategoryData.categoryKeys and imageIds to have at least
                // 22 entries paired by index. Only whether a row exists matters here; the id
                // values are never read.
                Cursor cursor = database.rawQuery("select id from leitner WHERE category LIKE '%" + CategoryData.categoryKeys[i] + "%'", null);
                // The key is matched with wildcards on both sides, so a key that occurs inside
                // another category's text also counts that category's rows. For example, "ab"
                // would match "cabd".
                if (cursor.moveToFirst())
                    found.add(new LeitnerBox(CategoryData.imageIds[i], CategoryData.categoryKeys[i]));
                cursor.close();
            }
            // Closed in the background once every key has been tested; onPostExecute does not
            // touch the database.
            database.close();

            return null;
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);
            // The results move into the bound list on the main thread, and the refresh follows, so
            // the adapter never sees the list change between redraws.
            boxes.addAll(found);
            adapter.notifyDataSetChanged();

            // Shows the no-cards layout when none of the keys had a row.
            if (boxes.isEmpty()) {
                nocardslayout.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }
}
