/*
 * Composable content lambda with two modes chosen by kind. The default mode emits a weighted
 * column that holds a container whose content is a remembered ItemListContent of kind 0, built
 * from this object's entries, lookup and focus requester, followed by a text line formatted with
 * entries.size(). Kind 0 walks every DesktopShortcut value in order and wraps each one in a Box
 * whose modifier carries a remembered LayoutRecorder built from lookup and the index. Inside the
 * Box it draws a LabeledInput chip that is checked when entries contains that shortcut. The chip's
 * remembered lambdas are rebuilt only when the values they capture change.
 */
package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import aerial.LayoutRecorder;
import app.family.DesktopShortcut;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import androidx.compose.foundation.layout.RowScope;
import app.ui.FocusLambda;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Chips for every {@link FamilyEntry} (kind 0) and the setting row that wraps them with a count label (other kinds). */
public final class ItemListContent implements Function3 {
    /**
     * 0 renders the chips; every other value renders the wrapping column.
     */
    public final int kind;
    /**
     * Tested with contains for each shortcut, and its size feeds the text line of the default
     * mode.
     */
    public final List entries;
    /**
     * Captured by LayoutRecorder and ChipUpFocusCheck and compared by instance, so passing a new
     * map rebuilds both remembered lambdas.
     */
    public final Map lookup;
    /**
     * Forwarded unchanged to every chip and to the nested kind-0 lambda.
     */
    public final FocusRequester onSelect;

    public ItemListContent(List entries, Map lookup, FocusRequester onSelect, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.lookup = lookup;
        this.onSelect = onSelect;
    }

