package app.player;

import C.c1_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.AerialSupport;
import app.font.TextStyles;
import app.orchard.tv.ui.wallpaper.BringIntoViewKt;
import app.update2.DeviceHelper;

import app.util.SystemUtilsKt;

import picker.PickOptionAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders a titled column with one option row per entry of items, an optional caption, and then
 * focus restoration. Each entry of items must be an a3.g_2 whose i is the key and whose j is the
 * label. rowLabels must have an element for every item index, for selectedIndex and for the index
 * taken from categories.
 */
public final class BingCategoryList implements p3.e_2 {
    public final Integer selectedIndex;
    public final ArrayList categories;
    public final int titleResId;
    public final p3.f_2 labelFormatter;
    public final int flags;
    public final String fallbackLabel;
    public final List items;
    public final Object selectedKey;
    public final List rowLabels;
    public final p3.c_2 isSelected;
    public final A3.B_2 scope;
    public final T.t_2 placeholder;
    public final p3.c_2 onSelect;
    public final C.g0_2 state;
    public final C.g0_2 pagerState;

    public BingCategoryList(Integer selectedIndex, ArrayList categories, int titleResId, p3.f_2 labelFormatter, int flags,
            String fallbackLabel, List items, Object selectedKey, List rowLabels, p3.c_2 isSelected, A3.B_2 scope,
            T.t_2 placeholder, p3.c_2 onSelect, C.g0_2 state, C.g0_2 pagerState) {
        this.selectedIndex = selectedIndex;
        this.categories = categories;
        this.titleResId = titleResId;
        this.labelFormatter = labelFormatter;
        this.flags = flags;
        this.fallbackLabel = fallbackLabel;
        this.items = items;
        this.selectedKey = selectedKey;
        this.rowLabels = rowLabels;
        this.isSelected = isSelected;
        this.scope = scope;
        this.placeholder = placeholder;
        this.onSelect = onSelect;
        this.state = state;
        this.pagerState = pagerState;
    }

