// Kotlin collection helpers under the name the code calls; each hands on to the real function.
package collect;

import kotlin.collections.CollectionsKt;

public final class CollectionMappers {
    private CollectionMappers() {
    }

    /** Iterable.collectionSizeOrDefault(default). */
    public static int sizeFor(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
