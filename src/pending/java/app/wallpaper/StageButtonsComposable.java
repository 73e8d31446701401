package app.wallpaper;

import android.util.DisplayMetrics;

import app.family.FamilyDesktop;
import app.font.TypefaceKt;
import app.orchard.tv.MainActivity;
import overlay.DispatchLambda;

import java.util.Iterator;

/**
 * Mode 0 lists column-count cards. Any other mode provides typeface and density values to the
 * activity's content.
 */
public final class StageButtonsComposable implements p3.e_2 {
    public final int mode;
    public final Object owner;
    public final boolean flag;

    public StageButtonsComposable(Object owner, boolean flag, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        a3.n_2 unit = a3.n_2.a;
        boolean kids = this.flag;
        Object target = this.owner;
        switch (this.mode) {
            case 0:
                FamilyDesktop settings = (FamilyDesktop) target;
                C.u_2 composer = (C.u_2) obj;
                if (composer.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    Iterator it = FamilyDesktop.COLUMN_COUNTS.iterator();
                    while (((v3.c_2) it).k) {
                        int columns = ((b3.E_2) it).nextInt();
                        String label = String.valueOf(columns);
                        // Kids compare against kidsColumns and others against eldersColumns. There
                        // is one card per count in COLUMN_COUNTS.
                        boolean selected = (!kids ? settings.eldersColumns : settings.kidsColumns) == columns;
                        // Non-short-circuit ORs make all three checks run on every pass. A change
                        // in any of them rebuilds the stored action.
                        boolean changed = composer.f(settings) | composer.g(kids) | composer.d(columns);
                        Object action = composer.P();
                        if (changed || action == C.n_2.a) {
                            action = new DeferredAction(settings, kids, columns, 2);
                            composer.l0(action);
                        }
                        GuardScreensKt.infoCard(0, 4, composer, null, label, (p3.a_2) action, selected);
                    }
                } else {
                    composer.V();
                }
                return unit;
            default:
                MainActivity activity = (MainActivity) target;
                C.u_2 composer2 = (C.u_2) obj;
                int changedFlags = ((Integer) obj2).intValue();
                boolean skipSystemDream = MainActivity.skipSystemDream;
                if (composer2.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    q3.j_2.d(displayMetrics, "getDisplayMetrics(...)");
                    // The scale comes from the display metrics, while fontScale is kept from the
                    // current localDensity value.
                    float scale = TypefaceKt.computeScale(displayMetrics);
                    C.d1_2 localDensity = o0.d0_2.h;
                    float fontScale = ((I0.c_2) composer2.j(localDensity)).h();
                    I0.d_2 density = new I0.d_2(scale, fontScale);
                    // Both values are provided together: the cache entry for kids and the new
                    // density.
                    C.b_2.b(new C.A0_2[]{TypefaceKt.cache.a(kids), localDensity.a(density)}, K.j_2.e(-349186903, new DispatchLambda(19, activity), composer2), composer2, 56);
                } else {
                    composer2.V();
                }
                return unit;
        }
    }
}
