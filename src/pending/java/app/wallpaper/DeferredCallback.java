/*
 * Stores one set of call arguments and, when h is invoked, replays them into one of two UI
 * functions chosen by $r8$classId: 0 selects GuardScreensKt.OptionButton, any other value selects
 * HomeScreens.SettingRow. The first argument of h supplies the composer and the second is ignored.
 */
package app.wallpaper;

import app.halo.wallpaper.HomeScreens;

public final class DeferredCallback implements p3.e_2 {
    /**
     * Selects the branch in h; any value other than 0 makes h read $modifier as a String subtitle
     * and $value as a T.t_2 style.
     */
    public final int $r8$classId;
    public final String $title;
    public final Object $modifier;
    public final Object $value;
    public final p3.a_2 $onClick;
    public final int $$changed;
    public final int $$default;

    public DeferredCallback(
        String str,
        Object obj,
        Object obj2,
        p3.a_2 function0,
        int i,
        int i2,
        int i3
    ) {
        this.$r8$classId = i3;
        this.$title = str;
        this.$modifier = obj;
        this.$value = obj2;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                O.p modifier = (O.p) this.$modifier;
                Boolean bool = (Boolean) this.$value;
                C.u_2 composer = (C.u_2) obj;
                // Bit 0 is forced on before the flags go through C.b_2.E; for example, $$changed 6
                // becomes 7.
                int updateChangedFlags = C.b_2.E(this.$$changed | 1);
                GuardScreensKt.OptionButton(this.$title, modifier, bool, this.$onClick, composer, updateChangedFlags, this.$$default);
                break;
            }
            default: {
                String subtitle = (String) this.$modifier;
                T.t_2 style = (T.t_2) this.$value;
                C.u_2 composer = (C.u_2) obj;
                int updateChangedFlags2 = C.b_2.E(this.$$changed | 1);
                HomeScreens.SettingRow(this.$title, subtitle, style, this.$onClick, composer, updateChangedFlags2, this.$$default);
                break;
            }
        }
        return a3.n_2.a;
    }
}
