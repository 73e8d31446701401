// collectionSizeOrDefault under the name the code calls.
package app.collections;

import kotlin.collections.CollectionsKt;

public final class CollectionMappers {
    private CollectionMappers() {
    }

    /** The size of a collection, or defaultSize for other iterables. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
