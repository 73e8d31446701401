/*
 * Composes one row of a grid of app entries. j receives the row index, builds a row node, and
 * emits a clickable, equally weighted cell for each AppEntry in that row. It then pads the row
 * with placeholders up to three cells. Each cell's click action is a SelectAppAction remembered in
 * the composition, rebuilt when the enabled flag, onSelect or the entry changes. Each cell's
 * content receives the entry and its position in packageOrder.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.uhd.PressableKt;
import spacing.Closer;
import aerial.tiles.AppEntry;

import java.util.List;

public final class ItemRowLambda implements p3.g_2 {
    public final List items;
    public final List packageOrder;
    public final boolean enabled;
    public final p3.c_2 onSelect;

    public ItemRowLambda(List items, List packageOrder, boolean enabled, p3.c_2 onSelect) {
        this.items = items;
        this.packageOrder = packageOrder;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

    @Override
    public final Object j(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        u.d_2 itemScope = (u.d_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        C.u_2 composer = (C.u_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // When the scope bits (mask 6) are clear, 4 or 2 is set depending on the composer check;
        // the index bits (mask 48) likewise get 32 or 16. With changed 0 and both checks false,
        // flags is 2 | 16 = 18.
        if ((changed & 6) == 0) {
            flags = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128, and the second argument is false only when they
        // equal 146. So flags 18 passes true, while 146 passes false and can lead to the else
        // branch calling V.
        if (composer.S(flags & 1, (flags & 147) != 146)) {
            // items holds one List per row; an index past its end throws
            // IndexOutOfBoundsException.
            List row = (List) this.items.get(index);
            composer.b0(770721526);
            s.c_2 arrangement = s.e_2.g(9);
            O.p fillModifier = androidx.compose.foundation.layout.a_2.d(O.m_2.a, 1.0f);
            s.M_2 rowPolicy = s.L_2.a(arrangement, O.c_2.r, composer, 6);
            long keyHash = composer.T;
            int hash = (int) (keyHash ^ (keyHash >>> 32));
            C.w0_2 localMap = composer.l();
            O.p materialized = O.a_2.b(composer, fillModifier);
            n0.e_2 factory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, rowPolicy, n0.f_2.f);
            C.b_2.D(composer, localMap, n0.f_2.e);
            n0.d_2 setHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), hash)) {
                j1.a_2.r(hash, composer, hash, setHash);
            }
            C.b_2.D(composer, materialized, n0.f_2.d);
            composer.b0(-2082584296);
            for (AppEntry entry : (List<AppEntry>) row) {
                // indexOf gives the first match, or -1 when the package is absent; that value goes
                // to PressableContent unchanged.
                int position = this.packageOrder.indexOf(entry.packageName);
                boolean enabled = this.enabled;
                boolean enabledChanged = composer.g(enabled);
                p3.c_2 onSelect = this.onSelect;
                boolean invalid = enabledChanged | composer.f(onSelect) | composer.h(entry);
                Object remembered = composer.P();
                // A new SelectAppAction is stored whenever any tracked input changed or the slot
                // holds C.n_2.a, so the handler is built from the current enabled flag, callback
                // and entry.
                if (invalid || remembered == C.n_2.a) {
                    remembered = new SelectAppAction(enabled, onSelect, entry);
                    composer.l0(remembered);
                }
                p3.a_2 onClick = (p3.a_2) remembered;
                // With the constant weight 1.0 this check always passes and the clamp leaves 1.0,
                // so entries and placeholders all take equal shares of the row.
                if (!(1.0f > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                PressableKt.clickable(onClick, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), false, null, 1.02f, null, null, null, false, false, K.j_2.e(858427521, new PressableContent(entry, position), composer), composer, 24576, 1004);
            }
            composer.p(false);
            composer.b0(-2082524703);
            // Pad the row with empty slots up to three entries.
            int size = 3 - row.size();
            for (int i2 = 0; i2 < size; i2++) {
                if (!(1.0f > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                Closer.placeholder(composer, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true));
            }
            composer.p(false);
            composer.p(true);
            composer.p(false);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
