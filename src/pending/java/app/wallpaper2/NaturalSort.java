package app.wallpaper2;

import overlay.DispatchLambda;
import java.util.List;

public abstract class NaturalSort {
    /**
     * Splits text into runs of digits and non-digits, e.g. "img12b" becomes "img", "12", "b".
     */
    public static final y3.g_2 NUMBER_REGEX = new y3.g_2("[0-9]+|[^0-9]+");

    public static final <T> List<T> sortNatural(List<T> list, boolean z, kotlin.jvm.functions.Function1<? super T, String> propertyReference) {
        // When z is false, the same list comes back unsorted.
        return !z ? list : b3.r_2.H0(list, new RankingComparator(1, new DispatchLambda(13, propertyReference)));
    }

    /**
     * Returns a random index in [0, i2) that differs from i; e.g. with i=2 and i2=5 it draws from
     * 0..3 and shifts 2 to 3 and 3 to 4. With i2 of 1 it returns 0 even when i is 0, and an i out
     * of range allows any index.
     */
    public static int nextIndexExcluding(int i, int i2) {
        t3.c_2 random = t3.d_2.i;
        if (i2 <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (i2 == 1) {
            return 0;
        }
        if (i < 0 || i >= i2) {
            return t3.d_2.j.d(i2);
        }
        int next = t3.d_2.j.d(i2 - 1);
        return next >= i ? next + 1 : next;
    }
}
