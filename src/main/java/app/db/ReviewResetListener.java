/*
 * Handles the "forgotten" answer in a flashcard review. It shows the card's front again, moves the
 * card back to deck 0, and then advances to the next card, or reloads the batch the same way the
 * advance listener does.
 */
package app.db;

import android.content.ContentValues;
import android.view.View;

import com.example.bist.boxfragment;

public final class ReviewResetListener implements View.OnClickListener {
    public final boxfragment fragment;

    @Override
    public final void onClick(View v) {
        boxfragment fragment = this.fragment;
        fragment.backcard.setVisibility(View.GONE);
        fragment.frontcard.setVisibility(View.VISIBLE);
        // A forgotten card goes back to the first box
        ContentValues values = new ContentValues();
        int id = fragment.currentCard.id;
        values.put("deck", 0);
        values.put("lasttest", fragment.todayDate);
        // The expiry becomes the text "null", not SQL NULL. This has no effect on scheduling,
        // because deck=0 alone makes the card due.
        values.put("expires", "null");
        fragment.database.update("leitner", values, "id='" + id + "'", null);
        int nextIndex = fragment.index + 1;
        if (nextIndex < fragment.cards.size()) {
            fragment.index = fragment.index + 1;
        } else {
            // The index is reset before the batch is cleared and reloaded, so showCard reads the
            // first card of the new batch.
            fragment.index = 0;
            fragment.cards.clear();
            boxfragment.loadCards(fragment);
        }

        fragment.showCard();
    }

    public ReviewResetListener(boxfragment fragment) {
        this.fragment = fragment;
    }
}
