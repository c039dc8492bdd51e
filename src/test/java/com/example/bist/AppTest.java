package com.example.bist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import app.db.LeitnerDbHelper;
import app.network.NetworkQueue;

import java.nio.file.Paths;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import keystore.StubKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The host side of every test: the AndroidKeyStore stand-in registered, a fresh stub API server
 * on 127.0.0.1, and the app's process-wide singletons forgotten between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "09123456789";
    protected ApiServer server;
    protected Context context;

    @Before
    public void startHost() throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new StubKeyStoreProvider());
        }
        java.lang.reflect.Field queue = NetworkQueue.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
        LeitnerDbHelper.instance = null;
        o2.f_2.paid = false;
        context = RuntimeEnvironment.getApplication();
        server = new ApiServer(Paths.get("stubs/apiserver/seed.txt"));
        server.start();
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /** Runs the main looper, and waits for background work, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Holds every AsyncTask that the app starts from now on, until runHeld runs it. */
    protected static List<Runnable> holdTasks() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** Runs the held tasks, then what they handed to the main thread. */
    protected static void runHeld(List<Runnable> held) {
        while (!held.isEmpty()) {
            held.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns true once the adapter is told that its rows changed. */
    protected static AtomicBoolean told(RecyclerView.Adapter<?> adapter) {
        AtomicBoolean told = new AtomicBoolean();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.set(true);
            }
        });
        return told;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    /** The next activity the given one started, waiting for it. */
    protected static Intent waitForStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until a toast with the text has shown, though another may have followed it: share rows
     * that bind after the purchase toast show the store's toast.
     */
    protected static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    protected String string(int id) {
        return context.getString(id);
    }

    /** Lays the list out and gives its row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Buys the package in the given row of share management, with the store stand-in set paid by
     * this test, and waits until the server has registered it and the lists have reloaded.
     */
    protected share_management_activity buy(int packageRow) {
        share_management_activity screen = start(share_management_activity.class);
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() > 0);
        o2.f_2.paid = true;
        row(screen.allSharesRecycler, packageRow).findViewById(R.id.button_subscribeButton).performClick();
        waitForToast(ApiServer.SHARE_REGISTERED);
        waitUntil(() -> screen.purchaseItems.size() == 3 && screen.activeShares.size() > 0);
        return screen;
    }

    /** Signs the phone in through login and verifycode, as a user would. */
    protected void signIn() {
        login loginScreen = start(login.class);
        loginScreen.phoneInput.setText(PHONE);
        loginScreen.agreeRadio.performClick();
        loginScreen.sendButton.performClick();
        Intent verify = waitForStarted(loginScreen);
        verifycode verifyScreen = start(verifycode.class, verify);
        verifyScreen.codeInput.setText(server.codeSentTo(PHONE));
        verifyScreen.verifyButton.performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(verifyScreen).getComponent().getClassName());
        assertTrue(verifyScreen.isFinishing());
    }
}
