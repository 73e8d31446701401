// Kotlin collection helpers under the shrunk name the code calls; each hands on to the real function.
package b3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class r_2 {
    private r_2() {
    }

    /** Iterable.toSet(). */
    public static Set U0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** Collection + Iterable; the real function always builds an ArrayList. */
    public static ArrayList D0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /**
     * Iterable.joinToString; bits of mask leave an argument at its default: 1 the separator, 2
     * the prefix, 4 the postfix, 32 the transform (the limit and truncation marker stay default).
     */
    public static String x0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
