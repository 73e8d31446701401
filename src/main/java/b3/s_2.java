// Kotlin collection helpers under the shrunk name the code calls; each hands on to the real function.
package b3;

import kotlin.collections.CollectionsKt;

public final class s_2 {
    private s_2() {
    }

    /** Iterable.collectionSizeOrDefault(default). */
    public static int i0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
