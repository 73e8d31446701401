/*
 * A two-argument function object that captures a date-time, a bitmap, floats and other values when
 * constructed. When invoked with a composer and an Integer, it passes all of them to
 * WidgetRenderer.drawClockBlock. The call returns a3.n_2.a whatever the class id is.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import j$.time.LocalDateTime;

public final class ComposeContentLambda implements p3.e_2 {
    public final int $r8$classId;
    public final long $BuiltInLabel;
    public final Bitmap $BuiltInOverlay;
    public final float $activeCount;
    public final float $enableTransitions;
    public final LocalDateTime $pixelate;
    public final O.p $reschedule;
    public final V.P_2 $scale;
    public final int $updateStatus;
    public final O.p $verticalAlpha;

    /**
     * The class id only selects a switch branch; every other argument is stored unchanged and
     * forwarded as-is.
     */
    public ComposeContentLambda(LocalDateTime pixelate, float enableTransitions, V.P_2 scale, long builtInLabel, Bitmap builtInOverlay, O.p reschedule, O.p verticalAlpha, float activeCount, int updateStatus, int classId) {
        this.$BuiltInLabel = builtInLabel;
        this.$BuiltInOverlay = builtInOverlay;
        this.$r8$classId = classId;
        this.$pixelate = pixelate;
        this.$enableTransitions = enableTransitions;
        this.$scale = scale;
        this.$reschedule = reschedule;
        this.$verticalAlpha = verticalAlpha;
        this.$activeCount = activeCount;
        this.$updateStatus = updateStatus;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Both branches make the identical call, so any class id value, not just 0, draws the same
        // block.
        switch (this.$r8$classId) {
            case 0: {
                // The second argument is unboxed but otherwise ignored; a non-Integer value there
                // throws ClassCastException.
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).intValue();
                // The stored update status has its low bit forced on before it is passed through
                // C.b_2.G; for example, 4 becomes 5.
                int changed = C.b_2.G(this.$updateStatus | 1);
                WidgetRenderer.drawClockBlock(this.$pixelate, this.$enableTransitions, this.$scale, this.$BuiltInLabel, this.$BuiltInOverlay, this.$reschedule, this.$verticalAlpha, this.$activeCount, composer, changed);
                break;
            }
            default: {
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).intValue();
                int changed = C.b_2.G(this.$updateStatus | 1);
                WidgetRenderer.drawClockBlock(this.$pixelate, this.$enableTransitions, this.$scale, this.$BuiltInLabel, this.$BuiltInOverlay, this.$reschedule, this.$verticalAlpha, this.$activeCount, composer, changed);
                break;
            }
        }
        return a3.n_2.a;
    }
}
