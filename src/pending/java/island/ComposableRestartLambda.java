/*
 * Holds the arguments of one of four composable calls and replays that call when h runs. Each
 * constructor fixes classId and fills the shared slots; h switches on classId, casts the slots
 * back and calls ColoredLabel, candidateSection, MediaAlbumSheet or TextButton with the composer
 * it receives.
 */
package island;

import picker.AlbumPickerScreen;
import app.player.SettingsScreenKt;
import app.wallpaper.GuardScreensKt;

import java.util.List;
import java.util.Set;

/**
 * Re-invokes a composable with its captured arguments on recomposition; {@code classId} selects the composable.
 */
public final class ComposableRestartLambda implements p3.e_2 {

    /**
     * Set only by the constructors: 3, 1, 0 and 2 in declaration order. Any value other than 0, 1
     * or 2 reaches the default branch of h.
     */
    public final int classId;
    /**
     * The slots hold different types per constructor. For example, secondary is an O.p for classId
     * 0 and 1, a Set for 2 and a p3.c_2 for 3, so a constructor and its case in h must be changed
     * together or the casts fail.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final Object tertiary;
    public final a3.c_2 callback;
    /**
     * Stored unchanged; cases 0 to 2 set its lowest bit before handing it on, so 6 becomes 7 and 7
     * stays 7.
     */
    public final int changed;

    public ComposableRestartLambda(String primary, T.t_2 tertiary, boolean flag, p3.c_2 secondary, p3.a_2 callback, int ignoredFlags, int changed) {
        this.classId = 3;
        this.primary = primary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.secondary = secondary;
        this.callback = callback;
        this.changed = changed;
    }

    public ComposableRestartLambda(List primary, List tertiary, boolean flag, p3.c_2 callback, O.p secondary, int changed) {
        this.classId = 1;
        this.primary = primary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.callback = callback;
        this.secondary = secondary;
        this.changed = changed;
    }

    public ComposableRestartLambda(String primary, O.p secondary, boolean flag, T.t_2 tertiary, p3.a_2 callback, int changed) {
        this.classId = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.tertiary = tertiary;
        this.callback = callback;
        this.changed = changed;
    }

    public ComposableRestartLambda(boolean flag, List primary, Set secondary, p3.c_2 tertiary, p3.a_2 callback, int changed) {
        this.classId = 2;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).getClass();
                AlbumPickerScreen.ColoredLabel((String) this.primary, (O.p) this.secondary, this.flag, (T.t_2) this.tertiary, (p3.a_2) this.callback, composer, C.b_2.G(this.changed | 1));
                return a3.n_2.a;
            case 1:
                C.u_2 composer2 = (C.u_2) obj;
                ((Integer) obj2).intValue();
                GuardScreensKt.candidateSection((List) this.primary, (List) this.tertiary, this.flag, (p3.c_2) this.callback, (O.p) this.secondary, composer2, C.b_2.G(this.changed | 1));
                return a3.n_2.a;
            case 2:
                C.u_2 composer3 = (C.u_2) obj;
                ((Integer) obj2).intValue();
                SettingsScreenKt.MediaAlbumSheet(this.flag, (List) this.primary, (Set) this.secondary, (p3.c_2) this.tertiary, (p3.a_2) this.callback, composer3, C.b_2.G(this.changed | 1));
                return a3.n_2.a;
            default:
                C.u_2 composer4 = (C.u_2) obj;
                ((Integer) obj2).getClass();
                // Unlike the other cases, this call receives C.b_2.G(49) and the stored changed
                // value as two separate trailing arguments, and changed is passed without its
                // lowest bit set.
                SettingsScreenKt.TextButton((String) this.primary, (T.t_2) this.tertiary, this.flag, (p3.c_2) this.secondary, (p3.a_2) this.callback, composer4, C.b_2.G(49), this.changed);
                return a3.n_2.a;
        }
    }
}
