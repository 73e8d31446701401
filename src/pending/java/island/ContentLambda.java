/*
 * Captures the arguments of MediaUtils.MediaControlsSection and replays that call when invoked.
 * The first invoke argument becomes the composer, and the last argument is always the fixed
 * C.b_2.E(3137). All three branches of the switch make the identical call, so kind does not change
 * the result.
 */
package island;

import a3.Unit;
import app.media.util.MediaUtils;
import p3.Function0;
import p3.Function1;
import p3.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;

    public final boolean enabled;
    public final IslandSettings state;
    public final IslandState islandState;
    public final T.t_2 style;
    public final Function0 header;
    public final Function1 onChange;
    public final O.p modifier;
    public final Function0 trailing;
    public final float progress;
    public final Function1 onProgress;
    public final Function0 footer;

    /**
     * Fields are stored in parameter order, so function0, function02 and function03 become header,
     * trailing and footer. Of the two trailing ints, only i2 is kept, as kind.
     */
    public ContentLambda(boolean enabled, IslandSettings state, IslandState islandState, T.t_2 style, Function0 function0, Function1 onChange, O.p modifier, Function0 function02, float f, Function1 onProgress, Function0 function03, int i, int i2) {
        this.enabled = enabled;
        this.state = state;
        this.islandState = islandState;
        this.style = style;
        this.header = function0;
        this.onChange = onChange;
        this.modifier = modifier;
        this.trailing = function02;
        this.progress = f;
        this.onProgress = onProgress;
        this.footer = function03;
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second invoke argument is not read, and the constant 3137 is used regardless
                // of the constructor's int arguments.
                MediaUtils.MediaControlsSection(this.enabled, this.state, this.islandState, this.style, this.header, this.onChange, this.modifier, this.trailing, this.progress, this.onProgress, this.footer, (C.u_2) obj, C.b_2.E(3137));
                return Unit.INSTANCE;
            case 1:
                MediaUtils.MediaControlsSection(this.enabled, this.state, this.islandState, this.style, this.header, this.onChange, this.modifier, this.trailing, this.progress, this.onProgress, this.footer, (C.u_2) obj, C.b_2.E(3137));
                return Unit.INSTANCE;
            default:
                MediaUtils.MediaControlsSection(this.enabled, this.state, this.islandState, this.style, this.header, this.onChange, this.modifier, this.trailing, this.progress, this.onProgress, this.footer, (C.u_2) obj, C.b_2.E(3137));
                return Unit.INSTANCE;
        }
    }
}
