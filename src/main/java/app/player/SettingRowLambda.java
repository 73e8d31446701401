package app.player;

import app.announce.BoundCallback;
import app.family.KidsMode;
import app.font.IconType;
import app.launcher.Category;

/**
 * Trailing content of a setting row: a chevron button whose label and focus requester follow
 * state.
 */
public final class SettingRowLambda implements p3.f_2 {
    public final T.t_2 onClick;
    public final T.t_2 subtitleIfOn;
    public final KidsMode status;
    public final Category category;
    public final boolean state;
    public final p3.c_2 restrictions;

    public SettingRowLambda(final boolean state,
                            final T.t_2 onClick,
                            final Category category,
                            final T.t_2 subtitleIfOn,
                            final p3.c_2 restrictions,
                            final KidsMode status) {
        this.state = state;
        this.onClick = onClick;
        this.category = category;
        this.subtitleIfOn = subtitleIfOn;
        this.restrictions = restrictions;
        this.status = status;
    }

    @Override
    public Object f(final Object n, final Object n2, final Object n3) {
        final s.N_2 rowScope = (s.N_2) n;
        final C.u_2 composer = (C.u_2) n2;
        final int n4 = ((Number) n3).intValue();
        q3.j_2.e(rowScope, "$this$SettingRow");
        // The second argument is false only when bits 0x11 equal exactly 16. For example, 16 gives
        // false and 0 or 17 give true.
        if (composer.S(n4 & 0x1, (n4 & 0x11) != 16)) {
            final boolean state = this.state;
            final String resource = s0.e_2.r(
                    state ? 2131493568 : 2131493570, composer);
            final T.t_2 requester;
            // Off uses onClick. On uses subtitleIfOn only for Category.Family and null otherwise.
            if (!state) {
                requester = this.onClick;
            } else {
                final Category family = Category.Family;
                requester = (this.category == family) ? subtitleIfOn : null;
            }
            final p3.c_2 restrictions = this.restrictions;
            final KidsMode status = this.status;
            // The non-short-circuit | makes both f and d run on every pass, so the number of calls
            // stays fixed.
            final boolean achanged = composer.f(restrictions) | composer.d(status.ordinal());
            // Reuse the remembered callback unless its inputs changed.
            Object nextSlot = composer.P();
            // Status is compared by ordinal, so a change that keeps the same ordinal reuses the
            // old callback.
            if (achanged || nextSlot == C.n_2.a) {
                nextSlot = new BoundCallback(restrictions, status, 2);
                composer.l0(nextSlot);
            }
            final p3.a_2 callback2 = (p3.a_2) nextSlot;
            SettingsUi.SettingButton(resource, IconType.ChevronRight, requester, false, callback2, composer, 48, 504);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
