// Kotlin text helpers under the name the code calls; each hands on to the real function.
package app.text;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** CharSequence.split(delimiters) with ignoreCase and limit left at their defaults (mask 6). */
    public static List split(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.isBlank(). */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.trimStart(char). */
    public static String trimLeadingZeros(String text, char c) {
        return StringsKt.trimStart(text, new char[]{c});
    }

    /** a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** String.take(n). */
    public static String prefix(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** String.take(n). */
    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** String.toIntOrNull(). */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** String.substringBefore(delimiter). */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** CharSequence.indexOf(char) with startIndex and ignoreCase left at their defaults (mask 6). */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** String.dropLast(n). */
    public static String dropLast(String text, int n) {
        return StringsKt.dropLast(text, n);
    }

    /** CharSequence.indexOfAny(chars, startIndex, ignoreCase). */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }
}
