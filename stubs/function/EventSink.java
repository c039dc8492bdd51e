/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): what the library hands a callback holder to fill.
 */
package function;

public interface EventSink {
    Object handle(Object event);
}
