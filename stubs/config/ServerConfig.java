/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the purchase callbacks that the app installs through its EventSink.
 */
package config;

public final class ServerConfig {
    /** The purchase flow began. */
    public h3.a_2 debugOneCallback;
    /** The purchase flow could not begin; gets the Throwable. */
    public h3.l_2 debugTwoCallback;
    /** The purchase succeeded; gets the y2.a_2 purchase. */
    public h3.l_2 packageResultHandler;
    /** The purchase failed; gets the Throwable. */
    public h3.l_2 ignoreErrorCallback;
    /** The purchase was cancelled. */
    public h3.a_2 noOpCallback;
}
