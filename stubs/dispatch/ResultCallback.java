/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): where a billing request posts its outcome.
 */
package dispatch;

public interface ResultCallback {
    void execute(Object outcome);
}
