/*
 * Implements a two-argument callback whose body is chosen by kind; kinds 0 and 1 take a Composer
 * and an int of change flags and emit UI through it. The five captured values are stored as
 * untyped fields and cast in each branch, so a caller must pass the types that its kind's branch
 * expects. Kind 0 builds a column with a label and one selectable row per entry, then restores
 * focus to the selected entry's requester. Kind 1 remembers two callbacks and passes them to a
 * selection list, and any other kind forwards all five values to l.e0_2.a.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import app.aerial.AerialSupport;
import app.util.SystemUtilsKt;
import app.font.TextStyles;
import app.update2.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class ContentLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int kind;
    /**
     * First captured value, whose type depends on kind: a list of focus requesters for 0, a list
     * of buttons for 1, an l.b0_2 otherwise.
     */
    public final Object list;
    public final Object source;
    public final Object selected;
    public final Object onSelect;
    public final Object onDismiss;

    /**
     * Used for kinds 0 and 1; kind is stored as given, so any value other than 0 or 1 sends invoke
     * to the default branch.
     */
    public ContentLambda(List list, Object source, Object selected, Object onSelect, Object onDismiss, int kind) {
        this.kind = kind;
        this.list = list;
        this.source = source;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                List requesters = (List) this.list;
                Iterable entries = (i3.a_2) this.source;
                FilmController selectedItem = (FilmController) this.selected;
                Function1 onSelectFn = (Function1) this.onSelect;
                Function0 onDismissFn = (Function0) this.onDismiss;
                Composer composer = (Composer) p0;
                int flags = (Integer) p1;
                // The body runs unless the low two bits of flags equal 2: flags 2 or 6 skip, while
                // flags 0, 1 or 3 run.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier modifier = androidx.compose.foundation.layout.a_2.k(AerialSupport.settingsBackground(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.t(Modifier.Companion,
                            0.0F, 360, 1), 1.0F), 22), 20);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(9), Alignment.Companion.getStart(), composer, 6);
                    long keyHash = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit hash into an int by XOR of its halves, e.g.
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Must be balanced by endNode after the rows; the node is created on first
                    // composition and reused on later ones.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    C.b_2.D(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key is written only on insertion or when it differs from the remembered
                    // one, which avoids a write on every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        j1.a_2.r(compoundKey, composer, compoundKey, setKey);
                    }
                    C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    DeviceHelper.styledText(s0.e_2.r(2131493338, composer), null,
                            x0.M_2.a(TextStyles.label, 0L, 0L, A0.A_2.p, null, 0L, null, 0, 0L, 16777211), null, 0, false,
                            0, 0, composer, 0, 250);
                    // Paired with endReplaceGroup below so that the row loop forms its own group.
                    composer.startReplaceGroup(806006026);
                    int index = 0;
                    for (Object entry : entries) {
                        int nextIndex = index + 1;
                        // Reached only if the counter wraps past Integer.MAX_VALUE; the loop then
                        // throws instead of indexing with a negative value.
                        if (index < 0) {
                            S0.e_2.Z();
                            throw null;
                        }
                        FilmController item = (FilmController) entry;
                        String title = s0.e_2.r(item.labelRes, composer);
                        // Entries and requesters share one index, so requesters needs at least as
                        // many elements as there are entries or get throws.
                        FocusRequester requester = (FocusRequester) requesters.get(index);
                        boolean isSelected = item == selectedItem;
                        // Non-short-circuit | makes all three changed calls run, so each key is
                        // recorded in the slot table on every pass.
                        boolean invalid = composer.changed(onSelectFn) | composer.changed(item.ordinal()) | composer.changed(onDismissFn);
                        Object onClick = composer.rememberedValue();
                        // The click callback is rebuilt only when a key changed or nothing has
                        // been remembered yet; otherwise the stored instance is reused.
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new C.o_2(onSelectFn, item, onDismissFn, 3);
                            composer.updateRememberedValue(onClick);
                        }
                        DeviceHelper.selectableItem(title, null, requester, false, isSelected, null, (Function0) onClick, composer, 0, 42);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // Focus goes back to the requester at the selected item's position in entries,
                    // so the selected item must be one of the entries.
                    SystemUtilsKt.RestoreFocus((FocusRequester) requesters.get(((i3.b_2) entries).indexOf(selectedItem)), (FocusRequester) b3.r_2.p0(requesters), composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List buttons = (List) this.list;
                IslandOptions options = (IslandOptions) this.source;
                IslandSettings settings = (IslandSettings) this.selected;
                MutableState firstState = (MutableState) this.onSelect;
                MutableState secondState = (MutableState) this.onDismiss;
                Composer composer = (Composer) p0;
                int flags = (Integer) p1;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Set packages = options.musicPackages;
                    Object confirm = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Created only once with no keys, so it keeps the two states captured on first
                    // composition.
                    if (confirm == empty) {
                        confirm = new BothTrueCheck(firstState, secondState, 1);
                        composer.updateRememberedValue(confirm);
                    }
                    Function0 onConfirm = (Function0) confirm;
                    boolean settingsChanged = composer.changedInstance(settings);
                    Object onChange = composer.rememberedValue();
                    // Rebuilt whenever a different settings instance arrives, so the handler never
                    // keeps an outdated settings object.
                    if (settingsChanged || onChange == empty) {
                        onChange = new CallbackDispatcher(settings, 1);
                        composer.updateRememberedValue(onChange);
                    }
                    DeviceHelper.selectionList(buttons, packages, onConfirm, (Function1) onChange, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                l.b0_2 first = (l.b0_2) this.list;
                l.Z_2 second = (l.Z_2) this.source;
                Float start = (Float) this.selected;
                Float end = (Float) this.onSelect;
                l.f0_2 last = (l.f0_2) this.onDismiss;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                l.e0_2.a(first, second, start, end, last, composer, C.b_2.G(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda(l.b0_2 list, l.Z_2 source, Float selected, Float onSelect, l.f0_2 onDismiss, int kind) {
        // Whatever kind is passed, this constructor sets kind to 2, so invoke always takes the
        // default branch.
        this.kind = 2;
        this.list = list;
        this.source = source;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }
}
