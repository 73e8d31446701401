/*
 * Puts two one-argument callbacks behind one class, chosen by kind. Kind 0 draws style across the
 * whole canvas, with an alpha taken from opacity suppliers. Kind 1 takes a frame time and forwards
 * it, with its stored values, to l.d_2.h. The Object slots are named for kind 0's inputs, and kind
 * 1 reuses them for other values.
 */
package app.wallpaper;

import a3.Unit;
import p3.Function0;
import p3.Function1;
import q3.Intrinsics;

public final class TransitionAction implements Function1 {
    public final int kind;
    /**
     * What each slot holds depends on kind; each constructor shows which value lands in which
     * slot.
     */
    public final Object $opacityAlpha;
    public final Object $opacityDecay;
    public final Object $opacity;
    public final Object $style;
    public final float $transitionMillis;

    public TransitionAction(Function0 opacity, Function0 opacityAlpha, Function0 opacityDecay, float transitionMillis, V.g_2 style) {
        this.kind = 0;
        this.$opacity = opacity;
        this.$opacityAlpha = opacityAlpha;
        this.$opacityDecay = opacityDecay;
        this.$transitionMillis = transitionMillis;
        this.$style = style;
    }

    /**
     * holder goes to $opacity, state to $opacityAlpha, scope to $opacityDecay and block to $style,
     * matching what the kind-1 branch casts them back from.
     */
    public TransitionAction(q3.s_2 holder, float transitionMillis, l.f_2 state, l.k_2 scope, Function1 block) {
        this.kind = 1;
        this.$opacity = holder;
        this.$transitionMillis = transitionMillis;
        this.$opacityAlpha = state;
        this.$opacityDecay = scope;
        this.$style = block;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Function0 opacity = (Function0) this.$opacity;
                Function0 opacityAlpha = (Function0) this.$opacityAlpha;
                Function0 opacityDecay = (Function0) this.$opacityDecay;
                V.g_2 style = (V.g_2) this.$style;
                X.d_2 drawScope = (X.d_2) obj;
                Intrinsics.e(drawScope, "$this$Canvas");
                // The larger of the two opacities sets the alpha. Drawing is skipped when that
                // alpha, or opacityAlpha alone, is below 0.01, or when opacityDecay exceeds 70% of
                // transitionMillis. With 500 the cutoff is 350.
                float alpha = Math.max(((Number) opacity.invoke()).floatValue(), ((Number) opacityAlpha.invoke()).floatValue());
                if (!(alpha < 0.01f || ((Number) opacityAlpha.invoke()).floatValue() < 0.01f || ((Number) opacityDecay.invoke()).floatValue() > this.$transitionMillis * 0.7f)) {
                    // Canvas size rounded to whole pixels, packed as width << 32 | height.
                    long size = (long) s3.a_2.W(Float.intBitsToFloat((int) (drawScope.b() >> 32))) << 32
                            | s3.a_2.W(Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL))) & 0xffffffffL;
                    // The packed size above masks the height to its low 32 bits, so a negative
                    // rounded height cannot sign-extend into the width half.
                    A.l_2.m(drawScope, style, 0L, 0L, 0L, size, alpha, null, 1, 462);
                }
                return Unit.INSTANCE;
            }
            default: {
                q3.s_2 holder = (q3.s_2) this.$opacity;
                l.f_2 state = (l.f_2) this.$opacityAlpha;
                l.k_2 scope = (l.k_2) this.$opacityDecay;
                Function1 block = (Function1) this.$style;
                // obj must be a Long frame time. holder.i is read when each frame arrives, not at
                // construction, so the value it holds at that moment is the one passed on.
                long frameTime = (Long) obj;
                Object current = holder.i;
                Intrinsics.b(current);
                l.d_2.h((l.i_2) current, frameTime, this.$transitionMillis, state, scope, block);
                return Unit.INSTANCE;
            }
        }
    }
}
