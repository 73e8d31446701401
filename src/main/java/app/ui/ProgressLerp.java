package app.ui;

import app.base.Pair2;
import app.functions.Function1;
import app.intrinsics.Intrinsics;
import app.ranges.MathUtils;

public final class ProgressLerp implements Function1 {

    public final float start;

    public final float offset;

    public ProgressLerp(float start, float offset) {
        this.start = start;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        Intrinsics.checkNotNullParameter(pair2, "<destruct>");
        // Uses pair.second minus offset as the fraction from start toward pair.first. The fraction
        // is not clamped here.
        return Float.valueOf(MathUtils.lerp(this.start, ((Number) pair2.first).floatValue(), ((Number) pair2.second).floatValue() - this.offset));
    }
}
