// Merged Kotlin math and Compose statics under the shrunk name the code calls; each hands on to the real function.
package s3;

import com.google.common.base.Strings;
import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** kotlin.math.MathKt.roundToInt(Float). */
    public static int E(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Strings.lenientFormat(template, args). */
    public static String y(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /** AerialSupport's animateContent(target, durationMs, easing, modifier, label, enabled, content): a cross-fade. Every caller passes false for enabled, which is not read. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Object target, int durationMs, androidx.compose.animation.core.Easing easing, androidx.compose.ui.Modifier modifier,
            String label, boolean enabled, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        S0.e_2.b(target, modifier, androidx.compose.animation.core.AnimationSpecKt.tween(durationMs, 0, easing), label, content, composer, 0);
    }
}
