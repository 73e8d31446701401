/*
 * Builds the cell for one list position: index picks a BingEntry from items, which is shown
 * through DialogSurface.FocusCard with an ItemRowContent body. Three values are read back through
 * c.P and rebuilt when their change checks fire or the read value is the C.n_2.a marker. They are
 * a size value from k.z_2.o, a StateSetterAction wrapping onItemClick, and a KeyEventHandler that
 * becomes FocusCard's sixth argument; the last two are stored back with c.l0.
 */
package app.halo.wallpaper;

import app.frost.DialogSurface;
import island.StateSetterAction;

import java.util.List;

public final class ItemPageContent implements p3.g_2 {
    public final List items;
    public final List keys;
    public final C.g0_2 onItemClick;
    public final C.g0_2 headerContent;
    public final T.t_2 itemModifier;
    public final v.s_2 itemState;
    public final C.g0_2 leadingContent;
    public final C.g0_2 trailingContent;

    public ItemPageContent(List items, List keys, C.g0_2 onItemClick, C.g0_2 headerContent, T.t_2 itemModifier, v.s_2 itemState, C.g0_2 leadingContent, C.g0_2 trailingContent) {
        this.items = items;
        this.keys = keys;
        this.onItemClick = onItemClick;
        this.headerContent = headerContent;
        this.itemModifier = itemModifier;
        this.itemState = itemState;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object j(Object info, Object indexObj, Object compObj, Object flagsObj) {
        v.i_2 lazyItem = (v.i_2) info;
        int index = ((Number) indexObj).intValue();
        C.u_2 c = (C.u_2) compObj;
        int flags = ((Number) flagsObj).intValue();
        int i = flags;
        // A bit group that is zero in flags is filled in here: bits 6 get 4 when c.f(lazyItem) is
        // true and 2 otherwise, and bits 48 get 32 when c.d(index) is true and 16 otherwise.
        if ((flags & 6) == 0) {
            i |= c.f(lazyItem) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            i |= c.d(index) ? 32 : 16;
        }
        int flags2 = i;
        // Example: flags 0 with both checks false gives 18; 18 & 147 is 18, not 146, so the second
        // argument is true.
        if (c.S(flags2 & 1, (flags2 & 147) != 146)) {
            // index must lie within items, since List.get throws otherwise.
            BingEntry bingItem = (BingEntry) this.items.get(index);
            c.b0(-1748542483);
            boolean changed = c.f(bingItem.id) | false | false;
            Object itemGroup = c.P();
            C.c0_2 empty = C.n_2.a;
            if (changed || itemGroup == empty) {
                itemGroup = k.z_2.o(c);
            }
            T.t_2 itemSize = (T.t_2) itemGroup;
            boolean changed2 = c.f(bingItem);
            Object onClick = c.P();
            if (changed2 || onClick == empty) {
                onClick = new StateSetterAction(bingItem, 2, this.onItemClick);
                c.l0(onClick);
            }
            p3.a_2 onGroupClick = (p3.a_2) onClick;
            // Whether the index, the keys or the grid item changed since the last composition
            boolean indexChanged = true;
            // If flags2 & 112 is 32, the xor gives 16 and the flag stays true; if it is 16, the
            // xor gives 32 and the flag becomes false. Only when the xor exceeds 32, as with bit
            // 64 set, is c.d(index) read, and a true result keeps the flag true.
            if (((flags2 & 112) ^ 48) <= 32 || !c.d(index)) {
                if ((flags2 & 48) != 32) {
                    indexChanged = false;
                }
            }
            // The lazyItem term follows the same pattern on bits 14, where a field value of 4
            // counts as changed outright; the non-short-circuit | makes every check run.
            boolean changed3 = indexChanged | c.h(this.keys) | ((((flags2 & 14) ^ 6) > 4 && c.f(lazyItem)) || (flags2 & 6) == 4);
            Object checkedState = c.P();
            if (changed3 || checkedState == empty) {
                KeyEventHandler function1 = new KeyEventHandler(index, this.keys, lazyItem, this.headerContent, this.itemModifier, 1);
                checkedState = function1;
                c.l0(function1);
            }
            p3.c_2 onCheckedChange = (p3.c_2) checkedState;
            C.g0_2 mutableState = this.leadingContent;
            C.g0_2 onLongClickState = this.trailingContent;
            v.s_2 onGroupClickState = this.itemState;
            DialogSurface.FocusCard(onGroupClick, null, false, itemSize, 1.02f, onCheckedChange, null, null, false, false, K.j_2.e(1312556378, new ItemRowContent(itemSize, bingItem, onGroupClickState, mutableState, onLongClickState, this.onItemClick), c), c, 24576, 966);
            c.p(false);
        } else {
            c.V();
        }
        return a3.n_2.a;
    }
}
