/*
 * Reacts to a card row's switch on an AsyncTask background thread. When checked, it inserts the
 * card's id, question, answer and situation through the adapter's leitnerDb; when unchecked, it
 * deletes the card by id. leitnerDb is read only when the task runs, so it is the helper set by
 * the adapter's latest bind.
 */
package app.adapter;

import android.os.AsyncTask;
import android.widget.CompoundButton;

import model.Card;

public final class ReviewSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CardAdapter adapter;
    public final Card item;

    public ReviewSwitchListener(CardAdapter adapter, Card item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
        // Adds or removes the card from the Leitner box off the main thread.
        (new AsyncTask() {
            @Override
            public final Object doInBackground(Object[] params) {
                if (isChecked) {
                    Card card = item;
                    int id = card.id;
                    adapter.leitnerDb.insertCard(id, card.question, card.answer, card.situation);
                } else {
                    int id = item.id;
                    adapter.leitnerDb.deleteCard(id);
                }

                return null;
            }
        }).execute();
    }
}
