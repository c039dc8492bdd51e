/*
 * Stand-in for the Kotlin runtime's null-check and equality helpers (kotlin.jvm.internal
 * Intrinsics) that the compiled library pieces call.
 */
package util;

public final class ObjectsUtil {
    /** Throws NullPointerException naming the value when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The prefix followed by the value. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
