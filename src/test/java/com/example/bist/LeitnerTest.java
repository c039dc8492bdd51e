/*
 * Tests the Leitner screens against a seeded card table: the tab's count of due cards per
 * category, the review session that moves cards between decks, and the per-category lists of all
 * and memorized cards. Each test first writes cards straight into the leitner table through card,
 * which sets each card's deck and expires value, and then drives the screens and reads the table
 * back through row. Background loads are either waited on with waitUntil or held with holdTasks
 * and run by hand, so a test controls when the rows reach their lists.
 */
package com.example.bist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import app.db.CategoryFragment;
import app.db.LeitnerDbHelper;

import data.CategoryItem;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;

/** Jobs 10 to 12: what is due, the review session, and the card lists. */
public class LeitnerTest extends AppTest {
    private SQLiteDatabase database() {
        return LeitnerDbHelper.getInstance(context).getWritableDatabase("");
    }

    /** Inserts the card as the flashcard switch does, then puts it in a deck due on a day. */
    private void card(int id, String category, int deck, String expires) {
        // Opens the database through getInstance before insertCard, which is a static call that
        // takes no context.
        database();
        LeitnerDbHelper.insertCard(id, "q" + id, "a" + id, category);
        // Sets deck and expires straight in SQL, after insertCard has made the row; expires is
        // stored as text, whether it is a date from day, "null" or "memorized".
        database().execSQL("UPDATE leitner SET deck=" + deck + ", expires='" + expires + "' WHERE id=" + id);
    }

    /**
     * Gives the card's deck and expires as strings, and fails the test when the id has no row.
     */
    private String[] row(int id) {
        Cursor cursor = database().rawQuery("SELECT deck, expires FROM leitner WHERE id=" + id, null);
        assertTrue(cursor.moveToFirst());
        return new String[]{cursor.getString(0), cursor.getString(1)};
    }

