/*
 * Click listener that holds the share management screen and finishes it on any click; the clicked
 * view is not used.
 */
package app.db;

import android.view.View;

import com.example.bist.share_management_activity;

public final class ShareCloseListener implements View.OnClickListener {
    public final share_management_activity shareManagement;

    public ShareCloseListener(share_management_activity shareManagement) {
        this.shareManagement = shareManagement;
    }

    @Override
    public void onClick(View view) {
        shareManagement.finish();
    }
}
