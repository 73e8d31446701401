/*
 * Comparator whose kind, fixed at construction, picks how arg is read. Kinds 0 and 2 delegate to a
 * two-argument function and take the int value of its Number result. Kind 1 walks an array of key
 * selectors, and any other kind ranks by a measure taken from arg.
 */
package app.wallpaper2;

import island.PairCombiner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ChainComparator implements Comparator {
    public final Object arg;
    public final int kind;

    public ChainComparator(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Number) ((PairCombiner) this.arg).invoke(obj, obj2)).intValue();
            case 1:
                // First selector whose values differ decides the order.
                for (Function1 function1 : (Function1[]) this.arg) {
                    int result = R2.e_2.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (result != 0) {
                        return result;
                    }
                }
                // When every selector gives equal values, or the array is empty, the two objects
                // tie.
                return 0;
            case 2:
                return ((Number) ((Function2) this.arg).invoke(obj, obj2)).intValue();
            default:
                x1.w_2 measure = (x1.w_2) this.arg;
                // Subtracting the first object's measure from the second's puts larger measures
                // first: measures 5 and 2 give 2 - 5 = -3, so the 5 sorts ahead.
                return measure.c(obj2) - measure.c(obj);
        }
    }
}
