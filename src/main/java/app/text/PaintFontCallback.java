/*
 * Wraps another font callback for one TextPaint. A retrieved typeface is first applied to the
 * paint through the TextAppearance and then passed on to the wrapped callback; a failure is only
 * forwarded.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;
    public final Context context;
    public final TextAppearance appearance;


    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint p,
            TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = p;
        this.callback = callback;
    }

    /**
     * On a failure the paint keeps the default typeface that was applied earlier.
     */
    @Override
    public final void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fallback) {
        // The paint is updated before the wrapped callback runs, so that callback already sees the
        // new typeface on the paint.
        appearance.applyTypefaceToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fallback);
    }
}
