/*
 * Draws a flow row of selectable options in two stages that share this class. With mode 0, f is
 * the outer row body: it may record in the flag word whether the row scope changed, then lets
 * composer.S decide whether to emit an S0.e_2.d flow row whose content is a copy of this object
 * with mode 1. Any other mode walks items, emits a box for each entry and draws it through
 * HomeScreens.showTitledPanel. Each entry's callbacks are cached in the composer and rebuilt only
 * when their inputs change.
 */
package app.halo.wallpaper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RowContentLambda implements p3.f_2 {

    /**
     * 0 runs the outer row branch and any other value runs the per-entry branch; the outer branch
     * always builds the inner copy with 1.
     */
    public final int mode;

    /**
     * Each element must be an a3.g_2 whose i is the option value and whose j is its label, or the
     * cast fails.
     */
    public final List items;
    public final Map labels;
    public final Object selectedValue;
    public final p3.f_2 trailingAction;
    public final p3.c_2 isSelectedCheck;
    public final T.t_2 selectedStyle;
    public final T.t_2 unselectedStyle;
    public final T.t_2 contentStyle;
    public final int selectedIndex;
    /**
     * Gets unselectedStyle when the selected position gave no style, and is the only position that
     * passes true as isSecond.
     */
    public final int secondIndex;
    public final p3.c_2 labelSelector;
    public final C.g0_2 itemModifier;


    public RowContentLambda(List items, Map labels, Object selectedValue, p3.f_2 trailingAction, p3.c_2 isSelectedCheck, T.t_2 selectedStyle, T.t_2 unselectedStyle, T.t_2 contentStyle, int selectedIndex, int secondIndex, p3.c_2 labelSelector, C.g0_2 itemModifier, int mode) {
        this.mode = mode;
        this.items = items;
        this.labels = labels;
        this.selectedValue = selectedValue;
        this.trailingAction = trailingAction;
        this.isSelectedCheck = isSelectedCheck;
        this.selectedStyle = selectedStyle;
        this.unselectedStyle = unselectedStyle;
        this.contentStyle = contentStyle;
        this.selectedIndex = selectedIndex;
        this.secondIndex = secondIndex;
        this.labelSelector = labelSelector;
        this.itemModifier = itemModifier;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                s.P_2 rowScope = (s.P_2) obj;
                C.u_2 composer = (C.u_2) obj2;
                int changed = (Integer) obj3;
                // When both bits of mask 6 are clear, composer.f(rowScope) decides the change bit:
                // 4 if it returns true, 2 otherwise; for example, changed 0 becomes 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= composer.f(rowScope) ? 4 : 2;
                }
                // The second argument tests the bits under mask 0x13 against 18: changed 0x12
                // gives false, while 0x13 or 0x14 gives true.
                if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                    // Flow row holding one entry per option
                    S0.e_2.d(androidx.compose.foundation.layout.a_2.n(rowScope.a(1.0f, false), 4, 0.0f, 2), s.e_2.g(2), null, null, 0, 0, K.j_2.e(901546724, new RowContentLambda(this.items, this.labels, this.selectedValue, this.trailingAction, this.isSelectedCheck, this.selectedStyle, this.unselectedStyle, this.contentStyle, this.selectedIndex, this.secondIndex, this.labelSelector, this.itemModifier, 1), composer), composer, 1572912, 60);
                } else {
                    composer.V();
                }
                return a3.n_2.a;
            }
            default: {
                s.C_2 flowRowScope = (s.C_2) obj;
                C.u_2 composer2 = (C.u_2) obj2;
                int changed = (Integer) obj3;
                // This branch has no scope check; with mask 0x11, changed 16 passes false to S and
                // 17 passes true.
                if (composer2.S(changed & 1, (changed & 0x11) != 16)) {
                    List items = this.items;
                    Iterator it = items.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // The index turns negative only if the counter overflows past
                        // Integer.MAX_VALUE entries; S0.e_2.b0 is then called, and throw null
                        // raises a NullPointerException.
                        if (index < 0) {
                            S0.e_2.b0();
                            throw null;
                        }
                        a3.g_2 pair = (a3.g_2) next;
                        Object value = pair.i;
                        Object label = pair.j;
                        // Each entry passes its value to Z with a fixed key, and the p(true) and
                        // p(false) calls at the end of the loop body finish the entry.
                        composer2.Z(-1980680495, value);
                        Map map = this.labels;
                        // The single | runs both h and d on every pass; || would skip d whenever h
                        // returned true.
                        boolean placementChanged = composer2.h(map) | composer2.d(index);
                        Object remembered = composer2.P();
                        C.c0_2 empty = C.n_2.a;
                        // The slot holds either a cached FloatMapSetter or C.n_2.a if nothing is
                        // stored. A new setter is built and stored through l0 only when the map or
                        // index changed or the slot is empty.
                        if (placementChanged || remembered == empty) {
                            remembered = new FloatMapSetter(map, index, 0);
                            composer2.l0(remembered);
                        }
                        p3.c_2 onPlaced = (p3.c_2) remembered;

                        O.p itemModifierChain = androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.layout.a_2.d(O.m_2.a, onPlaced), 5, 4);
                        l0.J_2 boxMeasurement = s.i_2.d(O.c_2.i, false);
                        long keyHash = composer2.T;
                        // Folds the 64-bit T into an int by xoring its upper and lower halves; for
                        // T 0x0000000300000005 the key is 3 ^ 5 = 6.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        C.w0_2 locals = composer2.l();
                        O.p materializedModifier = O.a_2.b(composer2, itemModifierChain);
                        n0.g_2.g.getClass();
                        n0.e_2 nodeFactory = n0.f_2.b;
                        // Emit the box node wrapping the option
                        composer2.e0();
                        // When S is true, a new node comes from nodeFactory; otherwise o0 is
                        // called instead.
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.o0();
                        }

                        C.b_2.B(composer2, boxMeasurement, n0.f_2.f);

                        C.b_2.B(composer2, locals, n0.f_2.e);

                        n0.d_2 setCompositeKey = n0.f_2.g;
                        if (composer2.S || !q3.j_2.a(composer2.P(), compositeKey)) {
                            A.l_2.J(compositeKey, composer2, compositeKey, setCompositeKey);
                        }

                        C.b_2.B(composer2, materializedModifier, n0.f_2.d);

                        // Labels are either string resource ids or plain values
                        String str;
                        // Both branches open a group with their own key and close it with
                        // p(false), so the group structure is the same for either kind of label.
                        if (label instanceof Integer) {
                            composer2.b0(1791611074);
                            str = S0.e_2.Y(((Number) label).intValue(), composer2);
                            composer2.p(false);
                        } else {
                            composer2.b0(1791612056);
                            composer2.p(false);
                            str = label.toString();
                        }
                        boolean isSelected = q3.j_2.a(this.selectedValue, value);
                        p3.a_2 trailingCallback;
                        // trailingAction only decides whether a trailing callback exists. If one
                        // does, it is a DispatchTask built from the entry value and itemModifier,
                        // cached until h reports that the value changed.
                        if (this.trailingAction == null) {
                            composer2.b0(-294487217);
                            composer2.p(false);
                            trailingCallback = null;
                        } else {
                            composer2.b0(-294476552);
                            boolean valueChanged = composer2.h(value);
                            Object rememberedTrailing = composer2.P();
                            if (valueChanged || rememberedTrailing == empty) {
                                rememberedTrailing = new DispatchTask(value, 0, this.itemModifier);
                                composer2.l0(rememberedTrailing);
                            }
                            trailingCallback = (p3.a_2) rememberedTrailing;
                            composer2.p(false);
                        }
                        p3.c_2 selectedCheck = this.isSelectedCheck;
                        // The result is unboxed, so isSelectedCheck must return a non-null Boolean
                        // for every value.
                        boolean checked = (Boolean) selectedCheck.a(value);
                        int selected = this.selectedIndex;
                        T.t_2 style;
                        // With selectedIndex 2 and secondIndex 2, entry 2 gets selectedStyle; if
                        // selectedStyle is null, it falls through to unselectedStyle.
                        if (index == selected) {
                            style = this.selectedStyle;
                        } else {
                            style = null;
                        }
                        int second = this.secondIndex;
                        if (style == null) {
                            if (index == second) {
                                style = this.unselectedStyle;
                            } else {
                                style = null;
                            }
                        }

                        // The ConditionalTask is rebuilt when the index, the selected position,
                        // the map, the check function or the list changes.
                        boolean clickChanged = composer2.d(index) | composer2.d(selected) | composer2.h(map) | composer2.f(selectedCheck) | composer2.h(items);
                        Object rememberedClick = composer2.P();
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new ConditionalTask(index, selected, map, selectedCheck, items);
                            composer2.l0(rememberedClick);
                        }
                        p3.a_2 clickCallback = (p3.a_2) rememberedClick;

                        boolean isSecond = index == second;
                        p3.c_2 selector = this.labelSelector;
                        boolean selectorChanged = composer2.f(selector) | composer2.h(value);
                        Object rememberedSelect = composer2.P();
                        if (selectorChanged || rememberedSelect == empty) {
                            rememberedSelect = new DispatchTask(1, selector, value, false);
                            composer2.l0(rememberedSelect);
                        }
                        p3.a_2 selectCallback = (p3.a_2) rememberedSelect;
                        HomeScreens.showTitledPanel(str, isSelected, null, trailingCallback, checked, false, true, style, this.contentStyle, clickCallback, isSecond, selectCallback, composer2, 1572864, 0, 2052);
                        composer2.p(true);
                        composer2.p(false);
                        index = nextIndex;
                    }
                } else {
                    composer2.V();
                }
                return a3.n_2.a;
            }
        }
    }
}
