/*
 * Click listener that closes the given rules screen by finishing it, whatever view was clicked.
 */
package app.db;

import android.view.View;

import com.example.bist.rules;

public final class RulesCloseListener implements View.OnClickListener {
    public final rules rules;

    public RulesCloseListener(rules rules) {
        this.rules = rules;
    }

    @Override
    public void onClick(View view) {
        rules.finish();
    }
}
