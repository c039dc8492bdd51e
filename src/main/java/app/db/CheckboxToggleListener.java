/*
 * Click listener that flips the login screen's agreement radio button. It reads the current
 * selected state and writes the opposite to both checked and selected, so the two states stay in
 * step.
 */
package app.db;

import android.view.View;

import com.example.bist.login;

public final class CheckboxToggleListener implements View.OnClickListener {
    public final login loginActivity;

    public CheckboxToggleListener(login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        boolean isAgreed = !loginActivity.agreeRadio.isSelected();
        loginActivity.agreeRadio.setChecked(isAgreed);
        loginActivity.agreeRadio.setSelected(isAgreed);
    }
}
