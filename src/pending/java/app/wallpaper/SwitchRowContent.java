package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import effects.AnimatableEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Row content keyed by an indexed item. A null item opens a separate empty group, and both
 * branches close their group at the end.
 */
public final class SwitchRowContent implements Function3 {
    public final boolean $enabled;

    public SwitchRowContent(boolean $enabled) {
        this.$enabled = $enabled;
    }

    @Override
    public final Object invoke(Object item, Object composerArg, Object changed) {
        kotlin.Pair indexVal = (kotlin.Pair) item;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer changedFlags = (Integer) changed;
        Unit unit = Unit.INSTANCE;
        if (indexVal != null) {
            composer.startReplaceGroup(-1936947957);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The Animatable starts at 0 and is created once per slot, then reused across
            // recompositions.
            if (remembered == empty) {
                remembered = l.d_2.a(0.0F);
                composer.updateRememberedValue(remembered);
            }
            Animatable animatable = (Animatable) remembered;
            boolean enabled = this.$enabled;
            boolean effectChanged = composer.changed(enabled) | composer.changedInstance(animatable);
            Object effect = composer.rememberedValue();
            // The effect is rebuilt whenever the enabled flag or the Animatable changes.
            if (effectChanged || effect == empty) {
                effect = new AnimatableEffect(enabled, animatable, null, 2);
                composer.updateRememberedValue(effect);
            }
            C.b_2.f(composer, unit, (Function2) effect);
            // Even rows turn one way, odd rows the other.
            float direction;
            // floorMod keeps negative indices alternating: −1 gives 1 and turns the other way,
            // where % would return −1.
            if (Math.floorMod(((Number) indexVal.getFirst()).intValue(), 2) == 0) {
                direction = 1.0F;
            } else {
                direction = -1.0F;
            }
            // The layer is keyed on direction as well, so a row that changes parity gets a new
            // transform.
            boolean layerChanged = composer.changedInstance(animatable) | composer.changed(direction);
            Object layer = composer.rememberedValue();
            if (layerChanged || layer == empty) {
                layer = new LayerTransform(animatable, direction, 2);
                composer.updateRememberedValue(layer);
            }
            Function1 layerBlock = (Function1) layer;
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.graphics.a_2.a(androidx.compose.foundation.layout.a_2.c, layerBlock);
            boolean itemChanged = composer.changedInstance(indexVal);
            Object draw = composer.rememberedValue();
            if (itemChanged || draw == empty) {
                draw = new A0.m_2(16, indexVal);
                composer.updateRememberedValue(draw);
            }
            S.f_2.a(modifier, (Function1) draw, composer, 0);
        } else {
            composer.startReplaceGroup(-1979132602);
        }
        // Closes whichever group was opened above.
        composer.endReplaceGroup();
        return unit;
    }
}
