package app.wallpaper;

/**
 * AnimatedContent body that draws grayscale versions of the current and target bitmaps.
 */
public final class AnimatedPinContent implements kotlin.jvm.functions.Function4 {
    public final V.g_2 current;
    public final kotlin.jvm.functions.Function0 targetA;
    public final float duration;
    public final kotlin.jvm.functions.Function0 targetB;
    public final kotlin.jvm.functions.Function0 targetC;
    public final kotlin.jvm.functions.Function0 targetD;

    /**
     * The constructor takes duration first, unlike the field order.
     */
    public AnimatedPinContent(float duration, V.g_2 current, kotlin.jvm.functions.Function0 targetA, kotlin.jvm.functions.Function0 targetB, kotlin.jvm.functions.Function0 targetC, kotlin.jvm.functions.Function0 targetD) {
        this.current = current;
        this.targetA = targetA;
        this.duration = duration;
        this.targetB = targetB;
        this.targetC = targetC;
        this.targetD = targetD;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        k.l_2 AnimatedContent = (k.l_2) o;
        kotlin.Pair pair = (kotlin.Pair) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        Integer changedFlags = (Integer) o3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$destruct$");
        // Only the pair's i component is used.
        V.g_2 target = (V.g_2) pair.getFirst();
        boolean changed = composer.changed(target);
        Object rememberedValue = composer.rememberedValue();
        V.g_2 currentGray = null;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The grayscale target is recomputed only when target changes or nothing is stored yet. A
        // null target stores null.
        if (changed || rememberedValue == empty) {
            if (target != null) {
                rememberedValue = ClockWidgetKt.toGrayscale(target);
            } else {
                rememberedValue = null;
            }
            composer.updateRememberedValue(rememberedValue);
        }
        V.g_2 targetGray = (V.g_2) rememberedValue;
        V.g_2 current = this.current;
        boolean changed2 = composer.changed(current);
        Object rememberedValue2 = composer.rememberedValue();
        // Same rule for current. currentGray stays null when current is null.
        if (changed2 || rememberedValue2 == empty) {
            if (current != null) {
                currentGray = ClockWidgetKt.toGrayscale(current);
            }
            composer.updateRememberedValue(currentGray);
            rememberedValue2 = currentGray;
        }
        V.g_2 currentBitmap = (V.g_2) rememberedValue2;
        // The draw callback is rebuilt when any input changes, including either grayscale bitmap.
        boolean changed3 = composer.changed(this.targetA) | composer.changed(this.duration) | composer.changed(this.targetB) | composer.changedInstance(current) | composer.changed(this.targetC) | composer.changed(this.targetD) | composer.changedInstance(currentBitmap) | composer.changedInstance(targetGray);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == empty) {
            PinContentDraw pinContentDraw = new PinContentDraw(currentBitmap, targetGray, this.targetA, this.duration, this.targetB, current, this.targetC, this.targetD);
            composer.updateRememberedValue(pinContentDraw);
            rememberedValue3 = pinContentDraw;
        }
        S.f_2.a(androidx.compose.foundation.layout.a_2.c, (kotlin.jvm.functions.Function1) rememberedValue3, composer, 6);
        return kotlin.Unit.INSTANCE;
    }
}
