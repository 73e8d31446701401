/*
 * Function2 that re-invokes one of two composables with a stored target and flag word. Kind 0
 * calls WallpaperUtils.ViewModelEffect with the target as a WallpaperViewModel, and any other kind
 * calls s.i_2.a with the target as an O.p.
 */
package app.wallpaper;

import app.viewmodel.WallpaperViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredContent implements Function2 {

    public final int kind;

    public final Object target;

    public final int changed;

    public DeferredContent(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                ((Integer) changedFlags).intValue();
                // changed | 1 sets the lowest bit before the value is passed through C.b_2.G. A
                // target of the wrong type fails its cast with ClassCastException.
                WallpaperUtils.ViewModelEffect((WallpaperViewModel) this.target, (C.u_2) composer, C.b_2.G(this.changed | 1));
                break;
            }
            default: {
                ((Integer) changedFlags).intValue();
                s.i_2.a((O.p) this.target, (C.u_2) composer, C.b_2.G(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
