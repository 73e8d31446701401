// Kotlin array helpers under the shrunk name the code calls; each hands on to the real function.
package b3;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class n_2 {
    private n_2() {
    }

    /** listOf(vararg elements): the array as a list. */
    public static List P(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
