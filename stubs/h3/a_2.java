/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a callback without an argument.
 */
package h3;

public interface a_2 {
    Object a();
}
