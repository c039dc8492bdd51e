/*
 * Reacts to a flashcard's Leitner switch by adding the card to the Leitner database or removing
 * it, doing that work on an AsyncTask background thread.
 */
package app.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.CompoundButton;

import app.db.LeitnerDbHelper;
import entity.FlashcardItem;

public final class FlashcardToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final FlashcardItem item;
    public final LeitnerDbHelper store;

    @Override
    public final void onCheckedChanged(CompoundButton button, final boolean checked) {
        new AsyncTask() {
            @Override
            public final Object doInBackground(Object[] params) {
                // When on, a helper is built for this context and the card's id, question, answer
                // and extra go to the static insertCard. When off, the card is deleted by id
                // through the helper given at bind.
                if (checked) {
                    new LeitnerDbHelper(FlashcardToggleListener.this.context);
                    LeitnerDbHelper.insertCard(item.id, item.question, item.answer, item.extra);
                } else {
                    store.deleteCard(item.id);
                }
                return null;
            }
        }.execute();
    }

    public FlashcardToggleListener(Context context, FlashcardItem item, LeitnerDbHelper store) {
        this.context = context;
        this.item = item;
        this.store = store;
    }
}
