/*
 * Composes a picker panel as one column: a label, a footnote whose string resource switches on
 * whether the item list is empty, a lazy list of items, and an action entry wired to onAction. The
 * list body is a ListLambda built from the items, selected ids, selected index, header, footer and
 * selection callback, and it is cached in the composer slot. After the column closes,
 * rememberEffect receives the header only when items exist, together with the footer.
 */
package app.ui;

import app.aerial.AerialSupport;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import java.util.List;
import java.util.Set;

public final class AppPickerContent implements p3.e_2 {

    public final T.t_2 headerText;
    public final T.t_2 footerText;
    public final List items;
    public final u.s_2 colors;
    public final Set selectedIds;
    public final int selectedIndex;
    public final p3.c_2 onItemSelected;
    public final p3.a_2 onAction;

    public AppPickerContent(T.t_2 headerText, T.t_2 footerText, List items, u.s_2 colors, Set selectedIds, int selectedIndex, p3.c_2 onItemSelected, p3.a_2 onAction) {
        this.headerText = headerText;
        this.footerText = footerText;
        this.items = items;
        this.colors = colors;
        this.selectedIds = selectedIds;
        this.selectedIndex = selectedIndex;
        this.onItemSelected = onItemSelected;
        this.onAction = onAction;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        C.u_2 composer = (C.u_2) composerArg;
        int changedFlags = (Integer) changedArg;
        // The body runs only when composer.S accepts these changed bits; otherwise the else branch
        // calls V and nothing is emitted.
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            O.m_2 modifierCompanion = O.m_2.a;
            O.p columnModifier = androidx.compose.foundation.layout.a_2.k(AerialSupport.settingsBackground(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 440, 1), 1.0f), 22), 20);
            s.n_2 columnPolicy = s.m_2.a(s.e_2.g(10), O.c_2.t, composer, 6);
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by xoring its high and low halves.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materializedModifier = O.a_2.b(composer, columnModifier);
            n0.g_2.g.getClass();
            n0.e_2 nodeFactory = n0.f_2.b;
            composer.e0();
            // While composer.S is set, a new node is made from nodeFactory; otherwise o0 is called
            // for the existing node.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, columnPolicy, n0.f_2.f);
            C.b_2.D(composer, localMap, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            // The key hash is written on that path, or when the stored value differs from
            // compositeKeyHash.
            if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, materializedModifier, n0.f_2.d);
            DeviceHelper.drawMessage(s0.e_2.r(2131493346, composer), null, x0.M_2.a(TextStyles.label, 0L, 0L, A0.A_2.p, null, 0L, null, 0, 0L, 16777211), null, 0, false, 0, 0, composer, 0, 250);
            List list = this.items;
            DeviceHelper.drawMessage(s0.e_2.r(list.isEmpty() ? 2131493325 : 2131493348, composer), null, x0.M_2.a(TextStyles.footnote, SliderColorsDefaults.mutedText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 250);
            O.p listModifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, 0.0f, 288, 1);
            s.c_2 spacing = s.e_2.g(7);
            Set set = this.selectedIds;
            // The cached ListLambda is rebuilt only when the list, selected set, index or callback
            // changes, or when the slot is empty. A change to header or footer alone keeps the old
            // one.
            boolean itemsChanged = composer.h(list) | composer.h(set);
            int index = this.selectedIndex;
            boolean indexChanged = itemsChanged | composer.d(index);
            p3.c_2 itemSelected = this.onItemSelected;
            boolean anyChanged = indexChanged | composer.f(itemSelected);
            Object listContent = composer.P();
            T.t_2 header = this.headerText;
            T.t_2 footer = this.footerText;
            if (anyChanged || listContent == C.n_2.a) {
                listContent = new ListLambda(list, set, index, header, itemSelected, footer);
                composer.l0(listContent);
            }
            u.c_2.b(24582, 492, composer, null, listModifier, null, null, (p3.c_2) listContent, spacing, null, this.colors, false);
            DeviceHelper.drawLabeledItem(s0.e_2.r(2131493347, composer), null, footer, false, false, null, this.onAction, composer, 384, 58);
            // Closes the column node opened at e0 above.
            composer.p(true);
            // items.isEmpty() ^ true means non-empty, so the header is null for an empty list.
            SystemUtilsKt.rememberEffect(list.isEmpty() ^ true ? header : null, footer, composer, 48, 0);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
