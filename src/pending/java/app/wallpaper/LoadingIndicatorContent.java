/*
 * Draws an animated indicator from a nullable pair, which is the first argument. For a non-null
 * pair it keeps an animatable that starts at 0, hands it to an ActivityWarmupCoroutine together
 * with the animate flag, turns the parity of pair.i into a direction of 1 or -1, and draws through
 * a GraphicsLayerAction layer with a CapturedLambda built from the pair. Each object is kept from
 * P and stored again through l0 only when it equals the C.n_2.a marker or when a g, h or c check
 * on its inputs returns true.
 */
package app.wallpaper;

import app.fonts.CapturedLambda;
import app.screensaver.ActivityWarmupCoroutine;

public final class LoadingIndicatorContent implements p3.f_2 {
    public final boolean animate;

    public LoadingIndicatorContent(boolean animate) {
        this.animate = animate;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        a3.g_2 pair = (a3.g_2) obj;
        C.u_2 composer = (C.u_2) obj2;
        ((Integer) obj3).getClass();
        a3.n_2 unit = a3.n_2.a;
        // A null pair draws nothing and makes only the other b0 call; both branches end at the
        // same p(false).
        if (pair != null) {
            composer.b0(-1936947957);
            Object objP = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (objP == empty) {
                objP = l.d_2.a(0.0f);
                composer.l0(objP);
            }
            l.c_2 animatable = (l.c_2) objP;
            boolean z = this.animate;
            boolean zG = composer.g(z) | composer.h(animatable);
            Object objP2 = composer.P();
            if (zG || objP2 == empty) {
                objP2 = new ActivityWarmupCoroutine(z, animatable, null, 1);
                composer.l0(objP2);
            }
            C.b_2.f(composer, unit, (p3.e_2) objP2);
            // For example, 5 gives 1 and direction -1, and -4 gives 0 and direction 1, while -3
            // gives -1, which the adjustment below turns into 1, so -3 also gets -1.
            int remainder = ((Number) pair.i).intValue() % 2;
            float f;
            // Floor modulo by 2: even values turn one way, odd values the other.
            if (remainder + (((remainder ^ 2) & (-remainder | remainder)) >> 31 & 2) == 0) {
                f = 1.0f;
            } else {
                f = -1.0f;
            }
            boolean zH = composer.h(animatable) | composer.c(f);
            Object objP3 = composer.P();
            if (zH || objP3 == empty) {
                objP3 = new GraphicsLayerAction(animatable, f, 2);
                composer.l0(objP3);
            }
            p3.c_2 layerBlock = (p3.c_2) objP3;
            O.p modifierA = androidx.compose.ui.graphics.a_2.a(androidx.compose.foundation.layout.a_2.c, layerBlock);
            boolean zH2 = composer.h(pair);
            Object objP4 = composer.P();
            if (zH2 || objP4 == empty) {
                objP4 = new CapturedLambda(16, pair);
                composer.l0(objP4);
            }
            S.f_2.a(modifierA, (p3.c_2) objP4, composer, 0);
        } else {
            composer.b0(-1975209242);
        }
        composer.p(false);
        return unit;
    }
}
