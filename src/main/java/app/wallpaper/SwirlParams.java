package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class SwirlParams {
    public final C.c1_2 centerX;
    public final C.c1_2 amount;
    public final float strength;

    /**
     * Both state holders must be non-null. Strength is stored as given, with no range check.
     */
    public SwirlParams(l.k_2 centerX, l.k_2 amount, float strength) {
        Intrinsics.checkNotNullParameter(centerX, "centerX");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.centerX = centerX;
        this.amount = amount;
        this.strength = strength;
    }
}
