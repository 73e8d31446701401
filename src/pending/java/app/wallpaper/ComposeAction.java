/*
 * Deferred composable call that re-runs WallpaperUtils.CoverArt on a given composer with the
 * captured target and flags.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public final l.c_2 target;
    public final boolean first;
    public final boolean second;
    public final int changed;

    public ComposeAction(l.c_2 target, boolean first, boolean second, int changed) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        C.u_2 composer = (C.u_2)arg0;
        ((Integer)arg1).intValue();
        // The lowest bit of changed is forced on before conversion by C.b_2.G.
        int flags = C.b_2.G(this.changed | 1);
        WallpaperUtils.CoverArt(this.target, this.first, this.second, composer, flags);
        return Unit.INSTANCE;
    }
}
