/*
 * Clickable text span on the login screen that opens the rules activity when tapped. It keeps the
 * default link styling and forces an underline.
 */
package app.db;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.bist.login;
import com.example.bist.rules;

public final class RulesLinkSpan extends ClickableSpan {
    public final login loginActivity;

    public RulesLinkSpan(login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View widget) {
        Intent intent = new Intent(this.loginActivity, rules.class);
        this.loginActivity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The super call applies the standard link colour. The underline is then turned on
        // explicitly.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
