// Kotlin array helpers (ArraysKt) under the shrunk name the code calls; each hands on to the real function.
package b3;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    /** asList(Array), the body of listOf(vararg). */
    public static List P(Object[] array) {
        return ArraysKt.asList(array);
    }

    /** getOrNull(Array, Int). */
    public static Object d0(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /** joinToString(ByteArray, separator = "", transform). */
    public static String f0(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    /** fill(IntArray, element). */
    public static void Y(int[] array, int element) {
        ArraysKt.fill(array, element, 0, array.length);
    }

    /** Array.filterNotNull(). */
    public static List a0(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }

    /** Array.asList(). */
    public static List m0(Object[] array) {
        return ArraysKt.asList(array);
    }
}
