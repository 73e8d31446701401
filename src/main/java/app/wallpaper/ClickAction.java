package app.wallpaper;

import p3.Function0;
import p3.Function1;
import aerial.sources.SoundEffectPlayer;

/**
 * Both classId values play the select sound first, then pass the current layer bounds to the
 * callback held in onClockClick. Always returns TRUE.
 */
public final class ClickAction implements Function0 {
    public final int $r8$classId;
    public final LayerBounds clock;
    public final C.g0_2 onClockClick;

    public ClickAction(LayerBounds bounds, C.g0_2 layer, int i) {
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
