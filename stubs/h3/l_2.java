/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): a callback with one argument.
 */
package h3;

public interface l_2 {
    Object d(Object o);
}
