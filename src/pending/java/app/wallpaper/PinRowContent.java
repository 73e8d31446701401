/*
 * Builds the content for one bitmap value. It keeps a PinRowEffect in a composer slot, read with P
 * and rebuilt with l0 when its inputs change, and hands it to S.f_2.a.
 */
package app.wallpaper;

public final class PinRowContent implements p3.f_2 {
    public final V.g_2 selected;
    public final p3.a_2 labelA;
    public final p3.a_2 labelB;
    public final float weight;
    public final p3.a_2 labelC;
    public final String text;
    public final V.g_2 color;
    public final C.g0_2 pinState;

    public PinRowContent(V.g_2 selected, p3.a_2 labelA, p3.a_2 labelB, float weight, p3.a_2 labelC, String text, V.g_2 color, C.g0_2 pinState) {
        this.selected = selected;
        this.labelA = labelA;
        this.labelB = labelB;
        this.weight = weight;
        this.labelC = labelC;
        this.text = text;
        this.color = color;
        this.pinState = pinState;
    }

    @Override
    public final Object f(Object p0, Object p1, Object p2) {
        V.g_2 bitmap = (V.g_2) p0;
        C.u_2 composer = (C.u_2) p1;
        ((Integer) p2).getClass();
        // Only whether selected is null reaches the effect, so replacing one non-null selected
        // with another leaves it unchanged.
        boolean noSelection = this.selected == null;
        boolean changed = composer.f(this.labelA) | composer.f(this.labelB) | composer.c(this.weight) | composer.h(bitmap) | composer.f(this.labelC) | composer.f(this.text) | composer.g(noSelection) | composer.h(this.color);
        Object rememberedValue = composer.P();
        // pinState is not among the eight checks, so the stored effect keeps the pinState it was
        // built with until another input changes or the slot holds C.n_2.a.
        if (changed || rememberedValue == C.n_2.a) {
            PinRowEffect pinRowEffect = new PinRowEffect(this.labelA, this.labelB, this.weight, bitmap, this.text, noSelection, this.color, this.labelC, this.pinState);
            composer.l0(pinRowEffect);
            rememberedValue = pinRowEffect;
        }
        S.f_2.a(androidx.compose.foundation.layout.a_2.c, (p3.c_2) rememberedValue, composer, 6);
        return a3.n_2.a;
    }
}
