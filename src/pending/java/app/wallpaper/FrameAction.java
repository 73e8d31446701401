/*
 * Deferred composable call that re-runs WallpaperUtils.CoverOverlay with the captured text,
 * enabled flag and target.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameAction implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final l.c_2 target;

    public FrameAction(String text, boolean enabled, l.c_2 target, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        C.u_2 composer = (C.u_2)arg0;
        ((Integer)arg1).getClass();
        // Both kinds make the same call with C.b_2.G(513), so kind does not change the result.
        switch(kind) {
            case 0: {
                int changed = C.b_2.G(513);
                WallpaperUtils.CoverOverlay(this.text, this.enabled, this.target, composer, changed);
                break;
            }
            default: {
                int changed = C.b_2.G(513);
                WallpaperUtils.CoverOverlay(this.text, this.enabled, this.target, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
