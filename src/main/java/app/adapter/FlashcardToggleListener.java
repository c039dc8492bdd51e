package app.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.CompoundButton;

import app.db.LeitnerDbHelper;
import entity.FlashcardItem;

/**
 * Adds the card to the Leitner store when the switch turns on and removes it by id when the switch
 * turns off.
 */
public final class FlashcardToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final FlashcardItem item;
    public final LeitnerDbHelper store;

    @Override
    public final void onCheckedChanged(CompoundButton button, final boolean checked) {
        // The database work runs on an AsyncTask so toggling never blocks the UI thread. The
        // checked flag is final so the task can capture it.
        new AsyncTask() {
            @Override
            public final Object doInBackground(Object[] objArr) {
                if (checked) {
                    new LeitnerDbHelper(FlashcardToggleListener.this.context);
                    FlashcardItem flashcardItem2 = FlashcardToggleListener.this.item;
                    int i = flashcardItem2.id;
                    String str = flashcardItem2.question;
                    String str2 = flashcardItem2.answer;
                    String str3 = flashcardItem2.extra;
                    LeitnerDbHelper.insertCard(i, str, str2, str3);
                } else {
                    store.deleteCard(item.id);
                }
                return null;
            }
        }.execute(new Object[0]);
    }

    public FlashcardToggleListener(Context context, FlashcardItem item, LeitnerDbHelper store) {
        this.context = context;
        this.item = item;
        this.store = store;
    }
}
