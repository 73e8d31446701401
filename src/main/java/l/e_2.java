// animate*AsState under the shrunk name the Kotlin code calls; it hands on to the real function. Those callers pass the
// composer by hand and are not composable themselves, so the Compose compiler does not let them call it directly (Java
// callers name the real function).
package l;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {
    }

    /** animateFloatAsState(targetValue, animationSpec, label, finishedListener); visibilityThreshold stays default (0.01). */
    public static State b(float targetValue, AnimationSpec animationSpec, String label, Function1 finishedListener, Composer composer,
            int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, finishedListener, composer, changed,
                defaults | 4);
    }
}
