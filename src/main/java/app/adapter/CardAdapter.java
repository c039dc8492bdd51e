/*
 * Shows cards in a RecyclerView, one row per card with its question, answer, box label and a
 * switch. Each bind opens the SQLCipher database through the LeitnerDbHelper singleton, using a
 * key read by CategoryFragment.getDecryptedPreference. It then checks whether the card's id is in
 * the leitner table and sets the switch to match. Only after that does it install a
 * ReviewSwitchListener, so toggling the switch inserts or deletes the card through leitnerDb.
 */
package app.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.CategoryFragment;
import app.db.LeitnerDbHelper;
import model.Card;

import com.example.bist.R;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public final class CardAdapter extends RecyclerView.Adapter {
    /**
     * Replaced on every bind; ReviewSwitchListener reads this field when its task runs, so a
     * toggle uses the helper set by the most recent bind.
     */
    public LeitnerDbHelper leitnerDb;
    public SQLiteDatabase database;
    /**
     * The constructor assigns the caller's list itself, so adapter positions index straight into
     * that list.
     */
    public List<Card> cards = new ArrayList<>();

    public CardAdapter(ArrayList<Card> mydata, SQLiteDatabase mydatabase) {
        new CategoryFragment();
        this.cards = mydata;
        // Only an initial value; each bind overwrites it with a freshly opened database.
        this.database = mydatabase;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.allcardsofleitnercast, parent, false);
        return new CardAdapter.CardHolder(view);
    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardAdapter.CardHolder reviewHolder = (CardAdapter.CardHolder) holder;
        Context context = reviewHolder.addSwitch.getContext();
        leitnerDb = new LeitnerDbHelper(context);
        Card currentCard = cards.get(position);
        String reviewQuestion = currentCard.question;
        reviewHolder.questionView.setText(reviewQuestion);
        String reviewAnswer = currentCard.answer;
        reviewHolder.answerView.setText(reviewAnswer);
        int box = currentCard.box;
        // Box 6 gets a fixed label of its own; any other box shows the prefix followed by the
        // number, so box 3 gives the prefix plus 3.
        String reviewbox = (box == 6) ? "خانه:۶:کارت حفظ شده" : "خانه:" + box;
        reviewHolder.situationView.setText(reviewbox);
        ReviewSwitchListener reviewSwitchListener = new ReviewSwitchListener(this, currentCard);
        // No listener is installed while the stored state is set below, so binding a row (a recycled
        // one too) neither adds nor removes a card.
        reviewHolder.addSwitch.setOnCheckedChangeListener(null);
        // SQLCipher's native libraries must be loaded before the database below can be opened.
        SQLiteDatabase.loadLibs(context);
        LeitnerDbHelper helper = LeitnerDbHelper.getInstance(context);
        // The key stored under "sixthone" opens the encrypted database.
        String key = CategoryFragment.getDecryptedPreference(context, "sixthone");
        database = helper.getReadableDatabase(key);
        // The switch is on when the card is already stored in the Leitner table.
        Cursor cursor = database.rawQuery((" SELECT * FROM leitner WHERE id= " + currentCard.id), null);
        // True when at least one row has this id, which turns the switch on.
        boolean stored = cursor.moveToFirst();
        reviewHolder.addSwitch.setChecked(stored);
        // Closed before the listener returns, so no cursor stays open after the bind.
        cursor.close();
        reviewHolder.addSwitch.setOnCheckedChangeListener(reviewSwitchListener);
    }

    /**
     * Holds one row's views; each holder loads the font from assets and applies it to the three
     * text views but not to the switch.
     */
    public final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView questionView;
        public final TextView answerView;
        public final Switch addSwitch;
        public final TextView situationView;

        public CardHolder(View itemView) {
            super(itemView);
            String Fontpath1 = "fonts/Vazir-Medium-FD-WOL.ttf";
            AssetManager amg = itemView.getContext().getAssets();
            Typeface Vazir_Mediumm = Typeface.createFromAsset(amg, Fontpath1);
            this.questionView = itemView.findViewById(R.id.question);
            questionView.setTypeface(Vazir_Mediumm);
            this.answerView = itemView.findViewById(R.id.answer);
            answerView.setTypeface(Vazir_Mediumm);
            this.addSwitch = itemView.findViewById(R.id.addtoleitner);
            this.situationView = itemView.findViewById(R.id.card_situation);
            situationView.setTypeface(Vazir_Mediumm);
        }
    }
}
