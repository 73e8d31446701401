package app.wallpaper;

import app.preview.StateUpdater;

/**
 * Composed modifier that adds a state updater and a graphics layer transform built from the
 * trigger, both start offsets and the elevation.
 */
public final class OffsetModifier implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 onTrigger;
    public final long startX;
    public final long startY;
    public final float elevation;

    public OffsetModifier(kotlin.jvm.functions.Function0 onTrigger, long startX, long startY, float elevation) {
        this.onTrigger = onTrigger;
        this.startX = startX;
        this.startY = startY;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object m, Object composer, Object intValue) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) m;
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Throws NullPointerException when the third argument is null.
        intValue.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer2.startReplaceGroup(-21164092);
        Object stateSlot = composer2.rememberedValue();
        Object marker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The state and its updater are built only when their slot still holds the marker, so
        // later passes reuse them.
        if (stateSlot == marker) {
            stateSlot = C.b_2.u(null);
            composer2.updateRememberedValue(stateSlot);
        }
        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) stateSlot;
        Object updaterSlot = composer2.rememberedValue();
        if (updaterSlot == marker) {
            updaterSlot = new StateUpdater(state, 6);
            composer2.updateRememberedValue(updaterSlot);
        }
        androidx.compose.ui.Modifier positioned = androidx.compose.ui.layout.a_2.c(modifier, (kotlin.jvm.functions.Function1) updaterSlot);
        kotlin.jvm.functions.Function0 action = this.onTrigger;
        boolean actionChanged = composer2.changed(action);
        long x = this.startX;
        // Uses | rather than || so every comparison runs on each pass, keeping the sequence of
        // calls fixed whatever changed first.
        boolean xChanged = actionChanged | composer2.changed(x);
        long y = this.startY;
        boolean yChanged = xChanged | composer2.changed(y);
        float f = this.elevation;
        boolean changed = yChanged | composer2.changed(f);
        Object transformSlot = composer2.rememberedValue();
        if (changed || transformSlot == marker) {
            transformSlot = new GraphicsLayerTransform(action, x, y, f, state);
            composer2.updateRememberedValue(transformSlot);
        }
        androidx.compose.ui.Modifier transformed = androidx.compose.ui.graphics.a_2.a(positioned, (kotlin.jvm.functions.Function1) transformSlot);
        composer2.endReplaceGroup();
        return transformed;
    }
}
