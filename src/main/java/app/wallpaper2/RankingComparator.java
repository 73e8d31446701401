/*
 * Comparator whose kind chooses how the untyped delegate orders two values. Kinds 0 and 3 use a
 * two-argument function's numeric result, kind 1 does the same through a DispatchLambda, kind 2
 * compares key functions in turn, and any other kind orders by an integer key, highest first.
 */
package app.wallpaper2;

import kotlin.comparisons.ComparisonsKt;
import overlay.DispatchLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.keys.KeyExtractor;

import java.util.Comparator;

public final class RankingComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public RankingComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                return ((Number) ((Function2) delegate).invoke(first, second)).intValue();
            case 1:
                return ((Number) ((DispatchLambda) delegate).invoke(first, second)).intValue();
            case 2: {
                Function1[] functions = (Function1[]) delegate;
                // Keys are compared in array order and the first nonzero result wins; an empty
                // array makes all values equal.
                for (Function1 fn : functions) {
                    int result = ComparisonsKt.compareValues((Comparable) fn.invoke(first), (Comparable) fn.invoke(second));
                    if (result != 0) return result;
                }
                return 0;
            }
            case 3:
                return ((Number) ((Function2) delegate).invoke(first, second)).intValue();
            default: {
                KeyExtractor extractor = (KeyExtractor) delegate;
                int key1 = extractor.keyOf(first);
                int key2 = extractor.keyOf(second);
                // Example: keys 7 and 3 give 3 - 7 = -4, so the value with key 7 sorts first.
                return key2 - key1;
            }
        }
    }
}