    /**
     * Returns Unit in both modes; scopeArg is read only by the default mode, as a RowScope.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Map lookup = this.lookup;
        List entries = this.entries;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs unless the changed bits mark the call as skippable and the
                    // composer allows skipping; in that case the whole group is skipped.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        List allEntries = DesktopShortcut.entries;
                        Iterator iterator = allEntries.iterator();
                        // index follows the iterator position and keys the lookup callback, the
                        // selection checks and the click handler; it advances only at the end of
                        // each pass.
                        int index = 0;
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            DesktopShortcut entry = (DesktopShortcut) iterator.next();
                            boolean contains = entries.contains(entry);
                            // The layout callback is rebuilt when the map instance or the index
                            // changes, or when the slot still holds the composer's empty marker.
                            boolean positionChanged = composer.changedInstance(lookup) | composer.changed(index);
                            Object onPositioned = composer.rememberedValue();
                            Object empty = Composer.Companion.getEmpty();
                            if (positionChanged || onPositioned == empty) {
                                onPositioned = new LayoutRecorder(lookup, index, 3);
                                composer.updateRememberedValue(onPositioned);
                            }
                            Function1 onPositionedCallback = (Function1) onPositioned;
                            Modifier.Companion modifier = Modifier.Companion;
                            Modifier boxModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositionedCallback);
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                            long boxKey = composer.getCompositeKeyHashCode();
                            // Folds the 64-bit key into an int by XOR-ing its two halves, so the
                            // high bits still affect the value written to the node.
                            int boxHash = (int) (boxKey ^ boxKey >>> 32);
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                            Function0 constructor = ComposeUiNode.Companion.getConstructor();
                            // Reuses the existing node on recomposition and creates one only while
                            // inserting; each start is matched by the endNode at the bottom of the
                            // loop body.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            C.b_2.D(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            C.b_2.D(composer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            // The key hash is written only while inserting or when it differs from
                            // the remembered value, which avoids a redundant node update.
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                                j1.a_2.r(boxHash, composer, boxHash, setHash);
                            }
                            C.b_2.D(composer, boxMaterialized, ComposeUiNode.Companion.getSetModifier());
                            String title = s0.e_2.r(entry.labelRes, composer);
                            boolean selectedAt = SettingsScreenKt.isSelectedAt(index, entries);
                            // The semantics lambda captures contains, so it is rebuilt only when
                            // that flag flips.
                            boolean containsChanged = composer.changed(contains);
                            Object semantics = composer.rememberedValue();
                            if (containsChanged || semantics == empty) {
                                semantics = new FocusLambda(9, contains);
                                composer.updateRememberedValue(semantics);
                            }
                            Modifier chipModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, (Function1) semantics);
                            // True when no later index is selected as well
                            Iterable indices = S0.e_2.z(allEntries);
                            boolean isLastSelected;
                            found: {
                                scan: {
                                    // An empty Collection skips the scan and leaves the flag true.
                                    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                                        Iterator indexIterator = indices.iterator();
                                        int nextInt;
                                        do {
                                            if (!indexIterator.hasNext()) {
                                                break scan;
                                            }
                                            nextInt = ((kotlin.collections.IntIterator) indexIterator).nextInt();
                                        } while (nextInt <= index || !SettingsScreenKt.isSelectedAt(nextInt, entries));
                                        isLastSelected = false;
                                        break found;
                                    }
                                }
                                isLastSelected = true;
                            }
                            // The click handler captures index, lookup and entries, so a change to
                            // any of them replaces the remembered ChipUpFocusCheck.
                            boolean toggleChanged = composer.changed(index) | composer.changedInstance(lookup) | composer.changedInstance(entries);
                            Object toggle = composer.rememberedValue();
                            if (toggleChanged || toggle == empty) {
                                toggle = new ChipUpFocusCheck(lookup, index, entries, 3);
                                composer.updateRememberedValue(toggle);
                            }
                            Function0 onClick = (Function0) toggle;
                            // Keyed on the ordinal, the entry action is rebuilt only when a
                            // different shortcut lands at this slot.
                            boolean ordinalChanged = composer.changed(entry.ordinal());
                            Object entryAction = composer.rememberedValue();
                            if (ordinalChanged || entryAction == empty) {
                                entryAction = new ShortcutToggle(15, entry);
                                composer.updateRememberedValue(entryAction);
                            }
                            Function0 onEntryAction = (Function0) entryAction;
                            // The chip receives the contains flag as its checked state, the
                            // last-selected flag, the shared focus requester and both remembered
                            // handlers.
                            SettingsScreenKt.LabeledInput(title, contains, chipModifier, selectedAt, true, true, null, this.onSelect, onClick, isLastSelected, onEntryAction, composer, 1769472, 0, 2184);
                            // Closes this entry's Box before the next iteration opens another.
                            composer.endNode();
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    RowScope row = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // If the caller left the scope bits unset, the RowScope is probed: 4 marks it
                    // changed and 2 unchanged, so the skip test below sees a known state.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(row) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Weight 1 with fill lets the column take the space the row leaves over.
                        Modifier columnModifier = androidx.compose.foundation.layout.a_2.l(row.weight(Modifier.Companion, 1.0F, true), 6, 11);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        long columnKey = composer.getCompositeKeyHashCode();
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Same node emission sequence as each chip Box: start, create or reuse,
                        // set measure policy, locals, key hash and modifier, then the endNode
                        // after the text.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        C.b_2.D(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        C.b_2.D(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            j1.a_2.r(columnHash, composer, columnHash, setHash);
                        }
                        C.b_2.D(composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
                        float spacing = 4;
                        // The kind-0 instance shares this object's entries, lookup and focus
                        // requester, so the chips and the count below describe the same list;
                        // rememberComposableLambda keeps it under a fixed key.
                        S0.e_2.d(null, s.e_2.g(spacing), s.e_2.g(spacing), null, 0, 0,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(779806557, true, new ItemListContent(entries, lookup, this.onSelect, 0), composer, 54), composer, 1573296, 57);
                        // The text is formatted with entries.size() and 3 as arguments; with two
                        // entries the arguments are 2 and 3.
                        app.update2.DeviceHelper.text(s0.e_2.s(2131492994, new Object[]{entries.size(), 3}, composer),
                                androidx.compose.foundation.layout.a_2.o(Modifier.Companion, 0.0F, 9, 0.0F, 0.0F, 13),
                                x0.M_2.a(TextStyles.label, SliderColorsDefaults.textSecondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false,
                                0, 0, composer, 48, 248);
                        // Closes the column node opened above.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
