/*
 * Per-index item content for a lazy list of CatalogueEntry values, built on the same pattern as
 * DetailItemsContent. j reads the entry at index, builds or reuses an EntryClickAction of kind 1
 * and a KeyNavHandler of kind 0, and passes them to PressableKt.clickable together with a TitleRow
 * lambda. The fourth clickable argument is derived per entry from entry.id and lookupMap through
 * b3.F_2.V, while the shared theme field goes only to the key handler.
 */
package app.player;

import app.aerial.uhd.PressableKt;
import app.ui.EntryClickAction;
import app.wallpaper2.CatalogueEntry;
import java.util.List;
import java.util.Map;

public final class ItemListContent2 implements p3.g_2 {
    public final List items;
    public final Map lookupMap;
    public final List extraList;
    public final C.g0_2 stateA;
    public final T.t_2 theme;
    public final v.s_2 scope;
    public final C.g0_2 stateB;

    public ItemListContent2(List items, Map lookupMap, List extraList, C.g0_2 stateA, T.t_2 theme, v.s_2 scope, C.g0_2 stateB) {
        this.items = items;
        this.lookupMap = lookupMap;
        this.extraList = extraList;
        this.stateA = stateA;
        this.theme = theme;
        this.scope = scope;
        this.stateB = stateB;
    }

    @Override
    public final Object j(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        v.h_2 itemScope = (v.h_2)itemScopeArg;
        int index = ((Number)indexArg).intValue();
        C.u_2 composer = (C.u_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= (composer.f(itemScope)) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            changed |= (composer.d(index)) ? 32 : 16;
        }

        if(composer.S(changed & 1, (changed & 0x93) != 146)) {
            CatalogueEntry entry = (CatalogueEntry)(this.items.get(index));
            composer.b0(-1848587876);
            boolean condition = composer.h(entry);
            Object next = composer.P();
            C.g0_2 stateA = this.stateA;
            Object emptyMarker = C.n_2.a;
            // A slot holding the marker C.n_2.a gets a new EntryClickAction, as does any call
            // where composer.h(entry) returns true; otherwise the cached action is reused.
            if(condition || next == ((C.c0_2)emptyMarker)) {
                next = new EntryClickAction(entry, 1, stateA);
                composer.l0(next);
            }

            T.t_2 entryTheme = (T.t_2) b3.F_2.V(entry.id, this.lookupMap);
            // Index and itemScope bits are tested with the same arithmetic as in
            // DetailItemsContent, with extraList as the third input.
            boolean condition2 = ((changed & 112 ^ 48) > 32 && composer.d(index) || (changed & 48) == 32) | composer.h(this.extraList) | ((((changed & 14 ^ 6) > 4 && composer.f(itemScope)) || (changed & 6) == 4) ? true : false);
            Object keyHandler = composer.P();
            if(condition2 || keyHandler == ((C.c0_2)emptyMarker)) {
                // Here stateA is shared by the click action and the key handler, unlike
                // DetailItemsContent, where the handler receives stateB.
                KeyNavHandler keyNavHandler = new KeyNavHandler(index, this.extraList, itemScope, stateA,this.theme,0);
                keyHandler = keyNavHandler;
                composer.l0(keyNavHandler);
            }

            PressableKt.clickable(((p3.a_2)next), null, false, entryTheme, 1.0200000f, (p3.c_2)keyHandler,
                     null, null, false, false, K.j_2.e(-127728335, new TitleRow(entry,this.scope,this.stateB,stateA),composer), composer, 24576, 966);
            composer.p(false);
        } else {
            composer.V();
        }

        return a3.n_2.a;
    }
}
