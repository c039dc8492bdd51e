/*
 * Tests the main screen's tabs, the course grids of each field, and a course's flashcard list.
 * Opening a course list depends on the stub server: the user is signed in, and the list stays open
 * only once a share has been bought through buy. It also checks the list's retry after a lost
 * connection and its sign-out when the stored phone is stale. Finally it checks that a flashcard's
 * switch adds and removes the card in the leitner table.
 */
package com.example.bist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import app.db.CategoryFragment;
import app.db.HomeFragment;
import app.db.LeitnerDbHelper;
import app.db.MoreFragment;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;

import tabviews.s1_zist12;

/** Jobs 6 to 9: tabs, course grids, a course's flashcards, and keeping a card in the box. */
public class MainTest extends AppTest {
    /**
     * The fragment the bottom navigation has put in frame_layout.
     */
    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void tabsSwapTheirFragments() {
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        main.navigation.setSelectedItemId(R.id.bottombar_leitner);
        waitUntil(() -> shown(main) instanceof CategoryFragment);
        main.navigation.setSelectedItemId(R.id.bottombar_more);
        waitUntil(() -> shown(main) instanceof MoreFragment);
        main.navigation.setSelectedItemId(R.id.bottombar_home);
        waitUntil(() -> shown(main) instanceof HomeFragment);
    }

    /**
     * Clicks a field's card on the home tab and opens AllCourses from the intent it started.
     */
    private AllCourses field(MainActivity main, int card) {
        main.findViewById(card).performClick();
        return start(AllCourses.class, waitForStarted(main));
    }

    /**
     * riazi and ensani list 11 courses and tajrobi lists 10. Images load after the rows bind,
     * hence the waits on each drawable.
     */
    @Test
    public void eachFieldListsItsCoursesWithImages() {
        MainActivity main = start(MainActivity.class);
        AllCourses riazi = field(main, R.id.homefragment_riazi);
        assertEquals(11, riazi.riaziList.getAdapter().getItemCount());
        assertEquals(11, field(main, R.id.homefragment_ensani).ensaniList.getAdapter().getItemCount());
        AllCourses tajrobi = field(main, R.id.homefragment_tajrobi);
        assertEquals(10, tajrobi.tajrobiList.getAdapter().getItemCount());
        View zist = row(tajrobi.tajrobiList, 0);
        assertEquals("زیست دوازدهم", text(zist, R.id.nameofcourse));
        waitUntil(() -> ((ImageView) zist.findViewById(R.id.imageofcourse)).getDrawable() != null);
        View hesaban = row(riazi.riaziList, 0);
        assertEquals("حسابان دوازدهم", text(hesaban, R.id.nameofcourse));
        waitUntil(() -> ((ImageView) hesaban.findViewById(R.id.imageofcourse)).getDrawable() != null);
    }

    /**
     * The first riazi course opens s1_zist12 with the key hesaban2 and the share 12riazi, and its
     * toolbar shows the course title.
     */
    private s1_zist12 openFirstCourse() {
        AllCourses riazi = field(start(MainActivity.class), R.id.homefragment_riazi);
        row(riazi.riaziList, 0).findViewById(R.id.cardviewitemcousrses).performClick();
        Intent open = waitForStarted(riazi);
        assertEquals("hesaban2", open.getStringExtra("name"));
        assertEquals("12riazi", open.getStringExtra("share"));
        s1_zist12 list = start(s1_zist12.class, open);
        assertEquals("حسابان دوازدهم", list.toolbarText.getText().toString());
        return list;
    }

    /**
     * Without a bought share, the list shows the server's SHARE_NEEDED toast, opens share
     * management and finishes. After buy(0), the same course lists its two cards.
     */
    @Test
    public void courseCardsNeedAShareThenList() {
        signIn();
        s1_zist12 list = openFirstCourse();
        waitForToast(ApiServer.SHARE_NEEDED);
        assertEquals(share_management_activity.class.getName(), waitForStarted(list).getComponent().getClassName());
        assertTrue(list.isFinishing());

        buy(0);
        s1_zist12 bought = openFirstCourse();
        waitUntil(() -> bought.items.size() == 2);
        assertEquals("پرسش 1 درس حسابان", text(row(bought.recyclerView, 0), R.id.question));
        assertEquals(View.GONE, bought.progressBar.getVisibility());
    }

    @Test
    public void courseCardsErrorsRetryAndRelog() throws Exception {
        signIn();
        buy(0);
        server.stop();
        s1_zist12 list = openFirstCourse();
        // With the server stopped, the request fails and the no-connection layout shows.
        waitUntil(() -> list.noConnectionLayout.getVisibility() == View.VISIBLE);
        server.start();
        list.tryAgainButton.performClick();
        waitUntil(() -> list.items.size() == 2);
        // A second retry while the cards are already shown still ends with two items, not four,
        // and the progress bar hidden.
        list.tryAgainButton.performClick();
        waitUntil(() -> list.items.size() == 2 && list.progressBar.getVisibility() == View.GONE);

        // Replaces the stored phone with one that was never signed in. Opening the course then
        // shows the relog toast, starts login and empties the phonenumber preferences.
        context.getSharedPreferences("phonenumber", 0).edit().putString("tel", "09000000000").commit();
        s1_zist12 stale = openFirstCourse();
        waitForToast(string(R.string.relog));
        assertEquals(login.class.getName(), waitForStarted(stale).getComponent().getClassName());
        assertTrue(context.getSharedPreferences("phonenumber", 0).getAll().isEmpty());
    }

    /**
     * True when the card sits in the leitner table in deck 0 under hesaban2, as the switch inserts
     * it.
     */
    private boolean stored(int id) {
        SQLiteDatabase database = LeitnerDbHelper.getInstance(context).getReadableDatabase("");
        return database.rawQuery("SELECT id FROM leitner WHERE id=" + id + " AND deck=0 AND category='hesaban2'", null).moveToFirst();
    }

    /**
     * Checking the switch stores the card in the background, hence the wait on stored. On
     * reopening, rows bind with the switch already set from the table.
     */
    @Test
    public void flashcardSwitchKeepsTheCardInTheBox() {
        signIn();
        buy(0);
        s1_zist12 list = openFirstCourse();
        waitUntil(() -> list.items.size() == 2);
        Switch keep = row(list.recyclerView, 0).findViewById(R.id.addtoleitner);
        keep.setChecked(true);
        waitUntil(() -> stored(1));

        List<Runnable> held = holdTasks();
        s1_zist12 again = openFirstCourse();
        waitUntil(() -> again.items.size() == 2);
        RecyclerView cards = again.recyclerView;
        assertTrue(((Switch) row(cards, 0).findViewById(R.id.addtoleitner)).isChecked());
        assertFalse(((Switch) row(cards, 1).findViewById(R.id.addtoleitner)).isChecked());
        // Binding the rows has started no task; only unchecking does, and running it removes the
        // card again.
        assertTrue(held.isEmpty());
        ((Switch) row(cards, 0).findViewById(R.id.addtoleitner)).setChecked(false);
        runHeld(held);
        assertFalse(stored(1));
    }
}
