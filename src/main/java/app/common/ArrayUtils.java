// Collection builders under the names the code calls; each hands on to CollectionsKt.
package app.common;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** listOf(elements). */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** elements.asList(). */
    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
