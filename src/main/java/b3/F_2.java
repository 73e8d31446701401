// Kotlin map helpers (MapsKt) under the shrunk name the code calls; each hands on to the real function.
package b3;

import java.util.Map;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class F_2 {
    private F_2() {
    }

    /** getValue(Map, key): the value for key; throws NoSuchElementException when the key is missing. */
    public static Object V(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** mapCapacity(Int). */
    public static int W(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** toSortedMap(Map). */
    public static TreeMap c0(Map map) {
        return (TreeMap) MapsKt.toSortedMap(map);
    }

    /** mapOf(vararg Pair). */
    public static Map Y(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapOf(Pair). */
    public static Map X(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    /** toSingletonMap(Map). */
    public static Map b0(Map map) {
        return MapsKt.toSingletonMap(map);
    }

    /** plus(Map, Pair). */
    public static Map a0(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
