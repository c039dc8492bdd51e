/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the store answered the trial check without success.
 */
package trial;

import dispatch.ResultCallback;

public final class TrialCheckError {
    public final ResultCallback callback;

    public TrialCheckError(ResultCallback callback) {
        this.callback = callback;
    }
}
