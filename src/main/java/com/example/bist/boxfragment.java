/*
 * Runs a review session over the due cards of one category. DatabaseOpenTask opens the encrypted
 * database in the background. On the main thread it then calls loadCards, which collects cards
 * that have expired by today or are still in deck 0, and then showCard, which puts the card at
 * index on the front and back views. The answer buttons and card taps are handled by listener
 * classes that receive this activity. onDestroy cancels the task before closing the database, so
 * loading never starts on a closed handle.
 */
package com.example.bist;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import base.BaseActivity;

import app.db.DatabaseKeys;
import app.db.HideAnswerListener;
import app.db.LeitnerDbHelper;
import app.db.ReviewAdvanceListener;
import app.db.ReviewResetListener;
import app.db.ShowAnswerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import model.CardState;

public class boxfragment extends BaseActivity {
    /**
     * Filled once by loadCards; showCard reads it at position index.
     */
    public final ArrayList<CardState> cards;
    /**
     * Starts at 0, and showCard reads cards.get(index), so it must stay below cards.size()
     * whenever showCard runs.
     */
    public int index;
    public CardState currentCard;
    public SQLiteDatabase database;
    public ProgressBar progressBar;
    public TextView question;
    public TextView answer;
    public Button iknow;
    public Button idontknow;
    public CardView frontcard;
    public CardView backcard;
    public DatabaseOpenTask databaseOpenTask;


    /**
     * Fixed when the activity object is constructed, not re-read later. It is a zero-padded
     * year-month-day string, so the SQL text comparison expires<=? orders it the same way as the
     * dates it names.
     */
    public final String todayDate;
    public final SimpleDateFormat simpleDateFormat;
    public boxfragment() {
        cards = new ArrayList<>();
        index = 0;
        // The English locale keeps ASCII digits even when the device locale uses other numerals;
        // the text comparison against the stored expiry strings depends on this.
        this.todayDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).format(new Date());
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
    }


    @SuppressLint("WrongViewCast")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_boxfragment);

        Typeface tf1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
        question = findViewById(R.id.text_question_leitner);
        question.setTypeface(tf1);
        answer = findViewById(R.id.text_answer_leitner);
        answer.setTypeface(tf1);
        iknow = findViewById(R.id.iknowbutton);
        idontknow = findViewById(R.id.idontknowbutton);
        frontcard = findViewById(R.id.cardviewfront);
        backcard = findViewById(R.id.cardviewback);
        NestedScrollView back1 = findViewById(R.id.back1);
        ImageView memorize = findViewById(R.id.memorized_symbol);
        memorize.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar_s1zist12);

        databaseOpenTask=new DatabaseOpenTask();
        databaseOpenTask.execute();




        // Tomorrow's date is computed only for the log line below; nothing else uses d.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date d = calendar.getTime();


        Log.e("taj", simpleDateFormat.format(d));

        // Each listener gets this activity.
        iknow.setOnClickListener(new ReviewAdvanceListener(this));
        idontknow.setOnClickListener(new ReviewResetListener(this));
        frontcard.setOnClickListener(new ShowAnswerListener(this));
        answer.setOnClickListener(new HideAnswerListener(this));

    }

    /**
     * Closes the database that the task opened. The task is cancelled first, so a result that
     * arrives after this never loads cards from the closed database.
     */
    @Override
    public final void onDestroy() {
        databaseOpenTask.cancel(false);
        // Null when the background step has not yet assigned the field, for example if the
        // activity is closed right after opening.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    public final class DatabaseOpenTask extends AsyncTask<String, String, String> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        public final String doInBackground(String... strings) {
            // The SQLCipher libraries must be loaded before the helper opens the database.
            net.sqlcipher.database.SQLiteDatabase.loadLibs(getApplicationContext());
            LeitnerDbHelper dbHelper = new LeitnerDbHelper(getApplicationContext());
            net.sqlcipher.database.SQLiteDatabase.loadLibs(getApplicationContext());
            dbHelper = new LeitnerDbHelper(getApplicationContext());
            database = dbHelper.getReadableDatabase(DatabaseKeys.getPassword(getApplicationContext()));
            // The writable handle replaces the readable one, so the field ends up holding the
            // writable handle.
            database = dbHelper.getWritableDatabase(DatabaseKeys.getPassword(getApplicationContext()));

            return null;
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // loadCards must run before showCard, because showCard reads the cards list and index
            // that loading fills.
            boxfragment.loadCards(boxfragment.this);
            showCard();


        }
    }

    /**
     * Static and given the activity explicitly. It adds to the existing list, so calling it twice
     * would duplicate every due card.
     */
    public static void loadCards(boxfragment fragment) {
        // Selects a card if its expiry text is at or before today, or if it is in deck 0 whatever
        // its expiry. Its category must also contain the "name" extra, matched with wildcards on
        // both sides.
        Cursor cursor = fragment.database.rawQuery("select * from leitner WHERE (expires<=? OR deck=0) AND category LIKE ?",
                new String[]{fragment.todayDate, "%" + fragment.getIntent().getStringExtra("name") + "%"});
        if (cursor.moveToFirst()) {
            do {
                // Columns 0 to 3 become id, question, answer and the fourth value of the
                // CardState.
                fragment.cards.add(new CardState(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
                // the remaining columns are read but not used
                cursor.getString(4);
                cursor.getString(5);
                cursor.getString(6);
            } while (cursor.moveToNext());
        } else {

            // No due cards: both card views are hidden, a toast says everything is reviewed, and
            // the activity finishes.
            fragment.backcard.setVisibility(View.GONE);
            fragment.frontcard.setVisibility(View.GONE);

            Toast.makeText(fragment.getApplicationContext(), R.string.allcardsreviewd, Toast.LENGTH_SHORT).show();
            fragment.finish();

        }
        cursor.close();
    }

    public final void showCard() {

        // Guards get(index) against an empty list, such as after loadCards found nothing and
        // already called finish.
        if (cards.size()>0) {

            currentCard = cards.get(index);

            question.setText(currentCard.question);
            answer.setText(currentCard.answer);

        }

       else {
            backcard.setVisibility(View.GONE);

            frontcard.setVisibility(View.GONE);
        }

    }

}
