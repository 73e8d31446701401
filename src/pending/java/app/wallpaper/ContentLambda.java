/*
 * Composable content lambda that shows the stored text in the stored ARGB colour through
 * StatusLabels.label. Variant 0, set by the first constructor, applies the changed-flags test and
 * skips to the group end when it may skip. Variant 1 always draws, passing flags produced by
 * C.b_2.G(1).
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final String $text;
    public final long $labelColorArgb;

    public ContentLambda(long $labelColorArgb, String $text) {
        this.variant = 0;
        this.$text = $text;
        this.$labelColorArgb = $labelColorArgb;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        Integer changed = (Integer) o1;
        switch (variant) {
            case 0:
                {
                    int flags = changed;
                    // (flags & 3) != 2 is true unless the low bits mark the inputs as unchanged;
                    // the low bit is passed along with it.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        StatusLabels.label($text, $labelColorArgb, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This path has no skip check and draws on every call.
                    int updatedFlags = C.b_2.G(1);
                    StatusLabels.label($text, $labelColorArgb, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public ContentLambda(String $text, long $labelColorArgb, int flags) {
        this.variant = 1;
        this.$text = $text;
        this.$labelColorArgb = $labelColorArgb;
    }
}
