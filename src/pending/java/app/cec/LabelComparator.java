/*
 * Orders TvSource objects by label through R2.e_2.o; every mode value leads to the same
 * comparison.
 */
package app.cec;

import java.util.Comparator;

public final class LabelComparator implements Comparator {

    public final int mode;

    public LabelComparator(int n) {
        mode = n;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        switch (mode) {
            case 0:
                result = R2.e_2.o(((TvSource) first).label,
                        ((TvSource) second).label);
                return result;
            default:
                return R2.e_2.o(((TvSource) first).label, ((TvSource) second).label);
        }
    }
}
