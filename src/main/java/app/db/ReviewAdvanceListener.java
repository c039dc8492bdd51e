/*
 * Handles the "known" answer in a flashcard review. It flips the card back to its front and moves
 * the current card up one Leitner box in the leitner table. It then advances boxfragment's index,
 * or reloads the cards when the batch is used up, and shows the next card. The fragment holds all
 * the shared state: the card list, the index, the database, the date formatter and today's date.
 */
package app.db;

import android.content.ContentValues;
import android.view.View;

import model.CardState;

import com.example.bist.boxfragment;

import java.text.DateFormat;
import java.util.Calendar;

public final class ReviewAdvanceListener implements View.OnClickListener {
    public final boxfragment fragment;

    @Override
    public final void onClick(View v) {
        boxfragment fragment = this.fragment;
        // Expiry dates are added as whole days on the current calendar day and formatted with the
        // fragment's formatter. For example, a card in box 2 moves to deck 3 and expires four days
        // from now.
        String expires = "";
        fragment.backcard.setVisibility(View.GONE);
        fragment.frontcard.setVisibility(View.VISIBLE);
        ContentValues values = new ContentValues();
        CardState card = fragment.currentCard;
        DateFormat dateFormat = fragment.simpleDateFormat;
        // A known card moves up one box; the next review is 1, 2, 4, 8 or 15 days away
        if (card.box == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            expires = dateFormat.format(calendar.getTime());
            values.put("deck", 1);
            values.put("lasttest", fragment.todayDate);
            values.put("expires", expires);
            // The id is compared as a quoted string. SQLite's type affinity still matches it
            // against the integer primary key.
            fragment.database.update("leitner", values, "id='" + card.id + "'", null);
        } else {
            if (card.box == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 2);
                expires = dateFormat.format(calendar.getTime());
                values.put("deck", 2);
                values.put("lasttest", fragment.todayDate);
                values.put("expires", expires);
                fragment.database.update("leitner", values, "id='" + card.id + "'", null);
            } else {
                if (card.box == 2) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 4);
                    expires = dateFormat.format(calendar.getTime());
                    values.put("deck", 3);
                    values.put("lasttest", fragment.todayDate);
                    values.put("expires", expires);
                    fragment.database.update("leitner", values, "id='" + card.id + "'", null);
                } else {
                    if (card.box == 3) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 8);
                        expires = dateFormat.format(calendar.getTime());
                        values.put("deck", 4);
                        values.put("lasttest", fragment.todayDate);
                        values.put("expires", expires);
                        fragment.database.update("leitner", values, "id='" + card.id + "'", null);
                    } else {
                        if (card.box == 4) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, 15);
                            expires = dateFormat.format(calendar.getTime());
                            values.put("deck", 5);
                            values.put("lasttest", fragment.todayDate);
                            values.put("expires", expires);
                            fragment.database.update("leitner", values, "id='" + card.id + "'", null);
                        } else {
                            // Deck 6 is the final box. Its expiry text "memorized" sorts after any
                            // digit-based date, so the card never comes due again. A card whose
                            // box is outside 0–5 is not written at all but is still skipped past
                            // below.
                            if (card.box == 5) {
                                values.put("deck", 6);
                                values.put("lasttest", fragment.todayDate);
                                values.put("expires", "memorized");
                                fragment.database.update("leitner", values, "id='" + card.id + "'", null);
                            }
                        }
                    }
                }
            }
        }

        // Advances within the batch while cards remain. After the last card, the batch is cleared
        // and reset to index 0 before loadCards refills it. The order matters, because showCard
        // then reads from the fresh batch.
        int nextIndex = fragment.index + 1;
        if (nextIndex < fragment.cards.size()) {
            fragment.index = fragment.index + 1;
        } else {
            fragment.cards.clear();
            fragment.index = 0;
            boxfragment.loadCards(fragment);
        }

        fragment.showCard();
    }

    public ReviewAdvanceListener(boxfragment fragment) {
        this.fragment = fragment;
    }
}
