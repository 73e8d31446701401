/*
 * Wraps a click handler as a no-argument function. When invoked, it plays the select sound, reads
 * the current Function1 from the shared MutableState, passes it the bounds from LayerBounds, and
 * returns Boolean.TRUE. Both selector values run the same steps.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import aerial.sources.SoundEffectPlayer;

public final class ClickAction implements Function0 {
    public final int $r8$classId;
    public final LayerBounds clock;
    /**
     * This is read on every invoke rather than captured once, so putting a new Function1 into this
     * state changes which handler later clicks reach.
     */
    public final androidx.compose.runtime.MutableState onClockClick;

    public ClickAction(LayerBounds bounds, androidx.compose.runtime.MutableState layer, int i) {
        this.$r8$classId = i;
        this.clock = bounds;
        this.onClockClick = layer;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                SoundEffectPlayer.INSTANCE.playSelect();
                ((Function1) this.onClockClick.getValue()).invoke(this.clock.getLayerBounds());
                break;
            default:
                SoundEffectPlayer.INSTANCE.playSelect();
                ((Function1) this.onClockClick.getValue()).invoke(this.clock.getLayerBounds());
                break;
        }
        return Boolean.TRUE;
    }
}
