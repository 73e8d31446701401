/*
 * Replays a TimeText call with values captured at construction. invoke casts its first argument to
 * the composer and unboxes the Integer second argument without using it. It then sets bit 0 on the
 * stored changed mask through ComposeUpdater.updateChangedFlags and passes the time, opacity,
 * shape, color and modifier chain, with that mask, to ClockWidgetKt.TimeText, returning
 * Unit1.INSTANCE.
 */
package app.wallpaper;

import base.Unit1;
import functions.Lambda2;
import graphics.LayerShape;
import j$.time.LocalDateTime;
import layout.ModifierChain;
import app.aerial.media.ComposeUpdater;
import runtime.UiComposer;

public final class DateTimeBlockContent implements Lambda2 {
    public final int branch;
    public final ModifierChain flags;
    public final LocalDateTime time;
    public final int changed;
    public final long color;
    public final float opacity;
    public final LayerShape palette;

    /**
     * Arguments are stored by type, not by parameter name: the float becomes opacity, the
     * LayerShape becomes palette, the ModifierChain becomes flags, the first int becomes changed
     * and the last int becomes branch.
     */
    public DateTimeBlockContent(LocalDateTime time, float modifier, LayerShape shape, long color, ModifierChain palette, int flags, int falsy) {
        this.branch = falsy;
        this.time = time;
        this.opacity = modifier;
        this.palette = shape;
        this.color = color;
        this.flags = palette;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both arms make the same call, so the value of branch does not change the result.
        switch (this.branch) {
            case 0:
                UiComposer composer = (UiComposer) p0;
                ((Integer) p1).intValue();
                int changedFlags = ComposeUpdater.updateChangedFlags(this.changed | 1);
                ClockWidgetKt.TimeText(this.time, this.opacity, this.palette, this.color, this.flags, composer, changedFlags);
                return Unit1.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) p0;
                ((Integer) p1).intValue();
                int changedFlags2 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                ClockWidgetKt.TimeText(this.time, this.opacity, this.palette, this.color, this.flags, composer2, changedFlags2);
                return Unit1.INSTANCE;
        }
    }
}
