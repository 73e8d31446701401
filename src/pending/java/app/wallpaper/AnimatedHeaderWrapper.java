/*
 * Holds a height, a long and a content value, and when invoked forwards all three to
 * WidgetRenderer.drawPill together with the composer taken from the first argument.
 */
package app.wallpaper;

import app.compose.ComposeFlags;
import app.compose.GroupComposer;
import app.content.ComposableContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedHeaderWrapper implements Function2 {
    public final float headerHeight;
    public final long tint;
    public final ComposableContent modifier;

    public AnimatedHeaderWrapper(float headerHeight, long tint, ComposableContent modifier, int flags) {
        this.headerHeight = headerHeight;
        this.tint = tint;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        GroupComposer composer = (GroupComposer) p1;
        // The flags come from the fixed value 391, not from the call. The second argument is never
        // read.
        int i = ComposeFlags.updateChangedFlags(391);
        WidgetRenderer.drawPill(headerHeight, tint, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
