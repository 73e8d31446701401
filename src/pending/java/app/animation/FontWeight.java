/*
 * Immutable font weight number; equality, hashing and ordering all use that number alone. The
 * static block builds the weights 100 to 900 in steps of 100 and gives 400 to 700 two names each,
 * so DEFAULT_WEIGHT is the same object as NORMAL, and so on. It then passes all nine to
 * Failures.register in ascending order. A weight outside [1, 1000] is still stored, and the
 * problem is passed to Reporter.report.
 */
package app.animation;

import app.draw.DrawScopeKt;
import app.failures.Failures;
import app.log.Reporter;

import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {

    public static final FontWeight NORMAL;
    public static final FontWeight MEDIUM;
    public static final FontWeight SEMI_BOLD;
    public static final FontWeight BOLD;
    public static final FontWeight DEFAULT_WEIGHT;
    public static final FontWeight MEDIUM_WEIGHT;
    public static final FontWeight SEMI_BOLD_WEIGHT;
    public static final FontWeight BOLD_WEIGHT;
    public final int weight;

    static {
        final FontWeight fontWeight = new FontWeight(100);
        final FontWeight fontWeight2 = new FontWeight(200);
        final FontWeight fontWeight3 = new FontWeight(300);
        NORMAL = new FontWeight(400);
        MEDIUM = new FontWeight(500);
        SEMI_BOLD = new FontWeight(600);
        BOLD = new FontWeight(700);
        final FontWeight fontWeight4 = new FontWeight(800);
        final FontWeight fontWeight5 = new FontWeight(900);
        DEFAULT_WEIGHT = FontWeight.NORMAL;
        MEDIUM_WEIGHT = FontWeight.MEDIUM;
        SEMI_BOLD_WEIGHT = FontWeight.SEMI_BOLD;
        BOLD_WEIGHT = FontWeight.BOLD;
        Failures.register(new FontWeight[]{fontWeight, fontWeight2, fontWeight3, FontWeight.DEFAULT_WEIGHT, FontWeight.MEDIUM_WEIGHT, FontWeight.SEMI_BOLD_WEIGHT, FontWeight.BOLD_WEIGHT, fontWeight4, fontWeight5});
    }

    public FontWeight(final int weight) {
        this.weight = weight;
        // The upper bound is exclusive at 1001, so 1000 passes, while 0 and 1001 are reported.
        if (1 <= weight && weight < 1001) {
            return;
        }
        Reporter.report("Font weight can be in range [1, 1000]. Current value: " + weight);
    }

    public final int compare(final FontWeight fontWeight) {
        return Intrinsics.compare(this.weight, fontWeight.weight);
    }

    @Override
    public final int compareTo(final Object o) {
        // The cast makes a comparison with another type throw ClassCastException. A null argument
        // fails when its weight field is read.
        return this.compare((FontWeight)o);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FontWeight)) {
            return false;
        }
        final int weight = ((FontWeight)o).weight;
        return this.weight == weight;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so new FontWeight(400) equals NORMAL and has the same hash.
        return this.weight;
    }

    @Override
    public final String toString() {
        return DrawScopeKt.append(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
