/*
 * Composed modifier that wraps the incoming one first with a StateUpdater over a remembered state,
 * applied through a layout-package modifier. It then adds a GraphicsLayerTransform that reads the
 * same state together with onTrigger, startX, startY and elevation. The updater is created once,
 * while the transform is rebuilt whenever one of the four fields changes.
 */
package app.wallpaper;

import app.preview.StateUpdater;

public final class OffsetModifier implements p3.f_2 {
    public final p3.a_2 onTrigger;
    public final long startX;
    public final long startY;
    public final float elevation;

    public OffsetModifier(p3.a_2 onTrigger, long startX, long startY, float elevation) {
        this.onTrigger = onTrigger;
        this.startX = startX;
        this.startY = startY;
        this.elevation = elevation;
    }

    @Override
    public final Object f(Object m, Object composer, Object intValue) {
        O.p modifier = (O.p) m;
        C.u_2 composer2 = (C.u_2) composer;
        // Calling getClass on the third argument throws NullPointerException if it is null; its
        // value is otherwise unused.
        intValue.getClass();
        q3.j_2.e(modifier, "$this$composed");
        composer2.b0(-21164092);
        Object stateSlot = composer2.P();
        C.c0_2 marker = C.n_2.a;
        if (stateSlot == marker) {
            // The state starts out holding null and is created once, so both callbacks share one
            // object across recompositions.
            stateSlot = C.b_2.u(null);
            composer2.l0(stateSlot);
        }
        C.g0_2 state = (C.g0_2) stateSlot;
        Object updaterSlot = composer2.P();
        if (updaterSlot == marker) {
            updaterSlot = new StateUpdater(state, 6);
            composer2.l0(updaterSlot);
        }
        O.p positioned = androidx.compose.ui.layout.a_2.c(modifier, (p3.c_2) updaterSlot);
        p3.a_2 action = this.onTrigger;
        boolean actionChanged = composer2.f(action);
        long x = this.startX;
        boolean xChanged = actionChanged | composer2.e(x);
        long y = this.startY;
        boolean yChanged = xChanged | composer2.e(y);
        float f = this.elevation;
        // The non-short-circuit | runs all four comparisons on every pass, which keeps the
        // composer's slots in a fixed order; a change in any one of them rebuilds the transform.
        boolean changed = yChanged | composer2.c(f);
        Object transformSlot = composer2.P();
        if (changed || transformSlot == marker) {
            transformSlot = new GraphicsLayerTransform(action, x, y, f, state);
            composer2.l0(transformSlot);
        }
        O.p transformed = androidx.compose.ui.graphics.a_2.a(positioned, (p3.c_2) transformSlot);
        composer2.p(false);
        return transformed;
    }
}
