/*
 * Composes a full-screen surface holding a scrolling column with a title and one row of film tiles
 * per element of a list built from groups and columns. The box, the column and each row are set up
 * by the same sequence: e0, a branch on composer.S, then measure policy, local composition,
 * composite hash and modifier. Every ItemEntry becomes a FilmTile, and its three callbacks are
 * kept in the composer and rebuilt only when one of their captured inputs reports a change. The
 * constructor captures all fields, and invoke only reads them.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.FillElement;

import launcher.ItemEntry;
import launcher.ItemState;
import app.frost.DialogSurface;
import app.frost.LiquidGlassDefaults;
import app.frost.MultiFunction1;
import app.launcher.BranchedCallback;
import app.launcher.ItemActionCallback;
import app.launcher.StateSetter;
import app.theme.ColorHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FilmListContent implements Function3 {
    public final Function0 background;
    public final n.W_2 scrollState;
    public final C.g0_2 selection;
    public final String title;
    public final List groups;
    public final int columns;
    public final float itemSize;
    public final HashMap titles;
    public final float spacing;
    public final float padding;
    public final boolean highlight;
    public final String focusedKey;
    public final C.g0_2 focusedState;
    public final float threshold;
    public final A3.B_2 scope;
    public final Function2 onSelect;
    public final C.g0_2 lastSelection;
    public final Function2 onLongPress;
    public final HashMap stateMap;

    public FilmListContent(Function0 background, n.W_2 scrollState, C.g0_2 selection, String title, List groups, int columns, float itemSize, HashMap titles, float spacing, float padding, boolean highlight, String focusedKey, C.g0_2 focusedState, float threshold, A3.B_2 scope, Function2 onSelect, C.g0_2 lastSelection, Function2 onLongPress, HashMap stateMap) {
        this.background = background;
        this.scrollState = scrollState;
        this.selection = selection;
        this.title = title;
        this.groups = groups;
        this.columns = columns;
        this.itemSize = itemSize;
        this.titles = titles;
        this.spacing = spacing;
        this.padding = padding;
        this.highlight = highlight;
        this.focusedKey = focusedKey;
        this.focusedState = focusedState;
        this.threshold = threshold;
        this.scope = scope;
        this.onSelect = onSelect;
        this.lastSelection = lastSelection;
        this.onLongPress = onLongPress;
        this.stateMap = stateMap;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        C.u_2 composer = (C.u_2) composerArg;
        ((Integer) changedArg).getClass();
        FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
        O.p modifier = LiquidGlassDefaults.modifier(DialogSurface.modifier(fillElement, this.background), 0, false, null, 22);
        l0.J_2 boxPolicy = s.i_2.d(O.c_2.i, false);
        long boxKey = composer.T;
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half; a key of
        // 0x100000002 gives 1 ^ 2 = 3.
        int boxHash = (int) (boxKey ^ boxKey >>> 32);
        C.w0_2 localComposition = composer.l();
        O.p composedModifier = O.a_2.b(composer, modifier);
        n0.g_2.g.getClass();
        n0.e_2 constructor = n0.f_2.b;
        // The S flag chooses between k with the constructor and o0. This branch and the B and J
        // calls after it repeat unchanged for the column and for every row, so a change to one
        // copy must be made to all three.
        composer.e0();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.o0();
        }
        n0.d_2 setMeasurePolicy = n0.f_2.f;
        C.b_2.B(composer, boxPolicy, setMeasurePolicy);
        n0.d_2 setLocalComposition = n0.f_2.e;
        C.b_2.B(composer, localComposition, setLocalComposition);
        n0.d_2 setCompositeHash = n0.f_2.g;
        // J runs only when S is set or the value read back by P differs from boxHash, so an
        // unchanged hash skips the write.
        if (composer.S || !Intrinsics.areEqual(composer.P(), boxHash)) {
            A.l_2.J(boxHash, composer, boxHash, setCompositeHash);
        }
        n0.d_2 setModifier = n0.f_2.d;
        C.b_2.B(composer, composedModifier, setModifier);
        Object obj = composer.P();
        C.g0_2 selection = this.selection;
        C.c0_2 empty = C.n_2.a;
        // No change check guards this value, so the StateSetter built with selection and 5 on the
        // first pass is reused on every later pass.
        if (obj == empty) {
            obj = new StateSetter(selection, 5);
            composer.l0(obj);
        }
        O.p sizedModifier = androidx.compose.ui.layout.a_2.d(fillElement, (Function1) obj);
        n.W_2 scrollState = this.scrollState;
        O.p modifier_1 = S0.e_2.h0(sizedModifier, scrollState);
        // 56 is used for the first three values and 48 for the fourth.
        float edge = 56;
        O.p modifier_2 = androidx.compose.foundation.layout.a_2.o(modifier_1, edge, edge, edge, 48);
        s.n_2 columnPolicy = s.m_2.a(s.e_2.b, O.c_2.t, composer, 0);
        long columnKey = composer.T;
        int columnHash = (int) (columnKey ^ columnKey >>> 32);
        C.w0_2 localComposition_2 = composer.l();
        O.p composedModifier_2 = O.a_2.b(composer, modifier_2);
        composer.e0();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.o0();
        }
        C.b_2.B(composer, columnPolicy, setMeasurePolicy);
        C.b_2.B(composer, localComposition_2, setLocalComposition);
        if (composer.S || !Intrinsics.areEqual(composer.P(), columnHash)) {
            A.l_2.J(columnHash, composer, columnHash, setCompositeHash);
        }
        C.b_2.B(composer, composedModifier_2, setModifier);
        x0.M_2 style = ColorHolder.titleStyle;
        O.m_2 companion = O.m_2.a;
        O.p modifier_4 = androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 0.0F, 0.0F, 36, 7);
        u.c_2.c(this.title, modifier_4, style, null, 2, false, 1, 0, composer, 1597872, 936);
        composer.b0(554327126);
        // Each element of the returned list is iterated below as one row's list of ItemEntry. i_4
        // indexes that list, and row is a separate counter that advances only at the end of each
        // pass.
        ArrayList rowGroups = b3.r_2.n0(this.groups, this.columns);
        int size = rowGroups.size();
        int row = 0;
        int i_4 = 0;
        while (i_4 < size) {
            Object element = rowGroups.get(i_4);
            ++i_4;
            int nextRow = row + 1;
            // row starts at zero and grows by one per element, so this branch is reached only if
            // the count overflows past Integer.MAX_VALUE.
            if (row < 0) {
                S0.e_2.b0();
                throw null;
            }
            Iterable groupItems = (List) element;
            s.c_2 arrangement = s.e_2.g(this.itemSize);
            HashMap titles = this.titles;
            // Bitwise | makes both the titles and the row checks run even when the first one is
            // already true. The row's MultiFunction1 is rebuilt when either check reports a change
            // or when the slot holds the empty marker.
            boolean changed = composer.h(titles) | composer.d(row);
            Object obj_1 = composer.P();
            if (changed || obj_1 == empty) {
                obj_1 = new MultiFunction1(titles, row, 1);
                composer.l0(obj_1);
            }
            O.p modifier_5 = androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.layout.a_2.d(companion, (Function1) obj_1), 0.0F,
                    0.0F, 0.0F, 50, 7);
            s.O_2 rowPolicy = s.N_2.a(arrangement, O.c_2.r, composer, 0);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            C.w0_2 localComposition_3 = composer.l();
            O.p composedModifier_3 = O.a_2.b(composer, modifier_5);
            n0.g_2.g.getClass();
            n0.e_2 rowConstructor = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(rowConstructor);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, rowPolicy, n0.f_2.f);
            C.b_2.B(composer, localComposition_3, n0.f_2.e);
            n0.d_2 setRowHash = n0.f_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.P(), rowHash)) {
                A.l_2.J(rowHash, composer, rowHash, setRowHash);
            }
            C.b_2.B(composer, composedModifier_3, n0.f_2.d);
            composer.b0(118113433);
            for (ItemEntry entry : (Iterable<ItemEntry>) groupItems) {
                String entryTitle = entry.title;
                String key = entry.key;
                ItemState state = entry.state;
                // The tile's requester comes from stateMap by the entry's key.
                T.t_2 requester = WallpaperScreenKt.lookup(this.stateMap, key);
                String focusedKey = this.focusedKey;
                // Intrinsics.areEqual accepts null on either side, so a null focusedKey marks only
                // entries whose key is also null.
                boolean focusedResult = Intrinsics.areEqual(key, focusedKey);
                C.g0_2 focusedState = this.focusedState;
                // Seven of ScrollToCursorTask's eight captured inputs are checked here, all joined
                // with | so that every check runs. The task is used as the tile's onClick.
                boolean bl_4 = composer.f(focusedState) | composer.h(entry) | composer.h(titles) | composer.f(scrollState);
                float threshold = this.threshold;
                boolean bl_5 = bl_4 | composer.c(threshold);
                A3.B_2 scope = this.scope;
                boolean bl_6 = bl_5 | composer.h(scope) | composer.d(row);
                Object obj_2 = composer.P();
                if (bl_6 || obj_2 == empty) {
                    obj_2 = new ScrollToCursorTask(entry, row, focusedState, titles, scrollState, threshold, scope, selection);
                    composer.l0(obj_2);
                }
                Function0 onClick = (Function0) obj_2;
                boolean keyChanged = composer.f(focusedKey);
                Function2 onSelect = this.onSelect;
                // BranchedCallback is rebuilt when focusedKey, onSelect or the entry reports a
                // change.
                boolean bl_7 = keyChanged | composer.f(onSelect) | composer.h(entry);
                Object obj_3 = composer.P();
                if (bl_7 || obj_3 == empty) {
                    obj_3 = new BranchedCallback(focusedKey, onSelect, entry);
                    composer.l0(obj_3);
                }
                Function1 function1_2 = (Function1) obj_3;
                boolean keyChanged_2 = composer.f(focusedKey);
                C.g0_2 lastSelection = this.lastSelection;
                // ItemActionCallback is rebuilt when focusedKey, lastSelection, the entry or
                // onLongPress reports a change.
                boolean bl_8 = keyChanged_2 | composer.f(lastSelection) | composer.h(entry);
                Function2 onLongPress = this.onLongPress;
                boolean bl_9 = bl_8 | composer.f(onLongPress);
                Object obj_4 = composer.P();
                if (bl_9 || obj_4 == empty) {
                    obj_4 = new ItemActionCallback(focusedKey, entry, onLongPress, lastSelection, 3);
                    composer.l0(obj_4);
                }
                Function1 function1_3 = (Function1) obj_4;
                // The tile gets the entry's title and state, the shared spacing, padding and
                // highlight, whether the entry is focused, and the three cached callbacks.
                StyleKt.FilmTile(entryTitle, state, this.spacing, this.padding, requester, this.highlight, focusedResult, null, onClick, function1_2, function1_3, null, false, false, false, composer, 0, 30848);
            }
            // Closing runs in reverse order of opening: p(false) matches the b0 call that came
            // just before the entry loop, and p(true) matches this row's e0.
            composer.p(false);
            composer.p(true);
            row = nextRow;
        }
        // p(false) matches b0(554327126), and the two p(true) calls match the column's e0 and then
        // the box's e0. Each e0 must keep a matching p(true) in this order.
        composer.p(false);
        composer.p(true);
        composer.p(true);
        return Unit.INSTANCE;
    }
}
