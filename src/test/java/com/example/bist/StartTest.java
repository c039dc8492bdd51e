package com.example.bist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

/** Job 1: the launcher opens the splash, which opens login 3 s later. */
public class StartTest extends AppTest {
    @Test
    public void launcherShowsSplashThenLogin() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splashActivity splash = start(splashActivity.class, launch);
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), ((TextView) splashLayout.getChildAt(0)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        login loginScreen = start(login.class, next);
        assertNotNull(loginScreen.phoneInput);
        assertNotNull(loginScreen.agreeRadio);
        assertNotNull(loginScreen.rulesText);
        assertNotNull(loginScreen.sendButton);
    }

    @Test
    public void waitScreenShowsItsProgressBar() {
        waitactivity screen = start(waitactivity.class);
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof ProgressBar);
    }
}
