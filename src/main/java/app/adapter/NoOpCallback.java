/*
 * Callback whose a() does nothing and returns null.
 */
package app.adapter;

public final class NoOpCallback implements h3.a_2 {
    @Override
    public final Object a() {
        return null;
    }
}
