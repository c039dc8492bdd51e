/*
 * Reads text appearance attributes from a style resource once and applies them to TextPaint
 * objects. When FontResources can return the font at once, loadFontTypeface resolves it
 * synchronously. Otherwise a default built from the family name or family index is applied
 * immediately, and loadFont fetches the real font asynchronously and reports to a callback.
 * cachedTypeface and fontLoaded are shared by these paths: once fontLoaded is true, the cached
 * typeface is handed back instead of being loaded again.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

import app.font.FontResources;

public final class TextAppearance {
    public final int fontFamilyIndex;
    public final boolean hasLetterSpacing;
    public final int textStyle;
    public Typeface cachedTypeface;
    /**
     * Becomes true on a successful load, on any failure, or when fontId is 0.
     */
    public boolean fontLoaded;

    /**
     * With no font id, or a font already resolved, onFontRetrieved is called at once with fallback
     * true.
     * Otherwise the result arrives later through onLoaded or onFailed.
     */
    public final void loadFont(Context context, TextAppearanceFontCallback callback) {
        // Fills cachedTypeface first, so the immediate callback below has a typeface to pass.
        if (isFontResourceAvailable(context)) {
            loadFontTypeface(context);
        } else {
            createDefaultTypeface();
        }
        int i = fontId;
        // There is no font resource to fetch, so the default cached above is reported at once as a
        // fallback.
        if (i == 0)
            fontLoaded = true;
        if (fontLoaded) {
            callback.onFontRetrieved(cachedTypeface, true);
            return;
        }
        try {
            FontResources.FontCallback fontCallback = new FontResources.FontCallback() {
                @Override
                public final void onFailed(int reason) {
                    fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onLoaded(Typeface typeface) {
                    TextAppearance appearance = TextAppearance.this;
                    appearance.cachedTypeface = Typeface.create(typeface, appearance.textStyle);
                    appearance.fontLoaded = true;
                    callback.onFontRetrieved(appearance.cachedTypeface, false);
                }
            };
            ThreadLocal<TypedValue> threadLocalTypedValue = FontResources.typedValueCache;
            // For a restricted context no fetch is attempted; failure reason -4 goes through
            // postFailed instead.
            if (context.isRestricted()) {
                fontCallback.postFailed(-4);
            } else {
                FontResources.fetchFont(context, i, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException notFound) {
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Keeps a typeface that is already cached. Otherwise it tries the family name, and if that
     * leaves null it uses the generic family for fontFamilyIndex (1 sans serif, 2 serif, 3
     * monospace, anything else default) with textStyle applied. With no family attribute the index
     * defaults to 1.
     */
    public final void createDefaultTypeface() {
        if (cachedTypeface == null && fontFamily != null) {
            cachedTypeface = Typeface.create(fontFamily, textStyle);
        }
        if (cachedTypeface == null) {
            switch (fontFamilyIndex) {
                case 1:
                    cachedTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    cachedTypeface = Typeface.SERIF;
                    break;
                case 3:
                    cachedTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    cachedTypeface = Typeface.DEFAULT;
            }
            cachedTypeface = Typeface.create(cachedTypeface, textStyle);
        }
    }

    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final String fontFamily;
    public float textSize;
    public final int fontId;
    public ColorStateList textColor;

    public TextAppearance(Context context, int resId) {
        fontLoaded = false;
        TypedArray t = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        textSize = t.getDimension(0, 0.0f);
        textColor = AppearanceResources.loadColorStateList(context, t, 3);
        AppearanceResources.loadColorStateList(context, t, 4);
        AppearanceResources.loadColorStateList(context, t, 5);
        textStyle = t.getInt(2, 0);
        fontFamilyIndex = t.getInt(1, 1);
        // the font attribute at index 12 takes precedence over the one at index 10
        int fontFamilyResId = t.hasValue(12) ? 12 : 10;
        fontId = t.getResourceId(fontFamilyResId, 0);
        fontFamily = t.getString(fontFamilyResId);
        t.getBoolean(14, false);
        shadowColor = AppearanceResources.loadColorStateList(context, t, 6);
        shadowDx = t.getFloat(7, 0.0f);
        shadowDy = t.getFloat(8, 0.0f);
        shadowRadius = t.getFloat(9, 0.0f);
        t.recycle();
        TypedArray ta = context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        // Kept apart from the value so applyTypefaceToPaint leaves the paint's letter spacing
        // alone when the style does not set it.
        hasLetterSpacing = ta.hasValue(0);
        letterSpacing = ta.getFloat(0, 0.0f);
        ta.recycle();
    }

    /**
     * A zero font id or a restricted context counts as unavailable without asking FontResources;
     * otherwise availability means a non-null result from fetchFont called with no callback.
     */
    public final boolean isFontResourceAvailable(Context context) {
        return (fontId != 0 && !context.isRestricted()
                ? FontResources.fetchFont(context, fontId, new TypedValue(), 0, null, false, true)
                : null) != null;
    }

    /**
     * When no font is ready now, the default is applied at once and loadFont starts with a
     * PaintFontCallback, which reapplies the delivered typeface to this same paint before
     * notifying callback.
     */
    public final void applyToPaint(Context context, TextPaint tp, TextAppearanceFontCallback callback) {
        if (isFontResourceAvailable(context)) {
            applyTypefaceToPaint(context, tp, loadFontTypeface(context));
        } else {
            createDefaultTypeface();
            applyTypefaceToPaint(context, tp, cachedTypeface);
            loadFont(context, new PaintFontCallback(this, context, tp, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint tp, Typeface tf) {
        // TypefaceAdjuster may swap the typeface for this configuration; a null result keeps the
        // given one.
        Typeface loadedTypeface = TypefaceAdjuster.adjust(context.getResources().getConfiguration(), tf);
        if (loadedTypeface != null) {
            tf = loadedTypeface;
        }
        tp.setTypeface(tf);
        // Style bits the typeface lacks are simulated: bold (1) by fake bold and italic (2) by a
        // -0.25 skew. For example, textStyle 3 on a bold typeface (style 1) gives need 2, so only
        // the skew is set.
        int need = textStyle & ~tf.getStyle();
        tp.setFakeBoldText((need & 1) != 0);
        tp.setTextSkewX((need & 2) != 0 ? -0.25f : 0.0f);
        tp.setTextSize(textSize);
        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }

    public final Typeface loadFontTypeface(Context context) {
        if (fontLoaded) {
            return cachedTypeface;
        }
        if (!context.isRestricted()) {
            try {
                // If getFont throws, cachedTypeface keeps its earlier value; if it returns null,
                // createDefaultTypeface below supplies one.
                cachedTypeface = FontResources.getFont(context, fontId);
                if (cachedTypeface != null) {
                    cachedTypeface = Typeface.create(cachedTypeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
                // falls back to the default typeface below
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }
        createDefaultTypeface();
        fontLoaded = true;
        return cachedTypeface;
    }

    public final void applyToPaintWithShadow(Context context, TextPaint tp, TextAppearanceFontCallback callback) {
        applyToPaint(context, tp, callback);
        // A missing text color gives opaque black (0xFF000000), and a missing shadow color gives
        // 0, which is fully transparent. Both colors are picked for the paint's drawableState.
        int textColorInt = textColor != null ? textColor.getColorForState(tp.drawableState,
                textColor.getDefaultColor()) : -16777216;
        tp.setColor(textColorInt);
        int shadowColorInt =
                shadowColor != null ? shadowColor.getColorForState(tp.drawableState,
                        shadowColor.getDefaultColor()) : 0;
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt);
    }
}
