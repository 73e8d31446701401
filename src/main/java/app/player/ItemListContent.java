package app.player;

import aerial.LayoutRecorder;
import catalog.FamilyEntry;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.coroutines.BackgroundTask;
import app.ui.FocusLambda;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Chips for every {@link FamilyEntry} (kind 0) and the setting row that wraps them with a count label (other kinds). */
public final class ItemListContent implements p3.f_2 {
    public final int kind;
    public final List entries;
    public final Map lookup;
    public final T.t_2 onSelect;

    public ItemListContent(List entries, Map lookup, T.t_2 onSelect, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.lookup = lookup;
        this.onSelect = onSelect;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        a3.n_2 unit = a3.n_2.a;
        Map lookup = this.lookup;
        List entries = this.entries;
        switch (kind) {
            case 0:
                {
                    C.u_2 composer = (C.u_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        b3.f_2 allEntries = FamilyEntry.entries;
                        Iterator iterator = allEntries.iterator();
                        // The index is the position in FamilyEntry.entries, not in entries. It
                        // keys lookup, isSelectedAt and the remembered callbacks.
                        int index = 0;
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            FamilyEntry entry = (FamilyEntry) iterator.next();
                            // Whether this entry is present in the list passed in.
                            boolean contains = entries.contains(entry);
                            boolean positionChanged = composer.h(lookup) | composer.d(index);
                            Object onPositioned = composer.P();
                            C.c0_2 empty = C.n_2.a;
                            // The position recorder is rebuilt when lookup or index changes.
                            if (positionChanged || onPositioned == empty) {
                                onPositioned = new LayoutRecorder(lookup, index, 3);
                                composer.l0(onPositioned);
                            }
                            p3.c_2 onPositionedCallback = (p3.c_2) onPositioned;
                            O.m_2 modifier = O.m_2.a;
                            O.p boxModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositionedCallback);
                            l0.J_2 boxPolicy = s.i_2.d(O.c_2.i, false);
                            long boxKey = composer.T;
                            int boxHash = (int) (boxKey ^ boxKey >>> 32);
                            C.w0_2 boxLocals = composer.l();
                            O.p boxMaterialized = O.a_2.b(composer, boxModifier);
                            n0.e_2 constructor = n0.f_2.b;
                            composer.e0();
                            if (composer.S) {
                                composer.k(constructor);
                            } else {
                                composer.o0();
                            }
                            C.b_2.D(composer, boxPolicy, n0.f_2.f);
                            C.b_2.D(composer, boxLocals, n0.f_2.e);
                            n0.d_2 setHash = n0.f_2.g;
                            if (composer.S || !q3.j_2.a(composer.P(), boxHash)) {
                                j1.a_2.r(boxHash, composer, boxHash, setHash);
                            }
                            C.b_2.D(composer, boxMaterialized, n0.f_2.d);
                            String title = s0.e_2.r(entry.titleRes, composer);
                            boolean selectedAt = SettingsScreenKt.isSelectedAt(index, entries);
                            boolean containsChanged = composer.g(contains);
                            Object semantics = composer.P();
                            if (containsChanged || semantics == empty) {
                                // The semantics lambda is keyed on contains alone.
                                semantics = new FocusLambda(9, contains);
                                composer.l0(semantics);
                            }
                            O.p chipModifier = u0.l_2.a(modifier, (p3.c_2) semantics);
                            // True when no later index is selected as well
                            v3.b_2 indices = S0.e_2.z(allEntries);
                            boolean isLastSelected;
                            found: {
                                scan: {
                                    // An empty index range leaves isLastSelected true. Otherwise
                                    // the scan returns false at the first later index that is
                                    // selected. With indices 1 and 4 selected, index 1 gets false
                                    // and index 4 gets true. An unselected index with no selected
                                    // index after it also gets true.
                                    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                                        Iterator indexIterator = indices.iterator();
                                        int nextInt;
                                        do {
                                            if (!((v3.c_2) indexIterator).k) {
                                                break scan;
                                            }
                                            nextInt = ((b3.E_2) indexIterator).nextInt();
                                        } while (nextInt <= index || !SettingsScreenKt.isSelectedAt(nextInt, entries));
                                        isLastSelected = false;
                                        break found;
                                    }
                                }
                                isLastSelected = true;
                            }
                            // The toggle is rebuilt if the index, lookup or entries list changes.
                            boolean toggleChanged = composer.d(index) | composer.h(lookup) | composer.h(entries);
                            Object toggle = composer.P();
                            if (toggleChanged || toggle == empty) {
                                toggle = new BackgroundTask(lookup, index, entries, 3);
                                composer.l0(toggle);
                            }
                            p3.a_2 onClick = (p3.a_2) toggle;
                            // The entry action is keyed on the entry's ordinal.
                            boolean ordinalChanged = composer.d(entry.ordinal());
                            Object entryAction = composer.P();
                            if (ordinalChanged || entryAction == empty) {
                                entryAction = new A.h_2(15, entry);
                                composer.l0(entryAction);
                            }
                            p3.a_2 onEntryAction = (p3.a_2) entryAction;
                            // Every chip shares the one onSelect requester.
                            SettingsScreenKt.OptionChip(title, contains, chipModifier, selectedAt, true, true, null, this.onSelect, onClick, isLastSelected, onEntryAction, composer, 1769472, 0, 2184);
                            // Closes the box opened for this entry, so each loop pass is
                            // self-contained.
                            composer.p(true);
                            index = nextIndex;
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    s.N_2 row = (s.N_2) scopeArg;
                    C.u_2 composer = (C.u_2) composerArg;
                    int changed = (Integer) changedArg;
                    // When the caller leaves bits 2 and 4 clear, they are filled from
                    // composer.f(row): 4 if true, 2 if false. For example, 16 with false becomes
                    // 18, which makes the second argument below false.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(row) ? 4 : 2;
                    }
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        // The column takes weight 1 of the row, filling its share.
                        O.p columnModifier = androidx.compose.foundation.layout.a_2.l(row.a(1.0F, true), 6, 11);
                        s.n_2 columnPolicy = s.m_2.a(s.e_2.c, O.c_2.t, composer, 0);
                        long columnKey = composer.T;
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        C.w0_2 columnLocals = composer.l();
                        O.p columnMaterialized = O.a_2.b(composer, columnModifier);
                        n0.e_2 constructor = n0.f_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.o0();
                        }
                        C.b_2.D(composer, columnPolicy, n0.f_2.f);
                        C.b_2.D(composer, columnLocals, n0.f_2.e);
                        n0.d_2 setHash = n0.f_2.g;
                        if (composer.S || !q3.j_2.a(composer.P(), columnHash)) {
                            j1.a_2.r(columnHash, composer, columnHash, setHash);
                        }
                        C.b_2.D(composer, columnMaterialized, n0.f_2.d);
                        float spacing = 4;
                        // The chip flow uses 4 spacing both ways. Its content is a kind-0 instance
                        // sharing the same entries, lookup and onSelect.
                        S0.e_2.d(null, s.e_2.g(spacing), s.e_2.g(spacing), null, 0, 0,
                                K.j_2.e(779806557, new ItemListContent(entries, lookup, this.onSelect, 0), composer), composer, 1573296, 57);
                        // The count string is formatted with entries.size() and 3. For 2 entries
                        // the arguments are (2, 3).
                        L2.a_2.d(s0.e_2.s(2131492994, new Object[]{entries.size(), 3}, composer),
                                androidx.compose.foundation.layout.a_2.o(O.m_2.a, 0.0F, 9, 0.0F, 0.0F, 13),
                                x0.M_2.a(TextStyles.label, SliderColorsDefaults.textSecondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false,
                                0, 0, composer, 48, 248);
                        // Closes the column opened above.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
