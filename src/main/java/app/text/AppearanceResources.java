package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class AppearanceResources {

    /**
     * Prefers AppCompatResources' drawable for the attribute's resource id. Falls back to the
     * TypedArray when the attribute is absent, has no resource id, or the loader returns null.
     */
    public static Drawable loadDrawable(Context context, TypedArray typedArray, int index) {
        int resId;
        Drawable frameworkDrawable;
        if (!typedArray.hasValue(index) || (resId = typedArray.getResourceId(index, 0))
                == 0 || (frameworkDrawable = AppCompatResources.getDrawable(context, resId)) == null) {
            return typedArray.getDrawable(index);
        }
        return frameworkDrawable;
    }

    /**
     * True at a font scale of 1.3 or above, including exactly 1.3.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList loadColorStateList(Context context, TypedArray typedArray,
            int index) {
        int resId;
        ColorStateList frameworkColor;
        if (!typedArray.hasValue(index) || (resId = typedArray.getResourceId(index, 0))
                == 0 || (frameworkColor = AppCompatResources.getColorStateList(context, resId))
                == null) {
            return typedArray.getColorStateList(index);
        }
        return frameworkColor;
    }

    /**
     * Same fallback order as loadColorStateList, but reads from a TintTypedArray instead of a TypedArray.
     */
    public static ColorStateList loadColorStateListCompat(Context context, TintTypedArray ta, int index) {
        int resId;
        ColorStateList framework;
        if (!ta.hasValue(index) || (resId = ta.getResourceId(index, 0)) == 0
                || (framework = AppCompatResources.getColorStateList(context, resId))
                == null) {
            return ta.getColorStateList(index);
        }
        return framework;
    }
}
