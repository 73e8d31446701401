// Kotlin text helpers (and other merged statics) under the shrunk name the code calls; each hands on to the real function.
package y3;

public final class p {
    private p() {
    }

    /** String.startsWith(prefix) (ignoreCase = false). */
    public static boolean t(String s, String prefix) {
        return kotlin.text.StringsKt.startsWith(s, prefix, false);
    }

    /** String.endsWith(suffix) (ignoreCase = false). */
    public static boolean o(String s, String suffix) {
        return kotlin.text.StringsKt.endsWith(s, suffix, false);
    }

    /** String.toIntOrNull(). */
    public static Integer w(String s) {
        return kotlin.text.StringsKt.toIntOrNull(s);
    }

    /** String.toLongOrNull(). */
    public static Long y(String s) {
        return kotlin.text.StringsKt.toLongOrNull(s);
    }

    /** String.replace(oldValue, newValue) (ignoreCase = false). */
    public static String s(String s, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(s, oldValue, newValue, false);
    }

    /** String.equals(other, ignoreCase = true). */
    public static boolean p(String s, String other) {
        return kotlin.text.StringsKt.equals(s, other, true);
    }
}
