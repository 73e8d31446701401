/*
 * Maps a pair (stop, fraction) to start + (stop - start) × (fraction - offset); with start 0, pair
 * (100, 0.75) and offset 0.25 the result is 50.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.util.MathHelpersKt;

public final class ProgressLerp implements Function1 {

    public final float start;

    public final float offset;

    public ProgressLerp(float start, float offset) {
        this.start = start;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair2 = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair2, "<destruct>");
        return Float.valueOf(MathHelpersKt.lerp(this.start, ((Number) pair2.getFirst()).floatValue(), ((Number) pair2.getSecond()).floatValue() - this.offset));
    }
}
