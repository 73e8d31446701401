/*
 * Stores the arguments for ScreensaverScreens.LocalSaverSection and replays the call when invoked
 * with a composer and an Integer. Both type branches make the same call, so type has no effect on
 * behaviour. changed is ORed with 1 before going through C.b_2.E, so 6 becomes 7 and 7 stays 7;
 * defaults is passed on unchanged.
 */
package app.wallpaper;

import app.wallpaper2.Wallpaper;
import j$.time.LocalDateTime;

public final class ScreenLayoutContent implements p3.e_2 {
    public final int type;
    public final LocalDateTime time;
    public final D3.v_2 controller;
    public final Wallpaper wallpaper;
    public final FilmStateHolder holder;
    public final int changed;
    public final int defaults;

    public ScreenLayoutContent(LocalDateTime localDateTime, D3.v_2 controller, Wallpaper wallpaper, FilmStateHolder filmStateHolder, int i, int i2, int i3) {
        this.type = i3;
        this.time = localDateTime;
        this.controller = controller;
        this.wallpaper = wallpaper;
        this.holder = filmStateHolder;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).getClass();
                ScreensaverScreens.LocalSaverSection(this.time, this.controller, this.wallpaper, this.holder, composer, C.b_2.E(this.changed | 1), this.defaults);
                break;
            default:
                C.u_2 composer2 = (C.u_2) obj;
                ((Integer) obj2).getClass();
                ScreensaverScreens.LocalSaverSection(this.time, this.controller, this.wallpaper, this.holder, composer2, C.b_2.E(this.changed | 1), this.defaults);
                break;
        }
        return a3.n_2.a;
    }
}
