package listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes its activity, returning to the screen below it.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final Activity activity;

    public ImageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
