package app.player;

import app.aerial.uhd.PressableKt;
import app.ui.EntryClickAction;
import java.util.List;

/**
 * Row content for one BingEntry of items at the given index. Its key handler works over labels.
 */
public final class DetailItemsContent implements p3.g_2 {
    public final List items;
    public final List labels;
    public final C.g0_2 stateA;
    public final C.g0_2 stateB;
    public final T.t_2 theme;
    public final v.s_2 scope;
    public final C.g0_2 stateC;
    public final C.g0_2 stateD;

    public DetailItemsContent(List items, List labels, C.g0_2 stateA, C.g0_2 stateB, T.t_2 theme, v.s_2 scope, C.g0_2 stateC, C.g0_2 stateD) {
        this.items = items;
        this.labels = labels;
        this.stateA = stateA;
        this.stateB = stateB;
        this.theme = theme;
        this.scope = scope;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object j(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        v.h_2 itemScope = (v.h_2)itemScopeArg;
        int index = ((Number)indexArg).intValue();
        C.u_2 composer = (C.u_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Fills in the itemScope (bits 1-2) and index (bits 4-5) change bits when the caller left
        // them unset. condition2 reads them.
        if ((changed & 6) == 0) {
            changed |= (composer.f(itemScope)) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            changed |= (composer.d(index)) ? 32 : 16;
        }

        // The row is skipped only when the masked bits equal 146 (2|16|128), meaning itemScope and
        // index were both reported unchanged.
        if(composer.S(changed & 1, (changed & 0x93) != 146)) {
            BingEntry entry = (BingEntry)(this.items.get(index));
            composer.b0(-1748542483);
            boolean dateChanged = composer.f(entry.date);
            Object themeSlot = composer.P();
            Object emptyMarker = C.n_2.a;
            // themeSlot is recomputed when entry.date changes or the slot is empty.
            if(dateChanged || themeSlot == ((C.c0_2)emptyMarker)) {
                themeSlot = A.l_2.y(composer);
            }

            C.g0_2 stateA = this.stateA;
            boolean condition = composer.f(entry);
            Object next = composer.P();
            if(condition || next == ((C.c0_2)emptyMarker)) {
                next = new EntryClickAction(entry, 2, stateA);
                composer.l0(next);
            }

            // Non-short-circuit | keeps composer.h(labels) running even when the index part is
            // already true.
            boolean condition2 = ((changed & 112 ^ 48) > 32 && composer.d(index) || (changed & 48) == 32) | composer.h(this.labels) | ((((changed & 14 ^ 6) > 4 && composer.f(itemScope)) || (changed & 6) == 4) ? true : false);
            Object keyHandler = composer.P();
            if(condition2 || keyHandler == ((C.c0_2)emptyMarker)) {
            	T.t_2 theme = this.theme;
            	C.g0_2 stateB = this.stateB;
                // This handler is built with stateB and mode 1.
                KeyNavHandler keyNavHandler = new KeyNavHandler(index, this.labels, itemScope, stateB,theme, 1);
                keyHandler = keyNavHandler;
                composer.l0(keyNavHandler);
            }

            // The same themeSlot goes to both clickable and PressableContent. stateA becomes
            // PressableContent's selectedState.
            PressableKt.clickable(((p3.a_2)next), null, false, ((T.t_2)themeSlot), 1.0200000f, (p3.c_2)keyHandler, null, null, false, false, K.j_2.e(1312556378, new PressableContent(((T.t_2)themeSlot),entry,this.scope,this.stateC,this.stateD,stateA),composer), composer, 24576, 966);
            // Matches composer.b0 at the start of this branch.
            composer.p(false);
        } else {
            composer.V();
        }

        return a3.n_2.a;
    }
}
