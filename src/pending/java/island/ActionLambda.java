/*
 * Packs several small callbacks into one class and picks the behaviour by the integer kind. The
 * six-argument constructor fills enabled, state, handler, flags and changed for invoke, which
 * forwards them with the composer argument to DeviceUtils.settingRow. The three-argument
 * constructor fills first and second for b, which switches on kind either to store a value into a
 * holder or to dispatch a wallpaper entry. Each constructor leaves the other path's fields null or
 * zero, so an instance carries data for only one of the two entry points.
 */
package island;

import a3.Unit;
import app.device.DeviceUtils;
import app.halo.wallpaper.HomeScreens;
import app.wallpaper2.WallpaperStore;
import p3.Function1;
import p3.Function2;

public final class ActionLambda implements Function2, p3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public final boolean enabled;
    public final T.t_2 state;
    public final Function1 handler;
    public final int flags;
    public final int changed;

    public ActionLambda(int i, boolean enabled, T.t_2 state, Function1 handler, int i2, int i3) {
        this.enabled = enabled;
        this.state = state;
        this.handler = handler;
        this.flags = i2;
        this.changed = i3;
        this.kind = i;
        // b reads first and second in every branch, so b must only be called on instances built by
        // the three-argument constructor.
        this.first = null;
        this.second = null;
    }

    public ActionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = false;
        this.state = null;
        this.handler = null;
        this.flags = 0;
        this.changed = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer and the second is not read. flags reaches C.b_2.E
        // with its lowest bit set, so flags 4 becomes 5, while changed is passed through as
        // stored.
        DeviceUtils.settingRow(this.kind, this.enabled, this.state, this.handler, (C.u_2) obj, C.b_2.E(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }

    @Override
    public final Object b() {
        // Every branch returns a3.n_2.a, held in the local unit.
        int kind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ((p3.c_2) first).a(((z2.e_2) second).a);
                    return unit;
                }
            case 1:
                {
                    C.g0_2 target = (C.g0_2) second;
                    app.wallpaper2.a_2 value = (app.wallpaper2.a_2) first;
                    // Kinds 1 to 3 differ only in the type first is cast to, and each stores first
                    // into the holder in second. Reading the static HomeScreens.a_3 makes sure
                    // HomeScreens is initialized before the write.
                    C.F_2 local = HomeScreens.a_3;
                    target.setValue(value);
                    return unit;
                }
            case 2:
                {
                    C.g0_2 target = (C.g0_2) second;
                    app.halo.wallpaper.c_2 value = (app.halo.wallpaper.c_2) first;
                    C.F_2 local = HomeScreens.a_3;
                    target.setValue(value);
                    return unit;
                }
            case 3:
                {
                    C.g0_2 target = (C.g0_2) second;
                    String value = (String) first;
                    C.F_2 local = HomeScreens.a_3;
                    target.setValue(value);
                    return unit;
                }
            default:
                {
                    app.wallpaper2.i0_2 entry = (app.wallpaper2.i0_2) first;
                    // Any kind other than 0 to 3 lands here: an entry whose b is j0_2.Live runs
                    // the p3.a_2 in second, and any other entry hands its a to
                    // WallpaperStore.a.j0.
                    if (entry.b == app.wallpaper2.j0_2.Live) {
                        ((p3.a_2) second).b();
                    } else {
                        WallpaperStore.a.j0(entry.a);
                    }
                    return unit;
                }
        }
    }
}
