package app.styles;

/**
 * The attribute sets that TextAppearance reads: material's TextAppearance, and
 * MaterialTextAppearance whose index 0 is android:letterSpacing.
 */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE = com.google.android.material.R.styleable.TextAppearance;
    public static final int[] LETTER_SPACING = com.google.android.material.R.styleable.MaterialTextAppearance;
}
