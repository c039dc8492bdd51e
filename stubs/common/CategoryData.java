/*
 * Stand-in for the emoji text helpers' shared checks: a null check, and the text view attributes
 * (appcompat's AppCompatTextView styleable) that an emoji EditText reads.
 */
package common;

public final class CategoryData {
    public static final int[] editTextAttrs = androidx.appcompat.R.styleable.AppCompatTextView;

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
