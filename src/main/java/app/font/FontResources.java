package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resources, loaded through ResourcesCompat.
 */
public final class FontResources {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * With cachedOnly, only a font already loaded is returned; otherwise the font is loaded, and
     * the callback, when given, hears the result.
     */
    public static Typeface fetchFont(Context context, int id, TypedValue value, int style,
            FontCallback callback, boolean fromInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public abstract static class FontCallback extends ResourcesCompat.FontCallback {
        public abstract void onFailed(int reason);

        public abstract void onLoaded(Typeface typeface);

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            onLoaded(typeface);
        }

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onFailed(reason);
        }

        /** Reports the failure later, on the main thread. */
        public final void postFailed(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
