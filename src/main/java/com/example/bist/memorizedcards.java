/*
 * Lists the cards of one category that sit in deck 6, where allleitnercards_class shows the cards
 * below deck 6. MemorizedLoadTask opens the encrypted database in the background. Its
 * onPostExecute then binds a CardAdapter to the cards list and queries rows whose category
 * contains the "esmen" extra. It sets the toolbar to the "esm" extra plus the row count and fills
 * the list. When nothing matches, this screen stays open and shows an empty-state layout, unlike
 * the other card list, which finishes.
 */
package com.example.bist;

import app.adapter.CardAdapter;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import model.Card;

public class memorizedcards extends BaseActivity {
    public RecyclerView recyclerView;

    /**
     * Handed to CardAdapter before rows are appended, so the adapter holds the list that is filled
     * afterwards.
     */
    public final ArrayList<Card> cards = new ArrayList<>();
    public CardAdapter adapter;
    public SQLiteDatabase database;
    public ProgressBar progressBar;
    public TextView toolbarTitle;
    public ImageView toolbarImage;

    public LinearLayout emptyLayout;
    public TextView emptyText;
    /**
     * Row count as text, taken from the cursor before iterating.
     */
    public String countText;

    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memorizedcards_layout);

        recyclerView = findViewById(R.id.recy_memorized);
        toolbarImage = findViewById(R.id.image_toolbar);
        toolbarTitle = findViewById(R.id.text_toolbar);
        progressBar = findViewById(R.id.progressBar_s1zist12);

        emptyLayout = findViewById(R.id.nocards);
        emptyText = findViewById(R.id.nocards_text);
        Typeface tf1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
        emptyText.setTypeface(tf1);
        // Shown only when the query returns no rows.
        emptyLayout.setVisibility(View.GONE);

        toolbarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MemorizedLoadTask memorizedLoadTask = new MemorizedLoadTask();
        memorizedLoadTask.execute();
    }

    public final class MemorizedLoadTask extends AsyncTask<String, String, String> {
        public MemorizedLoadTask() {
        }

        @Override
        public final void onPreExecute() {
            // Does not show the progress bar; onPostExecute only hides it.
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(String... strings) {

            // The SQLCipher libraries must be loaded before the helper opens the database.
            net.sqlcipher.database.SQLiteDatabase.loadLibs(progressBar.getContext());
            LeitnerDbHelper dbHelper = new LeitnerDbHelper(progressBar.getContext());
            net.sqlcipher.database.SQLiteDatabase.loadLibs(progressBar.getContext());
            dbHelper = new LeitnerDbHelper(progressBar.getContext());
            String password = DatabaseKeys.getPassword(progressBar.getContext());
            // A readable handle is enough, since onPostExecute only runs a SELECT.
            database = dbHelper.getReadableDatabase(password);

            return null;
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);

            adapter = new CardAdapter(cards, database);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setAdapter(adapter);

            // deck=6 matches exactly the cards that the deck<6 query of the other list leaves out,
            // for the same wildcard category match.
            Cursor cursor = database.rawQuery("select * from leitner WHERE (category LIKE ? AND deck=6)",
                    new String[]{"%" + getIntent().getStringExtra("esmen") + "%"});
            // getCount is taken before moving the cursor, so the title is set even for zero rows,
            // reading "<esm>:0 کارت".
            countText = "" + cursor.getCount();
            toolbarTitle.setText(getIntent().getStringExtra("esm") + ":" + countText + " کارت");

            if (cursor.moveToFirst()) {
                do {

                    cards.add(new Card(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(4), cursor.getInt(3)));

                } while (cursor.moveToNext());

            } else if (cards.isEmpty()) {

                emptyLayout.setVisibility(View.VISIBLE);
            }
            cursor.close();
            // The adapter reads through the shared helper's database, so this one is done with.
            database.close();

            // Hides the spinner whether or not any rows were found.
            progressBar.setVisibility(View.GONE);
        }
    }
}
