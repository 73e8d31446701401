/*
 * Defers a call with captured arguments to a two-argument callback, receiving the composer type
 * and an Integer. Id 0 passes ten stored values to WallpaperUtils.VideoPlayer, with f$11 | 1 run
 * through C.b_2.G. Id 1 passes ten stored values to t0.k_2.a together with G(1772545) and f$11.
 * Both paths share the same untyped fields and cast them back at call time.
 */
package app.wallpaper;

import java.util.List;

public final class SettingsRowContent implements p3.e_2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final boolean f$4;
    public final Object f$5;
    public final Object f$6;
    public final Object f$7;
    public final Object f$8;
    public final a3.c_2 f$9;
    /**
     * Holds the i argument for id 0 but i2 for id 1, and the two paths use it differently.
     */
    public final int f$11;

    public SettingsRowContent(List obj, a3.g_2 obj2, V.h_2 obj3, String obj4, boolean z, D3.v_2 obj5, Long obj6, p3.a_2 obj7, p3.a_2 obj8, p3.a_2 obj9, int i) {
        this.$r8$classId = 0;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
        this.f$4 = z;
        this.f$5 = obj5;
        this.f$6 = obj6;
        this.f$7 = obj7;
        this.f$8 = obj8;
        this.f$9 = obj9;
        this.f$11 = i;
    }

    public SettingsRowContent(v.a_2 layoutItems, O.p modifier, v.s_2 lazyLayoutState, s.I_2 insets, s.d_2 arrangement, s.b_2 alignment, o.j_2 behavior, boolean z, n.h_2 effect, p3.c_2 function1, int i, int i2) {
        this.$r8$classId = 1;
        this.f$0 = layoutItems;
        this.f$1 = modifier;
        this.f$2 = lazyLayoutState;
        this.f$3 = insets;
        // The arrangement goes to f$5 while the boolean z fills f$4, so the field order differs
        // from the parameter order.
        this.f$5 = arrangement;
        this.f$6 = alignment;
        this.f$7 = behavior;
        this.f$4 = z;
        this.f$8 = effect;
        this.f$9 = function1;
        this.f$11 = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        a3.n_2 unit = a3.n_2.a;
        switch (this.$r8$classId) {
            case 0:
                List list = (List) this.f$0;
                a3.g_2 pair2 = (a3.g_2) this.f$1;
                V.h_2 bitmapHolder = (V.h_2) this.f$2;
                String str = (String) this.f$3;
                boolean z = this.f$4;
                D3.v_2 source = (D3.v_2) this.f$5;
                Long l = (Long) this.f$6;
                p3.a_2 action = (p3.a_2) this.f$7;
                p3.a_2 action2 = (p3.a_2) this.f$8;
                p3.a_2 action3 = (p3.a_2) this.f$9;
                ((Integer) obj2).intValue();
                WallpaperUtils.VideoPlayer(list, pair2, bitmapHolder, str, z, source, l, action, action2, action3, (C.u_2) obj, C.b_2.G(this.f$11 | 1));
                return unit;
            default:
                // The fields are cast back in parameter order, so f$4 is placed after f$7.
                t0.k_2.a((v.a_2) this.f$0, (O.p) this.f$1, (v.s_2) this.f$2, (s.I_2) this.f$3, (s.d_2) this.f$5, (s.b_2) this.f$6, (o.j_2) this.f$7, this.f$4, (n.h_2) this.f$8, (p3.c_2) this.f$9, (C.u_2) obj, C.b_2.G(1772545), this.f$11);
                return unit;
        }
    }
}
