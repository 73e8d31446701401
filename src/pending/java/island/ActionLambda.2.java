package island;

import app.halo.wallpaper.HomeScreens;

import app.wallpaper2.WallpaperStore;

/**
 * Action with no arguments. Cases 1 to 3 write `first` into the state held in `second`.
 */
public final class ActionLambda implements p3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments are ordered first, kind, second.
     */
    public ActionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b() {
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
                    // Live entries run the callback in `second`. All other entries are passed to
                    // WallpaperStore by entry.a.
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
