/*
 * Callback whose d accepts any argument, does nothing and returns null.
 */
package app.adapter;

public final class IgnoreErrorCallback implements h3.l_2 {
    @Override
    public final Object d(Object o) {
        return null;
    }
}
