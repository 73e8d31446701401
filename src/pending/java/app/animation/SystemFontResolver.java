/*
 * Builds typefaces by exact numeric weight, with style 1 meaning italic. Both resolver methods go
 * through createTypeface, and loadFamily always uses the "sans-serif" family.
 */
package app.animation;

import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class SystemFontResolver implements FontFamilyResolver {

    public static Typeface createTypeface(final String s, final FontWeight fontWeight, final int n) {
        if (n == 0 && Intrinsics.areEqual(fontWeight, FontWeight.DEFAULT_WEIGHT) && (s == null || s.length() == 0)) {
            return Typeface.DEFAULT;
        }
        Typeface default1;
        if (s != null) {
            default1 = Typeface.create(s, 0);
        }
        else {
            default1 = Typeface.DEFAULT;
        }
        // Upright normal weight with no family returns Typeface.DEFAULT. Otherwise the base family
        // gets the exact weight; for example, weight 700 with n = 1 gives a weight-700 italic
        // face.
        return Typeface.create(default1, fontWeight.weight, n == 1);
    }

    @Override
    public final Typeface loadDefault(final FontWeight fontWeight, final int n) {
        return createTypeface(null, fontWeight, n);
    }

    @Override
    public final Typeface loadFamily(final DelayedCheckTask delayedCheckTask, final FontWeight fontWeight, final int n) {
        // getClass() rejects a null task with NullPointerException; the task is not read
        // otherwise.
        delayedCheckTask.getClass();
        return createTypeface("sans-serif", fontWeight, n);
    }
}
