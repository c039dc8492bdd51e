/*
 * Stores the share management screen for the three interfaces it implements; its body declares no
 * methods.
 */
package app.db;

import com.example.bist.share_management_activity;

public final class ShareManagementCallbacks implements ShareCallback, ShareHandler, ShareListener{
    public final share_management_activity shareManagement;

    public ShareManagementCallbacks(share_management_activity shareManagement) {
        this.shareManagement = shareManagement;
    }
}
