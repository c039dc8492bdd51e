/*
 * Passes a font load outcome to a TypefaceHolder's state. A retrieved typeface, or on failure the
 * typeface given to the constructor, goes to changeTypeface, and the loading flag is cleared only
 * when that call returns true. While cancelled is true, both callbacks do nothing.
 */
package app.text;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.widget.TypefaceHolder;

public final class FontCallbackAdapter extends TextAppearanceFontCallback {
    public final FontHost owner;
    public final Typeface typeface;
    public boolean cancelled;

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // The cast holds because the only constructor takes a TypefaceHolder.
            TypefaceHolder holder = (TypefaceHolder) owner;
            if (holder.state.changeTypeface(typeface))
                holder.state.setLoading(false);
        }
    }

    /**
     * Same as onFontRetrievalFailed, but applies the typeface that was delivered.
     */
    @Override
    public final void onFontRetrieved(Typeface tf, boolean fallback) {
        if (!cancelled) {
            TypefaceHolder holder = (TypefaceHolder) owner;
            if (holder.state.changeTypeface(tf))
                holder.state.setLoading(false);
        }
    }

    public interface FontHost {
    }

    public FontCallbackAdapter(TypefaceHolder owner, Typeface tf) {
        typeface = tf;
        this.owner = owner;
    }
}
