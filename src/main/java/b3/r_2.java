// Kotlin collection helpers (CollectionsKt) under the shrunk name the code calls; each hands on to the real function.
package b3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.sequences.Sequence;

public final class r_2 {
    private r_2() {
    }

    /** takeLast(List, Int). */
    public static List J0(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    /** toList(Iterable). */
    public static List M0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toSet(Iterable). */
    public static Set Q0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** toMutableList(Collection). */
    public static ArrayList N0(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    /** joinToString(Iterable, separator, prefix, postfix, transform) with the default mask of $default. */
    public static String u0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** sortedWith(Iterable, Comparator). */
    public static List H0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** getOrNull(List, Int). */
    public static Object r0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** drop(Iterable, Int). */
    public static List o0(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    /** first(List). */
    public static Object p0(List list) {
        return CollectionsKt.first(list);
    }

    /** minus(Iterable, T). */
    public static ArrayList z0(Iterable iterable, Object element) {
        return (ArrayList) CollectionsKt.minus(iterable, element);
    }

    /** contains(Iterable, T). */
    public static boolean m0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** take(Iterable, Int). */
    public static List I0(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** distinct(Iterable). */
    public static List n0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** sorted(Iterable). */
    public static List G0(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** plus(Collection, T). */
    public static List B0(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    /** Collection + Iterable; the real function always builds an ArrayList. */
    public static ArrayList A0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** List.firstOrNull(). */
    public static Object q0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** List.last(). */
    public static Object v0(List list) {
        return CollectionsKt.last(list);
    }

    /** Collection.randomOrNull(). */
    public static Object D0(Collection collection) {
        return CollectionsKt.randomOrNull(collection, Random.Default);
    }

    /** Iterable.chunked(size); the real function builds an ArrayList of lists. */
    public static ArrayList l0(Iterable iterable, int size) {
        return (ArrayList) CollectionsKt.chunked(iterable, size);
    }

    /** Iterable.asSequence(). */
    public static Sequence k0(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    /** Collection of Int.toIntArray(). */
    public static int[] L0(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** Iterable.shuffled(). */
    public static List O0(Iterable iterable) {
        return CollectionsKt.shuffled(iterable);
    }
}
