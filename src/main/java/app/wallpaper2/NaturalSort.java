/*
 * Holds helpers for ordering a list by a string key and for picking a random index that differs
 * from the current one.
 */
package app.wallpaper2;

import overlay.DispatchLambda;
import java.util.List;

public abstract class NaturalSort {
    /**
     * Splits text into alternating runs of digits and non-digits; for example "clip10b" matches
     * "clip", "10" and "b".
     */
    public static final kotlin.text.Regex NUMBER_REGEX = new kotlin.text.Regex("[0-9]+|[^0-9]+");

    public static final <T> List<T> sortNatural(List<T> list, boolean z, kotlin.jvm.functions.Function1<? super T, String> propertyReference) {
        // When z is false the same list comes back unsorted; otherwise sortedWith returns a new
        // list ordered by a comparator built around the key function.
        return !z ? list : kotlin.collections.CollectionsKt.sortedWith(list, new RankingComparator(1, new DispatchLambda(13, propertyReference)));
    }

    /**
     * Returns a uniform random index in 0 until i2 that skips i when i is in range; for example
     * i=2 and i2=5 draws from 0..3 and shifts 2 and 3 up by one, giving 0, 1, 3 or 4.
     */
    public static int nextIndexExcluding(int i, int i2) {
        kotlin.random.Random random = kotlin.random.Random.Default;
        if (i2 <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // With one slot there is nowhere else to go, so 0 is returned even when i is 0.
        if (i2 == 1) {
            return 0;
        }
        // An out-of-range current index excludes nothing, so any index in range may come back.
        if (i < 0 || i >= i2) {
            return kotlin.random.Random.Default.nextInt(i2);
        }
        int next = kotlin.random.Random.Default.nextInt(i2 - 1);
        return next >= i ? next + 1 : next;
    }
}
