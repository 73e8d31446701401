/*
 * Builds the content for one AnimatedContent target. It takes a value from the pair's i field and
 * keeps grayscale copies of it and of the current field, made by ClockWidgetKt.toGrayscale. It
 * then hands a PinContentDraw, built from both copies, the duration and four p3.a_2 values, to
 * S.f_2.a. Each derived value sits in a composer slot read with P and written with l0, so it is
 * rebuilt only when a related input changes.
 */
package app.wallpaper;

public final class AnimatedPinContent implements p3.g_2 {
    public final V.g_2 current;
    public final p3.a_2 targetA;
    public final float duration;
    public final p3.a_2 targetB;
    public final p3.a_2 targetC;
    public final p3.a_2 targetD;

    public AnimatedPinContent(float duration, V.g_2 current, p3.a_2 targetA, p3.a_2 targetB, p3.a_2 targetC, p3.a_2 targetD) {
        this.current = current;
        this.targetA = targetA;
        this.duration = duration;
        this.targetB = targetB;
        this.targetC = targetC;
        this.targetD = targetD;
    }

    @Override
    public final Object j(Object o, Object o1, Object o2, Object o3) {
        k.l_2 AnimatedContent = (k.l_2) o;
        a3.g_2 pair = (a3.g_2) o1;
        C.u_2 composer = (C.u_2) o2;
        Integer changedFlags = (Integer) o3;
        q3.j_2.e(AnimatedContent, "$this$AnimatedContent");
        q3.j_2.e(pair, "$destruct$");
        V.g_2 target = (V.g_2) pair.i;
        boolean changed = composer.f(target);
        Object rememberedValue = composer.P();
        V.g_2 currentGray = null;
        C.c0_2 empty = C.n_2.a;
        // A rebuild happens when composer.f reports the target changed or the slot still holds the
        // C.n_2.a marker, as on the first pass; a null target stores null.
        if (changed || rememberedValue == empty) {
            if (target != null) {
                rememberedValue = ClockWidgetKt.toGrayscale(target);
            } else {
                rememberedValue = null;
            }
            composer.l0(rememberedValue);
        }
        V.g_2 targetGray = (V.g_2) rememberedValue;
        V.g_2 current = this.current;
        boolean changed2 = composer.f(current);
        Object rememberedValue2 = composer.P();
        // The same rule applies to the current field; currentGray stays null when current is null,
        // so null is stored.
        if (changed2 || rememberedValue2 == empty) {
            if (current != null) {
                currentGray = ClockWidgetKt.toGrayscale(current);
            }
            composer.l0(currentGray);
            rememberedValue2 = currentGray;
        }
        V.g_2 currentBitmap = (V.g_2) rememberedValue2;
        // The single | operators make all eight checks run on each pass, instead of stopping at
        // the first true result.
        boolean changed3 = composer.f(this.targetA) | composer.c(this.duration) | composer.f(this.targetB) | composer.h(current) | composer.f(this.targetC) | composer.f(this.targetD) | composer.h(currentBitmap) | composer.h(targetGray);
        Object rememberedValue3 = composer.P();
        if (changed3 || rememberedValue3 == empty) {
            PinContentDraw pinContentDraw = new PinContentDraw(currentBitmap, targetGray, this.targetA, this.duration, this.targetB, current, this.targetC, this.targetD);
            composer.l0(pinContentDraw);
            rememberedValue3 = pinContentDraw;
        }
        S.f_2.a(androidx.compose.foundation.layout.a_2.c, (p3.c_2) rememberedValue3, composer, 6);
        return a3.n_2.a;
    }
}
