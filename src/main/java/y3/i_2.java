// Kotlin string helpers (StringsKt) under the shrunk name the code calls; each hands on to the real function.
package y3;

import java.util.List;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    /** trim(CharSequence). */
    public static CharSequence c0(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** isBlank(CharSequence). */
    public static boolean L(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    /** split(CharSequence, vararg Char) with the default mask of $default (bit 2 ignoreCase, bit 4 limit). */
    public static List T(CharSequence s, char[] delimiters, int mask) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    /** removePrefix(String, prefix). */
    public static String Q(CharSequence prefix, String s) {
        return StringsKt.removePrefix(s, prefix);
    }

    /** removeSuffix(String, suffix). */
    public static String R(String s, CharSequence suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    /** contains(CharSequence, other, ignoreCase). */
    public static boolean z(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** contains(CharSequence, Char) (ignoreCase = false). */
    public static boolean B(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    /** substringBefore(String, Char) (missing delimiter gives the whole string). */
    public static String Y(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    /** trimEnd(String, vararg Char). */
    public static String e0(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }

    /** take(String, Int). */
    public static String b0(String s, int n) {
        return StringsKt.take(s, n);
    }

    /** String.substringAfterLast(delimiter, missingDelimiterValue). */
    public static String X(String s, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(s, delimiter, missingDelimiterValue);
    }

    /** String.substringBefore(delimiter). */
    public static String Z(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    /** String.substringAfter(delimiter). */
    public static String V(String s, char delimiter) {
        return StringsKt.substringAfter(s, delimiter, s);
    }

    /** CharSequence.lastIndexOf(char). */
    public static int M(CharSequence s, char c) {
        return StringsKt.lastIndexOf(s, c, StringsKt.getLastIndex(s), false);
    }
}
