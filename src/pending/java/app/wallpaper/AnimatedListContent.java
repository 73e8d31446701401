package app.wallpaper;

import androidx.compose.foundation.layout.LayoutWeightElement;

import aerial.tiles.AppEntry;
import app.aerial.AerialSupport;
import app.aerial.uhd.PressableKt;
import app.entry.EntryCardContent;
import app.font.TextStyles;
import app.launcher.Category;
import app.player.SettingsScreenKt;
import app.update2.DeviceHelper;

import java.util.Iterator;
import java.util.List;

/**
 * Kind 0 draws a dismissable dialog of entries inside AnimatedVisibility. Kind 1 draws the chooser
 * inside a setting row.
 */
public final class AnimatedListContent implements p3.f_2 {
    public final int kind;
    public final T.t_2 rowState;
    public final Object label;
    public final Object items;
    public final p3.c_2 selector;

    /**
     * Kind 1 constructor. label holds a focus target and items a Category.
     */
    public AnimatedListContent(p3.c_2 selector, T.t_2 rowState, T.t_2 label, Category items) {
        this.kind = 1;
        this.selector = selector;
        this.rowState = rowState;
        this.label = label;
        this.items = items;
    }

    /**
     * Kind 0 constructor. label holds the dismiss action and items the entry list.
     */
    public AnimatedListContent(p3.a_2 label, List items, p3.c_2 selector, T.t_2 rowState) {
        this.kind = 0;
        this.label = label;
        this.items = items;
        this.selector = selector;
        this.rowState = rowState;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                p3.a_2 dismiss = (p3.a_2) this.label;
                List entries = (List) this.items;
                k.w_2 animatedVisibility = (k.w_2) obj;
                C.u_2 composer = (C.u_2) obj2;
                ((Integer) obj3).getClass();
                q3.j_2.e(animatedVisibility, "$this$AnimatedVisibility");
                O.p backgroundModifier = androidx.compose.foundation.a_2.a(PressableKt.dismissableSemantics(androidx.compose.foundation.layout.a_2.c, dismiss), V.u_2.b(V.u_2.b, 0.35f), V.M_2.a);
                l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
                long keyHash = composer.T;
                // Folds the 64-bit key into an int by XORing its halves. For example,
                // 0x0000000100000002 becomes 3.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                C.w0_2 localMap = composer.l();
                O.p materialized = O.a_2.b(composer, backgroundModifier);
                n0.g_2.g.getClass();
                n0.e_2 nodeFactory = n0.f_2.b;
                // Every layout node here repeats the same order: e0, create or o0, measure policy,
                // local map, key hash, modifier. Keep the four copies identical.
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                n0.d_2 setMeasurePolicy = n0.f_2.f;
                C.b_2.D(composer, boxPolicy, setMeasurePolicy);
                n0.d_2 setLocalMap = n0.f_2.e;
                C.b_2.D(composer, localMap, setLocalMap);
                n0.d_2 setKeyHash = n0.f_2.g;
                // The key hash is written only when S is set or the stored value differs.
                if (composer.S || !q3.j_2.a(composer.P(), Integer.valueOf(hash))) {
                    j1.a_2.r(hash, composer, hash, setKeyHash);
                }
                n0.d_2 setModifier = n0.f_2.d;
                C.b_2.D(composer, materialized, setModifier);
                O.m_2 modifierCompanion = O.m_2.a;
                O.p cardModifier = androidx.compose.foundation.layout.a_2.g(PressableKt.clickSemantics(androidx.compose.foundation.layout.a_2.s(modifierCompanion, 660)), 0.0f, 480, 1);
                float cardPadding = 28;
                O.p paddedCard = androidx.compose.foundation.layout.a_2.k(AerialSupport.settingsBackground(cardModifier, cardPadding), cardPadding);
                s.B_2 verticalArrangement = s.e_2.c;
                O.f_2 horizontalAlignment = O.c_2.t;
                s.n_2 columnPolicy = s.m_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                long keyHash2 = composer.T;
                int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                C.w0_2 localMap2 = composer.l();
                O.p materialized2 = O.a_2.b(composer, paddedCard);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, columnPolicy, setMeasurePolicy);
                C.b_2.D(composer, localMap2, setLocalMap);
                if (composer.S || !q3.j_2.a(composer.P(), Integer.valueOf(hash2))) {
                    j1.a_2.r(hash2, composer, hash2, setKeyHash);
                }
                C.b_2.D(composer, materialized2, setModifier);
                DeviceHelper.drawMessage(s0.e_2.r(2131493291, composer), null, TextStyles.title, null, 0, false, 0, 0, composer, 384, 250);
                // The summary text depends on whether the list is empty.
                String summary = s0.e_2.r(entries.isEmpty() ? 2131493289 : 2131493290, composer);
                x0.M_2 bodyStyle = TextStyles.body;
                float rowGap = 20;
                DeviceHelper.drawMessage(summary, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 4, 0.0f, rowGap, 5), bodyStyle, null, 0, false, 0, 0, composer, 432, 248);
                // The weight is the constant 1.0, so this check never fires.
                if (!(1.0f > 0.0d)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                O.p weighted = S0.e_2.f0(new LayoutWeightElement(1.0f, false), S0.e_2.S(composer));
                float gridPadding = 8;
                O.p gridModifier = androidx.compose.foundation.layout.a_2.l(weighted, gridPadding, gridPadding);
                s.n_2 gridPolicy = s.m_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                long keyHash3 = composer.T;
                int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                C.w0_2 localMap3 = composer.l();
                O.p materialized3 = O.a_2.b(composer, gridModifier);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, gridPolicy, setMeasurePolicy);
                C.b_2.D(composer, localMap3, setLocalMap);
                if (composer.S || !q3.j_2.a(composer.P(), Integer.valueOf(hash3))) {
                    j1.a_2.r(hash3, composer, hash3, setKeyHash);
                }
                C.b_2.D(composer, materialized3, setModifier);
                // This group is closed by the p(false) after the row loop.
                composer.b0(-698620795);
                // entries are laid out in rows of four
                Iterator it = b3.r_2.l0(entries, 4).iterator();
                int rowIndex = 0;
                while (it.hasNext()) {
                    int nextRowIndex = rowIndex + 1;
                    // A counter wrapping below zero ends in a throw.
                    if (rowIndex < 0) {
                        S0.e_2.Z();
                        throw null;
                    }
                    List rowEntries = (List) it.next();
                    s.c_2 rowArrangement = s.e_2.g(rowGap);
                    O.p rowModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 0.0f, 0.0f, 18, 7);
                    s.M_2 rowPolicy = s.L_2.a(rowArrangement, O.c_2.r, composer, 6);
                    long keyHash4 = composer.T;
                    int hash4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                    C.w0_2 localMap4 = composer.l();
                    O.p materialized4 = O.a_2.b(composer, rowModifier);
                    n0.g_2.g.getClass();
                    n0.e_2 rowNodeFactory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(rowNodeFactory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.D(composer, rowPolicy, n0.f_2.f);
                    C.b_2.D(composer, localMap4, n0.f_2.e);
                    n0.d_2 rowSetKeyHash = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), Integer.valueOf(hash4))) {
                        j1.a_2.r(hash4, composer, hash4, rowSetKeyHash);
                    }
                    C.b_2.D(composer, materialized4, n0.f_2.d);
                    composer.b0(1987356935);
                    Iterator it2 = rowEntries.iterator();
                    int column = 0;
                    while (it2.hasNext()) {
                        int nextColumn = column + 1;
                        if (column < 0) {
                            S0.e_2.Z();
                            throw null;
                        }
                        AppEntry appEntry = (AppEntry) it2.next();
                        p3.c_2 selector = this.selector;
                        boolean changed = composer.f(selector) | composer.h(appEntry);
                        Object remembered = composer.P();
                        // The click task is rebuilt only when the selector or entry changed, or
                        // the slot holds C.n_2.a.
                        if (changed || remembered == C.n_2.a) {
                            remembered = new StringActionTask(selector, appEntry, 10);
                            composer.l0(remembered);
                        }
                        // Only the very first card in the grid receives rowState.
                        PressableKt.clickable((p3.a_2) remembered, null, false, (rowIndex == 0 && column == 0) ? this.rowState : null, 1.1f, null, null, null, false, false, K.j_2.e(-1296809803, new EntryCardContent(2, appEntry), composer), composer, 24576, 998);
                        column = nextColumn;
                    }
                    // Closes this row's group, then the row node.
                    composer.p(false);
                    composer.p(true);
                    rowIndex = nextRowIndex;
                }
                // Closes the row-loop group, then the grid column, card column and outer box
                // nodes, in that order.
                composer.p(false);
                composer.p(true);
                composer.p(true);
                composer.p(true);
                return a3.n_2.a;
            default:
                T.t_2 focusTarget = (T.t_2) this.label;
                Category category = (Category) this.items;
                s.N_2 settingRow = (s.N_2) obj;
                C.u_2 composer2 = (C.u_2) obj2;
                int changedFlags = ((Integer) obj3).intValue();
                q3.j_2.e(settingRow, "$this$SettingRow");
                // The body runs when S allows it for bit 0. (changedFlags & 17) != 16 is false
                // only when bit 4 is set and bit 0 is clear. Otherwise V is called.
                if (composer2.S(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // The focus target is passed only for the PinEnable category.
                    T.t_2 pinTarget = category != Category.PinEnable ? null : focusTarget;
                    SettingsScreenKt.showTwoOptionChooser(this.selector, this.rowState, pinTarget, composer2, 0);
                } else {
                    composer2.V();
                }
                return a3.n_2.a;
        }
    }
}
