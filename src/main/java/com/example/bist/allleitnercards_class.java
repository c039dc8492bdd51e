/*
 * Lists the cards of one category that have not yet reached deck 6, where memorizedcards shows the
 * deck-6 ones. CardLoadTask opens the encrypted Leitner database in the background. Its
 * onPostExecute then runs on the main thread: it binds a CardAdapter to the cards list, fills the
 * list from rows whose category contains the "esmen" extra, and puts the "esm" extra and the count
 * in the toolbar. If no row matches, a toast is shown and the activity finishes. The task is
 * started from onCreate after the views are looked up, since its steps use those view fields.
 */
package com.example.bist;

import app.adapter.CardAdapter;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.db.DatabaseKeys;
import app.db.LeitnerDbHelper;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import model.Card;

public class allleitnercards_class extends BaseActivity {

    public RecyclerView recyclerView;

    /**
     * Passed to CardAdapter before any row is added, so the rows appended in onPostExecute go into
     * the list the adapter holds.
     */
    public final ArrayList<Card> cards = new ArrayList<>();
    public CardAdapter adapter;
    /**
     * Card count as text; it is set only when the query returned at least one row.
     */
    public String cardCount;
    /**
     * Assigned on the background thread in doInBackground and read afterwards on the main thread
     * in onPostExecute.
     */
    public SQLiteDatabase database;
    public ProgressBar progressBar;
    public TextView toolbarTitle;
    public ImageView toolbarImage;

    public final class CardLoadTask extends AsyncTask<String, String, String> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final String doInBackground(String... strings) {

            LeitnerDbHelper dbHelper = new LeitnerDbHelper(progressBar.getContext());

            // The SQLCipher native libraries must be loaded before the helper opens any encrypted
            // database.
            net.sqlcipher.database.SQLiteDatabase.loadLibs(progressBar.getContext());
            dbHelper = new LeitnerDbHelper(progressBar.getContext());
            String password = DatabaseKeys.getPassword(progressBar.getContext());
            // The key comes from DatabaseKeys for this context; the readable handle is all this
            // task needs, because it only runs SELECTs.
            database = dbHelper.getReadableDatabase(password);

            return null;
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);

            adapter = new CardAdapter(cards, database);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setAdapter(adapter);

            // The extra is wrapped in % so it matches anywhere in the category text: "abc" matches
            // "abc" and "xabcy". A missing extra concatenates as "%null%". deck<6 covers decks 0
            // to 5.
            Cursor cursor = database.rawQuery("SELECT * from leitner WHERE (category LIKE ? AND deck<6)",
                    new String[]{"%" + getIntent().getStringExtra("esmen") + "%"});
            if (cursor.moveToFirst()) {
                do {

                    // The Card arguments are passed in the order columns 0, 1, 2, 4, then 3, not
                    // in table order.
                    cards.add(new Card(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(4), cursor.getInt(3)));

                } while (cursor.moveToNext());

                // The count is assigned inside the log call; with 12 rows cardCount is "12" and
                // the title reads "<esm>:12 کارت".
                Log.e("1", cardCount = cards.size() + "");
                toolbarTitle.setText(getIntent().getStringExtra("esm") + ":" + cardCount + " کارت");
                progressBar.setVisibility(View.GONE);
            } else {

                // On an empty result the activity finishes, but the cursor and database below are
                // still closed because that code follows the if/else.
                Toast.makeText(getApplicationContext(), R.string.therisnocard, Toast.LENGTH_LONG).show();
                finish();

            }
            cursor.close();
            // The adapter reads through the shared helper's database, so this one is done with.
            database.close();

            // Hides the spinner in both branches, including the empty-result case.
            progressBar.setVisibility(View.GONE);

        }
    }

    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allleitnercards_layout);

        recyclerView = findViewById(R.id.allleitnercards_recyclerview);
        toolbarImage = findViewById(R.id.image_toolbar);
        toolbarTitle = findViewById(R.id.text_toolbar);
        progressBar = findViewById(R.id.progressBar_s1zist12);

        CardLoadTask cardLoadTask = new CardLoadTask();
        cardLoadTask.execute();

        // The toolbar image acts as a back button.
        toolbarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
