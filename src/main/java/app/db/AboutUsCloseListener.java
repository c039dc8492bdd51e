/*
 * Click listener that closes the given aboutus activity by calling its finish method when the
 * bound view is tapped.
 */
package app.db;

import android.view.View;

import com.example.bist.aboutus;

public final class AboutUsCloseListener implements View.OnClickListener {
    public final aboutus activity;

    public AboutUsCloseListener(aboutus activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
