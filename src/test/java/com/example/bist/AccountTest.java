/*
 * Drives the account tab, the about screen and the share management screen against the stub API
 * server, using AppTest's helpers. Tests that need a user first sign in through the login screens.
 * Each check waits on list sizes, toasts or started activities, because replies arrive
 * asynchronously.
 */
package com.example.bist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import apiserver.ApiServer;

import app.adapter.SharePurchaseAdapter;

import data.ActiveShare;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tabviews.s1_zist12;

/** Jobs 13 to 17: the account tab, about, shares, buying a share and the store connection. */
public class AccountTest extends AppTest {
    /**
     * The tab's views exist only after the selection is handled, so the method waits for
     * exit_text.
     */
    private MainActivity moreTab() {
        MainActivity main = start(MainActivity.class);
        main.navigation.setSelectedItemId(R.id.bottombar_more);
        waitUntil(() -> main.findViewById(R.id.exit_text) != null);
        return main;
    }

    @Test
    public void accountTabShowsThePhoneLinksAndLogsOut() {
        signIn();
        MainActivity main = moreTab();
        // PHONE is the number that signIn entered.
        assertEquals(PHONE, ((android.widget.TextView) main.findViewById(R.id.textLogin)).getText().toString());
        main.findViewById(R.id.aboutus).performClick();
        assertEquals(aboutus.class.getName(), waitForStarted(main).getComponent().getClassName());
        main.findViewById(R.id.yourshoppings).performClick();
        assertEquals(share_management_activity.class.getName(), waitForStarted(main).getComponent().getClassName());

        // A share preference is stored before logout so the test can show that logout clears
        // "shareprefrence" too; without it the store would already be empty.
        context.getSharedPreferences("shareprefrence", 0).edit().putString("name12riazi", "12riazi").commit();
        main.findViewById(R.id.exit_text).performClick();
        assertEquals(login.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(context.getSharedPreferences("phonenumber", 0).getAll().isEmpty());
        assertTrue(context.getSharedPreferences("shareprefrence", 0).getAll().isEmpty());
    }

    @Test
    public void aboutListsThreeSections() {
        aboutus screen = start(aboutus.class);
        assertEquals(3, screen.rulesList.getAdapter().getItemCount());
        assertEquals(string(R.string.text13), text(row(screen.rulesList, 2), R.id.text));
    }

    @Test
    public void shareManagementListsSharesAndPackages() {
        signIn();
        share_management_activity screen = start(share_management_activity.class);
        // The seed gives three packages and one active share, and the share row holds NO_SHARE.
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() == 1);
        assertEquals(ApiServer.NO_SHARE, text(row(screen.activeSharesRecycler, 0), R.id.nameofactiveshare));
        assertEquals("اشتراک دوازدهم علوم تجربی", text(row(screen.allSharesRecycler, 2), R.id.nameofallshare));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // The store connection fails in tests, so its failure toast shows even when both lists
        // load.
        assertTrue(ShadowToast.showedToast(string(R.string.general_service_connection_failed_text)));
    }

    @Test
    public void shareManagementErrorsRetryAndRelog() throws Exception {
        signIn();
        // The server is stopped before the screen starts, so the first load fails and the
        // not-connected layout shows.
        server.stop();
        share_management_activity screen = start(share_management_activity.class);
        waitUntil(() -> screen.notConnectLayout.getVisibility() == View.VISIBLE);
        server.start();
        screen.tryAgainButton.performClick();
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() == 1);
        // Retrying over lists that are already full must leave them at 3 and 1, not doubled, and
        // must hide the progress bar.
        screen.tryAgainButton.performClick();
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() == 1 && screen.progressBar.getVisibility() == View.GONE);
        // After a failed retry, both lists must be emptied and both adapters told, so no stale
        // rows stay on screen.
        server.stop();
        AtomicBoolean sharesTold = told(screen.activeSharesAdapter);
        AtomicBoolean packagesTold = told(screen.sharePurchaseAdapter);
        screen.tryAgainButton.performClick();
        waitUntil(() -> screen.notConnectLayout.getVisibility() == View.VISIBLE);
        assertTrue(screen.activeShares.isEmpty() && screen.purchaseItems.isEmpty());
        assertTrue(sharesTold.get() && packagesTold.get());
        server.start();

        // A number the server does not know makes it refuse the request, which should lead to the
        // relog toast, the login screen and removal of "tel".
        context.getSharedPreferences("phonenumber", 0).edit().putString("tel", "09000000000").commit();
        share_management_activity other = start(share_management_activity.class);
        waitForToast(string(R.string.relog));
        assertEquals(login.class.getName(), waitForStarted(other).getComponent().getClassName());
        assertNull(context.getSharedPreferences("phonenumber", 0).getString("tel", null));
    }

    @Test
    public void unpaidPurchaseStoresNothing() {
        signIn();
        share_management_activity screen = start(share_management_activity.class);
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() == 1);
        // o2.f_2.paid is still false from startHost, so this purchase is not paid and nothing may
        // be stored.
        row(screen.allSharesRecycler, 0).findViewById(R.id.button_subscribeButton).performClick();
        // Runs the main looper once, for 10 ms.
        waitUntil(() -> true);
        assertTrue(context.getSharedPreferences("shareprefrence", 0).getAll().isEmpty());
        assertFalse(screen.progressDialog.isShowing());
        screen.tryAgainButton.performClick();
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() == 1);
        assertEquals(ApiServer.NO_SHARE, ((ActiveShare) screen.activeShares.get(0)).name);
    }

    @Test
    public void paidPurchaseRegistersTheShareOnceAndOpensTheCards() {
        signIn();
        share_management_activity screen = buy(0);
        ActiveShare share = (ActiveShare) screen.activeShares.get(0);
        assertEquals(1, screen.activeShares.size());
        assertEquals("اشتراک دوازدهم ریاضی و فیزیک", share.name);
        assertEquals("", context.getSharedPreferences("shareprefrence", 0).getString("token12riazi", null));

        // Sending the same token again gets TOKEN_USED, and the lists stay at 3 and 1, so the
        // share is not registered twice.
        SharePurchaseAdapter.connectPayment(screen.sharePurchaseAdapter, "12riazi", share.token);
        waitForToast(ApiServer.TOKEN_USED);
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() == 1);

        Intent cards = new Intent(context, s1_zist12.class).putExtra("name", "hesaban2").putExtra("share", "12riazi");
        s1_zist12 list = start(s1_zist12.class, cards);
        // Holding the 12riazi share, the hesaban2 card list loads two cards from the seed.
        waitUntil(() -> list.items.size() == 2);
    }
}
