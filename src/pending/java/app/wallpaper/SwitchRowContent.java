/*
 * Item content lambda for a row. For a non-null item it remembers an Animatable starting at 0,
 * starts an effect keyed on the enabled flag and that animatable, and applies a layer transform
 * whose direction alternates with the item index. Each remembered object is rebuilt only when its
 * keys change or its slot is empty. A null item opens an empty group, and both paths close the
 * group before returning.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import effects.AnimatableEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchRowContent implements Function3 {
    public final boolean $enabled;

    public SwitchRowContent(boolean $enabled) {
        this.$enabled = $enabled;
    }

    @Override
    public final Object invoke(Object item, Object composerArg, Object changed) {
        a3.g_2 indexVal = (a3.g_2) item;
        C.u_2 composer = (C.u_2) composerArg;
        Integer changedFlags = (Integer) changed;
        Unit unit = Unit.INSTANCE;
        if (indexVal != null) {
            composer.b0(-1936947957);
            Object remembered = composer.P();
            C.c0_2 empty = C.n_2.a;
            // The empty sentinel appears only on first composition, so the Animatable is created
            // once and reused afterwards.
            if (remembered == empty) {
                remembered = l.d_2.a(0.0F);
                composer.l0(remembered);
            }
            Animatable animatable = (Animatable) remembered;
            boolean enabled = this.$enabled;
            // Both key checks run because | does not short-circuit, so the composer records both
            // keys on every pass.
            boolean effectChanged = composer.g(enabled) | composer.h(animatable);
            Object effect = composer.P();
            if (effectChanged || effect == empty) {
                effect = new AnimatableEffect(enabled, animatable, null, 2);
                composer.l0(effect);
            }
            C.b_2.f(composer, unit, (Function2) effect);
            // Even rows turn one way, odd rows the other.
            float direction;
            // floorMod keeps negative indices alternating correctly; e.g. index 3 or -1 gives -1,
            // and index 4 gives 1.
            if (Math.floorMod(((Number) indexVal.i).intValue(), 2) == 0) {
                direction = 1.0F;
            } else {
                direction = -1.0F;
            }
            // The transform is rebuilt only when the animatable or this item's direction changes.
            boolean layerChanged = composer.h(animatable) | composer.c(direction);
            Object layer = composer.P();
            if (layerChanged || layer == empty) {
                layer = new LayerTransform(animatable, direction, 2);
                composer.l0(layer);
            }
            Function1 layerBlock = (Function1) layer;
            O.p modifier = androidx.compose.ui.graphics.a_2.a(androidx.compose.foundation.layout.a_2.c, layerBlock);
            boolean itemChanged = composer.h(indexVal);
            Object draw = composer.P();
            // The draw block is remembered per item and rebuilt when the item changes.
            if (itemChanged || draw == empty) {
                draw = new A0.m_2(16, indexVal);
                composer.l0(draw);
            }
            S.f_2.a(modifier, (Function1) draw, composer, 0);
        } else {
            composer.b0(-1979132602);
        }
        composer.p(false);
        return unit;
    }
}
