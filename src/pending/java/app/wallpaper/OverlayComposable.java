/*
 * Composes up to two optional parts: an indicator when showTop is true and a storage view when
 * overlay is non-null. Each part sits in its own group, and each absent part leaves an empty group
 * in its place.
 */
package app.wallpaper;

import base.Unit;
import functions.Function2;
import app.compose.Composer;
import app.compose.MutableState;

public final class OverlayComposable implements Function2 {
    public final boolean showTop;
    public final boolean showBottom;
    public final long duration;
    public final MutableState overlay;

    public OverlayComposable(boolean showTop, boolean showBottom, long duration, MutableState overlay) {
        this.showTop = showTop;
        this.showBottom = showBottom;
        this.duration = duration;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // The low flag bits decide whether to execute this body or reuse the previous result
        // through skipToGroupEnd.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            boolean showTop = this.showTop;
            long duration = this.duration;
            if (showTop) {
                composer.startGroup(381993944);
                // showBottom is used only here, so it has no effect when showTop is false.
                DateFormats.drawIndicator(0, duration, composer, this.showBottom);
            } else {
                // The absent branch still opens and closes a group, under a key different from the
                // one for the present branch.
                composer.startGroup(-1105110361);
            }
            composer.endGroup(false);
            MutableState mutableState = this.overlay;
            if (mutableState != null) {
                composer.startGroup(381996097);
                // The overlay state itself and the same duration are passed down for drawing.
                DateFormats.drawStorage(mutableState, duration, composer, 0);
            } else {
                composer.startGroup(-1105110361);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
