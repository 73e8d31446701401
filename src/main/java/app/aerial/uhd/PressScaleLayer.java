package app.aerial.uhd;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The graphics layer of a pressable item (PressableKt.clickable, kind 0): scales the item by the
 * animated scale, or by the target scale when the scale does not animate.
 */
public final class PressScaleLayer implements Function1 {
    /** The animated scale; null when the scale jumps to its target. */
    public final State scaleState;
    /** The target scale. */
    public final float target;
    public final int kind;

    public PressScaleLayer(State scaleState, float target, int kind) {
        this.scaleState = scaleState;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        float scale = this.scaleState != null ? ((Number) this.scaleState.getValue()).floatValue() : this.target;
        layer.setScaleX(scale);
        layer.setScaleY(scale);
        return Unit.INSTANCE;
    }
}