    @Override
    public final Object h(Object o, Object o1) {
        C.u_2 composer = (C.u_2) o;
        int changed = (Integer) o1;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            O.m_2 modifierCompanion = O.m_2.a;
            O.p columnModifier = androidx.compose.foundation.layout.a_2.k(AerialSupport.settingsBackground(
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.s(modifierCompanion,
                            365), 0.0F, 450, 1), 18), 15);
            s.B_2 topArrangement = s.e_2.c;
            O.f_2 startAlignment = O.c_2.t;
            s.n_2 columnPolicy = s.m_2.a(topArrangement, startAlignment, composer, 0);
            // Folds the 64-bit value into an int by XOR of its halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materializedColumn = O.a_2.b(composer, columnModifier);
            n0.e_2 nodeConstructor = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.D(composer, columnPolicy, setMeasurePolicy);
            n0.d_2 setLocalMap = n0.f_2.e;
            C.b_2.D(composer, localMap, setLocalMap);
            n0.d_2 setCompositeKey = n0.f_2.g;
            // The composite key is written when composer.S is set or when the stored value differs
            // from compositeKey.
            if (composer.S || !q3.j_2.a(composer.P(), compositeKey)) {
                j1.a_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.D(composer, materializedColumn, setModifier);
            String title = s0.e_2.r(this.titleResId, composer);
            x0.M_2 labelStyle = TextStyles.label;
            float padding = 10;
            DeviceHelper.label(title, androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding), labelStyle,
                    null, 0, false, 0, 0, composer, 432, 248);
            n.V_2 scrollState = S0.e_2.S(composer);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            O.p listModifier = BringIntoViewKt.bringIntoView(
                    S0.e_2.f0(new LayoutWeightElement(1.0F, false), scrollState), scrollState);
            s.n_2 listPolicy = s.m_2.a(s.e_2.g(5), startAlignment, composer, 6);
            long listKeyHash = composer.T;
            int listCompositeKey = (int) (listKeyHash ^ listKeyHash >>> 32);
            C.w0_2 listLocalMap = composer.l();
            O.p materializedList = O.a_2.b(composer, listModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, listPolicy, setMeasurePolicy);
            C.b_2.D(composer, listLocalMap, setLocalMap);
            // The same rule as the outer column, applied with the list's own key.
            if (composer.S || !q3.j_2.a(composer.P(), listCompositeKey)) {
                j1.a_2.r(listCompositeKey, composer, listCompositeKey, setCompositeKey);
            }
            C.b_2.D(composer, materializedList, setModifier);
            composer.b0(1197742067);
            Iterator iterator = this.items.iterator();
            int index = 0;
            ArrayList categories;
            c1_2 state;
            T.t_2 noFocusRequester;
            List rowLabels;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // These are assigned before the exit test so they hold the field values after the
                // loop ends, even when items is empty.
                categories = this.categories;
                rowLabels = this.rowLabels;
                state = this.state;
                // This is reset to null on every pass, so after the loop it is always null.
                noFocusRequester = null;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only goes negative if the count overflows int. That path ends in throw
                // null, which raises NullPointerException.
                if (index < 0) {
                    S0.e_2.Z();
                    throw null;
                }
                a3.g_2 pair = (a3.g_2) item;
                Object key = pair.i;
                Object label = pair.j;
                String labelText;
                if (label instanceof Integer) {
                    // Each branch pairs b0 with p(false) under its own key, so both paths stay
                    // balanced.
                    composer.b0(125925741);
                    labelText = s0.e_2.r(((Number) label).intValue(), composer);
                    composer.p(false);
                } else {
                    composer.b0(125926723);
                    composer.p(false);
                    // A non-Integer label is shown through toString(), so a null label fails here.
                    labelText = label.toString();
                }
                // Only the row whose key equals selectedKey gets the check mark. All other rows
                // get a blank marker.
                String checkmark = q3.j_2.a(this.selectedKey, key) ? "\u2713" : "";
                // This throws IndexOutOfBoundsException if rowLabels is shorter than items.
                T.t_2 rowFocus = (T.t_2) rowLabels.get(index);
                boolean focusInputsChanged = composer.h(categories) | composer.d(index) | composer.h(rowLabels);
                Object focusProperties = composer.P();
                C.c0_2 empty = C.n_2.a;
                // A new value is built and stored with l0 only when categories, index or rowLabels
                // report a change, or when the slot holds the empty marker.
                if (focusInputsChanged || focusProperties == empty) {
                    focusProperties = new C.B0_2(categories, index, rowLabels, 4);
                    composer.l0(focusProperties);
                }
                O.p rowModifier = androidx.compose.ui.focus.a_2.a(modifierCompanion, (p3.c_2) focusProperties);
                boolean keyChanged = composer.h(key);
                Object focusListener = composer.P();
                // The listener is rebuilt only when key reports a change or when nothing is stored
                // yet.
                if (keyChanged || focusListener == empty) {
                    focusListener = new A0.n_2(key, 25, state);
                    composer.l0(focusListener);
                }
                O.p focusedRowModifier = androidx.compose.ui.focus.a_2.c(rowModifier, (p3.c_2) focusListener);
                boolean selected = (Boolean) isSelected.a(key);
                A3.B_2 scope = this.scope;
                boolean scopeChanged = composer.h(scope);
                T.t_2 placeholder = this.placeholder;
                boolean placeholderChanged = scopeChanged | composer.f(placeholder);
                p3.c_2 onSelect = this.onSelect;
                boolean clickInputsChanged = placeholderChanged | composer.f(onSelect) | composer.h(key);
                Object onClick = composer.P();
                // The click action captures onSelect, key, scope, pagerState and placeholder. Any
                // of the checked inputs changing, or an empty slot, rebuilds it.
                if (clickInputsChanged || onClick == empty) {
                    onClick = new PickOptionAction(onSelect, key, scope, pagerState, placeholder);
                    composer.l0(onClick);
                }
                BingSettingsKt.optionItem(labelText, checkmark, rowFocus, focusedRowModifier, selected, false, false,
                        (p3.a_2) onClick, composer, 1572864, 144);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
            p3.f_2 labelFormatter = this.labelFormatter;
            String footer;
            if (labelFormatter == null) {
                composer.b0(-1799609822);
                composer.p(false);
                footer = null;
            } else {
                composer.b0(773232063);
                // Bits from flags are shifted and masked before being passed on. For example,
                // flags 0x8000 gives (0x8000 >> 12) & 8 = 8, and flags 0x1000 gives 1 & 8 = 0.
                footer = (String) labelFormatter.f(state.getValue(), composer, flags >> 12 & 8);
                composer.p(false);
            }
            // fallbackLabel is used both when there is no formatter and when the formatter returns
            // null. If fallbackLabel is also null, no caption is drawn.
            if (footer == null) {
                footer = fallbackLabel;
            }
            if (footer == null) {
                composer.b0(-1799577086);
                composer.p(false);
            } else {
                composer.b0(-1799577085);
                x0.M_2 captionStyle = TextStyles.caption;
                DeviceHelper.label(footer, androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding),
                        captionStyle, null, 0, false, 0, 0, composer, 432, 248);
                composer.p(false);
            }
            composer.p(true);
            Number selectedIndexValue = this.selectedIndex;
            // A non-null selectedIndex must be a valid index into rowLabels.
            T.t_2 selectedFocus = selectedIndexValue != null ? (T.t_2) rowLabels.get(selectedIndexValue.intValue()) : null;
            Number lastCategory = (Integer) b3.r_2.q0(categories);
            // If categories yields null, the second argument is null, because noFocusRequester is
            // always null here.
            SystemUtilsKt.restoreFocus(selectedFocus,
                    lastCategory != null ? (T.t_2) rowLabels.get(lastCategory.intValue()) : noFocusRequester, composer,
                    0, 0);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
