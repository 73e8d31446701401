// Kotlin iterable helpers (CollectionsKt) under the shrunk name the code calls; each hands on to the real function.
package b3;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class s_2 {
    private s_2() {
    }

    /** collectionSizeOrDefault(Iterable, Int). */
    public static int g0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** Iterable.collectionSizeOrDefault(default) (second copy). */
    public static int i0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** Iterable of iterables.flatten(). */
    public static List h0(Iterable iterable) {
        return CollectionsKt.flatten(iterable);
    }
}
