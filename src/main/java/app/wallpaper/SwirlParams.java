/*
 * Holds two animated values, centerX and amount, plus a fixed strength.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class SwirlParams {
    public final androidx.compose.runtime.State centerX;
    public final androidx.compose.runtime.State amount;
    public final float strength;

    /**
     * Animation states are taken but stored as read-only State views; a null for either throws
     * before any field is set.
     */
    public SwirlParams(androidx.compose.animation.core.AnimationState centerX, androidx.compose.animation.core.AnimationState amount, float strength) {
        Intrinsics.checkNotNullParameter(centerX, "centerX");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.centerX = centerX;
        this.amount = amount;
        this.strength = strength;
    }
}
