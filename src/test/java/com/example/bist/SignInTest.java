package com.example.bist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import app.db.CategoryFragment;
import app.db.VerifyResultListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 to 5: asking for a code, the rules, verifying the code, and coming back signed in. */
public class SignInTest extends AppTest {
    private login typed(String phone, boolean agree) {
        login screen = start(login.class);
        screen.phoneInput.setText(phone);
        if (agree) {
            screen.agreeRadio.performClick();
        }
        screen.sendButton.performClick();
        return screen;
    }

    @Test
    public void codeRequestOpensVerifyWithThePhone() {
        login screen = typed(PHONE, true);
        Intent verify = waitForStarted(screen);
        assertEquals(verifycode.class.getName(), verify.getComponent().getClassName());
        assertEquals(PHONE, verify.getStringExtra("tel"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void codeRequestRefusals() {
        login screen = typed(PHONE, false);
        assertEquals(string(R.string.pleasereadtherules), toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.agreeRadio.performClick();
        assertTrue(screen.agreeRadio.isChecked());
        screen.agreeRadio.performClick();
        assertFalse(screen.agreeRadio.isChecked());
        screen.agreeRadio.performClick();
        screen.phoneInput.setText("0912345678");
        screen.sendButton.performClick();
        assertEquals(string(R.string.correctphonenumber), toast());

        screen.phoneInput.setText("0912345678x");
        screen.sendButton.performClick();
        waitForToast(string(R.string.erorinservice));

        server.stop();
        screen.phoneInput.setText(PHONE);
        screen.sendButton.performClick();
        waitForToast(string(R.string.erorinconnection));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void upgradeReplyBlocksNowAndOnEveryStart() {
        server.minVersion = 3.0;
        login screen = typed(PHONE, true);
        waitUntil(() -> "upgrade".equals(context.getSharedPreferences("upgrade", 0).getString("upgrade", "")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        login again = start(login.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(again.phoneInput);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void rulesLinkListsTenRulesAndCloses() {
        login screen = start(login.class);
        Spanned text = (Spanned) screen.rulesText.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(screen.rulesText);
        Intent open = waitForStarted(screen);
        rules rulesScreen = start(rules.class, open);
        assertEquals(10, rulesScreen.recyclerView.getAdapter().getItemCount());
        assertEquals(string(R.string.header10), text(row(rulesScreen.recyclerView, 9), R.id.header));
        rulesScreen.findViewById(R.id.image_toolbar).performClick();
        assertTrue(rulesScreen.isFinishing());
    }

    @Test
    public void verifiedCodeStoresTheKeysEncryptedAndOpensMain() {
        signIn();
        assertEquals(PHONE, context.getSharedPreferences("phonenumber", 0).getString("tel", null));
        String stored = context.getSharedPreferences("leitner", 0).getString("secondone", null);
        String key = CategoryFragment.getDecryptedPreference(context, "secondone");
        assertTrue(key.matches("[0-9a-f]+"));
        assertNotEquals(key, stored);
        assertEquals(key, CategoryFragment.getDecryptedPreference(context, "secondone"));
    }

    @Test
    public void verifyRefusals() {
        Intent intent = new Intent(context, verifycode.class).putExtra("tel", PHONE);
        verifycode screen = start(verifycode.class, intent);
        screen.codeInput.setText("  ");
        screen.verifyButton.performClick();
        assertEquals(string(R.string.pleaseenterthecode), toast());
        screen.codeInput.setText("1234567890");
        screen.verifyButton.performClick();
        assertEquals(string(R.string.thelengtofcodeislong), toast());

        screen.codeInput.setText("1234");
        screen.verifyButton.performClick();
        waitForToast(ApiServer.UNAUTHORIZED);

        waitForStarted(typed(PHONE, true));
        screen.codeInput.setText(server.codeSentTo(PHONE).equals("1234") ? "4321" : "1234");
        screen.verifyButton.performClick();
        waitForToast(ApiServer.WRONG_CODE);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        ProgressDialog dialog = new ProgressDialog(screen);
        dialog.show();
        new VerifyResultListener(screen, dialog).onResponse("ok");
        new VerifyResultListener(screen, dialog).onResponse("200{\"message\":\"x\",\"firstone\":\"1\"}");
        assertEquals(string(R.string.erorinservice), toast());
        assertFalse(dialog.isShowing());
        assertNull(context.getSharedPreferences("leitner", 0).getString("firstone", null));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void storedPhoneGoesStraightToMain() {
        context.getSharedPreferences("phonenumber", 0).edit().putString("tel", PHONE).commit();
        login screen = start(login.class);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
