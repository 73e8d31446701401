// Kotlin set functions under the shrunk name the code calls; each hands on to the real function.
package b3;

import java.util.Set;
import kotlin.collections.SetsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class J_2 {
    private J_2() {
    }

    /** setOf(vararg elements). */
    public static Set S(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    /** Set - element. */
    public static Set P(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    /** Set + element. */
    public static Set R(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
