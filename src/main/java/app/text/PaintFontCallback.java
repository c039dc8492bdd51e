package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.u_2;

/**
 * Reapplies a delivered typeface to paint before forwarding the result, so the paint matches the
 * font that actually arrived.
 */
public final class PaintFontCallback extends u_2 {
    public final TextPaint paint;
    public final u_2 callback;
    public final Context context;
    public final TextAppearance appearance;


    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint p,
            u_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = p;
        this.callback = callback;
    }

    /**
     * On k the paint keeps the default typeface that was applied earlier.
     */
    @Override
    public final void k(int reason) {
        callback.k(reason);
    }

    @Override
    public final void l(Typeface typeface, boolean fallback) {
        appearance.applyTypefaceToPaint(context, paint, typeface);
        callback.l(typeface, fallback);
    }
}
