package app.widget;

import android.graphics.Typeface;

import app.text.FontCallbackAdapter;

/**
 * Holds the typeface a view draws with, and whether a font is still loading.
 */
public class TypefaceHolder implements FontCallbackAdapter.FontHost {
    public final State state = new State();

    public static final class State {
        public Typeface typeface;
        public boolean loading;

        /** True when the typeface is a new one. */
        public boolean changeTypeface(Typeface typeface) {
            if (this.typeface == typeface) {
                return false;
            }
            this.typeface = typeface;
            return true;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
