package app.wallpaper;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Accessibility click (kind 0) or long click (kind 1) of a tile: hands the tile's window bounds to
 * the current callback held in the state, as a tap or a long press does, and reports the action as
 * handled.
 */
public final class SemanticsClickAction implements Function0 {
    public final LayerBounds target;
    public final State callback;
    public final int kind;

    public SemanticsClickAction(LayerBounds target, State callback, int kind) {
        this.target = target;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.callback.getValue()).invoke(this.target.getLayerBounds());
        return Boolean.TRUE;
    }
}
