/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the two launchers of the store's purchase screen.
 */
package o2;

import androidx.activity.result.ActivityResultLauncher;

public final class l_2 {
    public final ActivityResultLauncher resultLauncher;
    public final ActivityResultLauncher intentLauncher;

    public l_2(ActivityResultLauncher resultLauncher, ActivityResultLauncher intentLauncher) {
        this.resultLauncher = resultLauncher;
        this.intentLauncher = intentLauncher;
    }
}
