/*
 * Does nothing when run, and serves as a delayed Handler callback.
 */
package app.adapter;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
