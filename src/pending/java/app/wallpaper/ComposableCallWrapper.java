/*
 * Re-invokes one of three composable functions chosen by kind, passing target and changed with bit
 * 0 set through C.b_2.E. Kind 0 draws a bitmap with PlaybackItems.drawBitmap, 1 calls
 * HomeScreens.showQualitySelector, and any other value calls s.i_2.a.
 */
package app.wallpaper;

import app.halo.wallpaper.HomeScreens;

public final class ComposableCallWrapper implements p3.e_2 {
    public final int kind;
    public final Object target;
    public final int changed;

    public ComposableCallWrapper(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        // target must suit the kind, since a mismatched pair fails with ClassCastException at the
        // cast; every kind value other than 0 and 1 takes the default branch.
        switch (this.kind) {
            case 0: {
                V.g_2 bitmap = (V.g_2) this.target;
                C.u_2 composer = (C.u_2) p0;
                ((Integer) p1).intValue();
                PlaybackItems.drawBitmap(bitmap, composer, C.b_2.E(this.changed | 1));
                break;
            }
            case 1: {
                p3.c_2 function1 = (p3.c_2) this.target;
                C.u_2 composer2 = (C.u_2) p0;
                ((Integer) p1).intValue();
                HomeScreens.showQualitySelector(function1, composer2, C.b_2.E(this.changed | 1));
                break;
            }
            default: {
                O.p modifier = (O.p) this.target;
                C.u_2 composer3 = (C.u_2) p0;
                ((Integer) p1).getClass();
                s.i_2.a(modifier, composer3, C.b_2.E(this.changed | 1));
                break;
            }
        }
        return a3.n_2.a;
    }
}