    /**
     * The ISO date that many days from today, the form that review writes back: day(1) is tomorrow
     * and day(-2) is two days ago.
     */
    private static String day(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    private MainActivity leitnerTab() {
        MainActivity main = start(MainActivity.class);
        main.navigation.setSelectedItemId(R.id.bottombar_leitner);
        // Waits on CategoryFragment's static fields: loadTask is set once the load has started,
        // and the progress bar goes away once it has finished.
        waitUntil(() -> CategoryFragment.loadTask != null && CategoryFragment.progressBar.getVisibility() == View.GONE);
        return main;
    }

    /**
     * Of the five cards, three are due: 1 (deck 0, "null"), 2 (expires today) and 5 (expired two
     * days ago). Card 3 is due only tomorrow and card 4 is memorized, so zist3 gets no row, and
     * the list holds hesaban2 with a count of "2" followed by falsafeh2.
     */
    @Test
    public void leitnerTabCountsTheDueCardsPerCategory() {
        card(1, "hesaban2", 0, "null");
        card(2, "hesaban2", 3, day(0));
        card(3, "zist3", 2, day(1));
        card(4, "zist3", 6, "memorized");
        card(5, "falsafeh2", 1, day(-2));
        MainActivity main = leitnerTab();
        assertEquals(2, CategoryFragment.categoryItems.size());
        CategoryItem first = (CategoryItem) CategoryFragment.categoryItems.get(0);
        assertEquals("حسابان دوازدهم", first.title);
        assertEquals("2", first.count);
        assertEquals("falsafeh2", ((CategoryItem) CategoryFragment.categoryItems.get(1)).name);
        assertEquals("2 کارت باید مرور شود", text(row(CategoryFragment.recyclerView, 0), R.id.numberofcardstoreview));
        assertEquals(View.GONE, CategoryFragment.noCardsLayout.getVisibility());

        // The review button of the first row opens boxfragment with the category's key as the
        // "name" extra.
        row(CategoryFragment.recyclerView, 0).findViewById(R.id.cat_toreview).performClick();
        Intent open = waitForStarted(main);
        assertEquals(boxfragment.class.getName(), open.getComponent().getClassName());
        assertEquals("hesaban2", open.getStringExtra("name"));
        main.findViewById(R.id.memorized_symbol).performClick();
        assertEquals(leitner_info_class.class.getName(), waitForStarted(main).getComponent().getClassName());
    }

    @Test
    public void noDueCardsShowsTheNoCardsLayout() {
        card(4, "zist3", 6, "memorized");
        leitnerTab();
        assertTrue(CategoryFragment.categoryItems.isEmpty());
        assertEquals(View.VISIBLE, CategoryFragment.noCardsLayout.getVisibility());
    }

    /**
     * Keeps the category load held until the tab has been left for home, to show that the finished
     * rows still reach the adapter on the main thread.
     */
    @Test
    public void rowsLoadedInTheBackgroundReachTheirListsOnTheMainThread() {
        card(1, "hesaban2", 0, "null");
        List<Runnable> held = holdTasks();
        MainActivity main = start(MainActivity.class);
        main.navigation.setSelectedItemId(R.id.bottombar_leitner);
        shadowOf(Looper.getMainLooper()).idle();
        // The observer is registered before leaving the tab, so the notify that runHeld causes is
        // caught even though home is shown by then.
        AtomicBoolean dueTold = told(CategoryFragment.recyclerView.getAdapter());
        main.navigation.setSelectedItemId(R.id.bottombar_home);
        runHeld(held);
        assertEquals(1, CategoryFragment.categoryItems.size());
        assertTrue(dueTold.get());

        leitner_info_class info = start(leitner_info_class.class);
        AtomicBoolean infoTold = told(info.adapter);
        // Running only the held background work leaves boxes empty; the rows land only when
        // runHeld idles the main looper.
        held.remove(0).run();
        assertTrue(info.boxes.isEmpty());
        runHeld(held);
        assertEquals(1, info.boxes.size());
        assertTrue(infoTold.get());
    }

    private boxfragment review(String name) {
        boxfragment box = start(boxfragment.class, new Intent(context, boxfragment.class).putExtra("name", name));
        waitUntil(() -> box.progressBar.getVisibility() == View.GONE);
        return box;
    }

    /**
     * A known card goes to deck 1 and expires tomorrow, and the next card is shown. A card marked
     * unknown goes to deck 0 and stays on screen until it is known. Once none is left, a toast
     * shows, the screen finishes and the front card is hidden.
     */
    @Test
    public void reviewMovesCardsUntilNoneIsLeft() {
        card(1, "hesaban2", 0, "null");
        card(2, "hesaban2", 0, "null");
        boxfragment box = review("hesaban2");
        assertEquals("q1", box.question.getText().toString());
        box.frontcard.performClick();
        assertEquals(View.VISIBLE, box.backcard.getVisibility());
        assertEquals("a1", box.answer.getText().toString());
        box.iknow.performClick();
        assertEquals(View.VISIBLE, box.frontcard.getVisibility());
        assertEquals("1", row(1)[0]);
        assertEquals(day(1), row(1)[1]);
        assertEquals("q2", box.question.getText().toString());

        box.idontknow.performClick();
        assertEquals("0", row(2)[0]);
        assertEquals("q2", box.question.getText().toString());
        box.iknow.performClick();
        assertEquals(string(R.string.allcardsreviewd), toast());
        assertTrue(box.isFinishing());
        assertEquals(View.GONE, box.frontcard.getVisibility());
    }

    /**
     * intervals[deck] is the number of days until a card known in that deck is due again: a card
     * known in deck 3 moves to deck 4 and expires in 8 days.
     */
    @Test
    public void decksAdvanceOnTheirIntervalsUntilMemorized() {
        int[] intervals = {1, 2, 4, 8, 15};
        for (int deck = 0; deck < 5; deck++) {
            card(1, "zist3", deck, day(0));
            review("zist3").iknow.performClick();
            assertEquals(String.valueOf(deck + 1), row(1)[0]);
            assertEquals(day(intervals[deck]), row(1)[1]);
        }
        // A deck-5 card that is not known drops to deck 0 and the session goes on. Known, it goes
        // to deck 6 with expires set to "memorized", after which opening the review finishes at
        // once and the tab shows no category.
        card(1, "zist3", 5, day(-1));
        boxfragment box = review("zist3");
        box.idontknow.performClick();
        assertEquals("0", row(1)[0]);
        assertFalse(box.isFinishing());
        card(1, "zist3", 5, day(-1));
        review("zist3").iknow.performClick();
        assertEquals("6", row(1)[0]);
        assertEquals("memorized", row(1)[1]);
        assertTrue(review("zist3").isFinishing());
        leitnerTab();
        assertTrue(CategoryFragment.categoryItems.isEmpty());
    }

    /**
     * Cards 1 to 3 are in hesaban2 and card 4 is in jame3, so the info list holds two categories.
     * hesaban2's list of all cards counts 2, leaving out memorized card 3, and its memorized list
     * holds only q3.
     */
    @Test
    public void cardListsPerCategory() {
        card(1, "hesaban2", 0, "null");
        card(2, "hesaban2", 3, day(4));
        card(3, "hesaban2", 6, "memorized");
        card(4, "jame3", 1, day(1));
        leitner_info_class info = start(leitner_info_class.class);
        waitUntil(() -> info.progressBar.getVisibility() == View.GONE);
        assertEquals(2, info.boxes.size());
        View hesaban = row(info.recyclerView, 0);
        assertEquals("حسابان دوازدهم", text(hesaban, R.id.nameofcategory));

        hesaban.findViewById(R.id.allcardsofleitner).performClick();
        Intent openAll = waitForStarted(info);
        // From here on, every AsyncTask the app starts is held, including those of the screens
        // opened later in this test.
        List<Runnable> held = holdTasks();
        allleitnercards_class all = start(allleitnercards_class.class, openAll);
        runHeld(held);
        assertEquals("حسابان دوازدهم:2 کارت", all.toolbarTitle.getText().toString());
        Switch keep = row(all.recyclerView, 1).findViewById(R.id.addtoleitner);
        assertTrue(keep.isChecked());
        // Binding a row whose switch is already checked starts no task; only a change by the user
        // does.
        assertTrue(held.isEmpty());
        keep.setChecked(false);
        // Unchecking deletes card 2 from the table, and checking it again inserts it back in deck
        // 0.
        runHeld(held);
        assertFalse(database().rawQuery("SELECT id FROM leitner WHERE id=2", null).moveToFirst());
        keep.setChecked(true);
        runHeld(held);
        assertTrue(database().rawQuery("SELECT id FROM leitner WHERE id=2 AND deck=0", null).moveToFirst());

        hesaban.findViewById(R.id.button_memorizedcards).performClick();
        memorizedcards memorized = start(memorizedcards.class, waitForStarted(info));
        runHeld(held);
        assertEquals("حسابان دوازدهم:1 کارت", memorized.toolbarTitle.getText().toString());
        assertEquals("q3", text(row(memorized.recyclerView, 0), R.id.question));

        // jame3 has no memorized card, so its list shows a count of 0 and the empty layout.
        row(info.recyclerView, 1).findViewById(R.id.button_memorizedcards).performClick();
        memorizedcards none = start(memorizedcards.class, waitForStarted(info));
        runHeld(held);
        assertEquals("جامعه شناسی دوازدهم:0 کارت", none.toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, none.emptyLayout.getVisibility());
    }
}
