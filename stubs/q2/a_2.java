/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a link to the store.
 */
package q2;

public interface a_2 {
}
