/*
 * Composable body that draws a settings panel: a fixed-size outer column holding a title, a
 * scrollable list of selectable rows and an optional footer caption, and then restores focus. Each
 * element of items is a Pair of key and label, and the row at position i takes rowLabels.get(i) as
 * its focus requester, so rowLabels must be at least as long as items. Clicking a row runs an
 * ActionTask built from onSelect, the row key, scope, pagerState and placeholder, and focusing a
 * row hands its key to a FocusedKeyListener together with state. The composer must see the same
 * sequence of groups, nodes and remembered slots on every pass.
 */
package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.AerialSupport;
import app.font.TextStyles;
import app.orchard.tv.ui.wallpaper.BringIntoViewKt;
import app.update2.DeviceHelper;

import app.util.SystemUtilsKt;

import app.wallpaper.ActionTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BingCategoryList implements Function2 {
    /**
     * When set, this is an index into rowLabels whose requester becomes the first RestoreFocus
     * argument; when null, null is passed there.
     */
    public final Integer selectedIndex;
    /**
     * Only the first element is read as an index, and it picks the second RestoreFocus requester;
     * the whole list is also a remember key and a ConsumerLambda input for every row.
     */
    public final ArrayList categories;
    public final int titleResId;
    public final Function3 labelFormatter;
    public final int flags;
    /**
     * Becomes the footer when labelFormatter is null or returns null; when both are null, no
     * footer is drawn.
     */
    public final String fallbackLabel;
    public final List items;
    /**
     * Compared with each row key through Intrinsics.areEqual, and a match puts a check mark on
     * that row.
     */
    public final Object selectedKey;
    public final List rowLabels;
    public final Function1 isSelected;
    public final CoroutineScope scope;
    public final FocusRequester placeholder;
    public final Function1 onSelect;
    /**
     * Shared by every row's FocusedKeyListener, and its current value is the first argument given
     * to labelFormatter for the footer.
     */
    public final MutableState state;
    public final MutableState pagerState;

    public BingCategoryList(Integer selectedIndex, ArrayList categories, int titleResId, Function3 labelFormatter, int flags,
            String fallbackLabel, List items, Object selectedKey, List rowLabels, Function1 isSelected, CoroutineScope scope,
            FocusRequester placeholder, Function1 onSelect, MutableState state, MutableState pagerState) {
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
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // When changed & 3 equals 2 the first argument is false, which lets the composer skip the
        // whole body and jump to skipToGroupEnd below.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(AerialSupport.settingsBackground(
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.s(modifierCompanion,
                            365), 0.0F, 450, 1), 18), 15);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key into an int by XOR of its high and low halves; for keyHash
            // 0x0000000100000002 the XOR gives 0x0000000100000003, which casts to 3.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column's layout node, created on insertion and reused otherwise; it
            // stays open until the second endNode, after the footer.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            C.b_2.D(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            C.b_2.D(composer, localMap, setLocalMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged hash leaves the node as it is.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                j1.a_2.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            C.b_2.D(composer, materializedColumn, setModifier);
            String title = s0.e_2.r(this.titleResId, composer);
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
            float padding = 10;
            DeviceHelper.label(title, androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding), labelStyle,
                    null, 0, false, 0, 0, composer, 432, 248);
            androidx.compose.foundation.ScrollState scrollState = S0.e_2.S(composer);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The inner list takes the column's leftover height with weight 1, scrolls with
            // scrollState, and is wrapped by bringIntoView using that same state.
            Modifier listModifier = BringIntoViewKt.bringIntoView(
                    S0.e_2.f0(new LayoutWeightElement(1.0F, false), scrollState), scrollState);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(5), startAlignment, composer, 6);
            long listKeyHash = composer.getCompositeKeyHashCode();
            int listCompositeKey = (int) (listKeyHash ^ listKeyHash >>> 32);
            CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedList = ComposedModifierKt.materializeModifier(composer, listModifier);
            // Opens a second node nested in the outer column for the row list; the first endNode
            // after the loop closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, listPolicy, setMeasurePolicy);
            C.b_2.D(composer, listLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listCompositeKey)) {
                j1.a_2.r(listCompositeKey, composer, listCompositeKey, setCompositeKey);
            }
            C.b_2.D(composer, materializedList, setModifier);
            // A replace group around the loop keeps the varying number of rows inside a single
            // group.
            composer.startReplaceGroup(1197742067);
            Iterator iterator = this.items.iterator();
            int index = 0;
            ArrayList categories;
            MutableState state;
            FocusRequester noFocusRequester;
            List rowLabels;
            // The locals are assigned before the hasNext check so that after the break they still
            // hold the field values the footer and RestoreFocus code use.
            while (true) {
                boolean hasNext = iterator.hasNext();
                categories = this.categories;
                rowLabels = this.rowLabels;
                state = this.state;
                noFocusRequester = null;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index can only turn negative after int overflow past Integer.MAX_VALUE rows;
                // S0.e_2.Z is then called and throw null raises a NullPointerException.
                if (index < 0) {
                    S0.e_2.Z();
                    throw null;
                }
                // Each item must be a Pair, otherwise the cast throws ClassCastException.
                Pair pair = (Pair) item;
                Object key = pair.getFirst();
                Object label = pair.getSecond();
                String labelText;
                // An Integer label is resolved through s0.e_2.r inside its own replace group; any
                // other label uses toString, with an empty group under a different key so both
                // branches still open a group.
                if (label instanceof Integer) {
                    composer.startReplaceGroup(125925741);
                    labelText = s0.e_2.r(((Number) label).intValue(), composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(125926723);
                    composer.endReplaceGroup();
                    labelText = label.toString();
                }
                // Example: when selectedKey equals this row's key, the second TextCard text is a
                // check mark; for any other row it is the empty string.
                String checkmark = Intrinsics.areEqual(this.selectedKey, key) ? "\u2713" : "";
                // Throws IndexOutOfBoundsException when rowLabels has fewer elements than items.
                FocusRequester rowFocus = (FocusRequester) rowLabels.get(index);
                // The non-short-circuit | makes every changed call run, because each call reads
                // the next composer slot and the slots must be visited in a fixed order.
                boolean focusInputsChanged = composer.changedInstance(categories) | composer.changed(index) | composer.changedInstance(rowLabels);
                Object focusProperties = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // A new ConsumerLambda is stored when any of its inputs changed or the slot is
                // still empty; otherwise the remembered instance is reused.
                if (focusInputsChanged || focusProperties == empty) {
                    focusProperties = new app.compose.ConsumerLambda(categories, index, rowLabels, 4);
                    composer.updateRememberedValue(focusProperties);
                }
                Modifier rowModifier = androidx.compose.ui.focus.a_2.a(modifierCompanion, (Function1) focusProperties);
                boolean keyChanged = composer.changedInstance(key);
                Object focusListener = composer.rememberedValue();
                // The focus listener is rebuilt only when the key instance changes or the slot is
                // empty.
                if (keyChanged || focusListener == empty) {
                    focusListener = new FocusedKeyListener(key, 25, state);
                    composer.updateRememberedValue(focusListener);
                }
                Modifier focusedRowModifier = androidx.compose.ui.focus.a_2.c(rowModifier, (Function1) focusListener);
                // isSelected sets the TextCard's selected flag independently of the check mark,
                // which depends on selectedKey.
                boolean selected = (Boolean) isSelected.invoke(key);
                CoroutineScope scope = this.scope;
                boolean scopeChanged = composer.changedInstance(scope);
                FocusRequester placeholder = this.placeholder;
                boolean placeholderChanged = scopeChanged | composer.changed(placeholder);
                Function1 onSelect = this.onSelect;
                // The click handler is rebuilt when scope, placeholder, onSelect or the key
                // changes; pagerState is captured but is not one of these keys.
                boolean clickInputsChanged = placeholderChanged | composer.changed(onSelect) | composer.changedInstance(key);
                Object onClick = composer.rememberedValue();
                if (clickInputsChanged || onClick == empty) {
                    onClick = new ActionTask(onSelect, key, scope, pagerState, placeholder);
                    composer.updateRememberedValue(onClick);
                }
                SettingsScreenKt.TextCard(labelText, checkmark, rowFocus, focusedRowModifier, selected, false, false,
                        (Function0) onClick, composer, 1572864, 144);
                index = nextIndex;
            }
            // Closes the loop group and then the list node, so the footer below is added to the
            // outer column.
            composer.endReplaceGroup();
            composer.endNode();
            Function3 labelFormatter = this.labelFormatter;
            String footer;
            // The footer text comes from labelFormatter applied to state's current value when a
            // formatter exists; each branch opens a replace group under its own key.
            if (labelFormatter == null) {
                composer.startReplaceGroup(-1799609822);
                composer.endReplaceGroup();
                footer = null;
            } else {
                composer.startReplaceGroup(773232063);
                footer = (String) labelFormatter.invoke(state.getValue(), composer, flags >> 12 & 8);
                composer.endReplaceGroup();
            }
            if (footer == null) {
                footer = fallbackLabel;
            }
            // With no footer text an empty group is still opened, so the group structure stays
            // consistent between the two cases.
            if (footer == null) {
                composer.startReplaceGroup(-1799577086);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1799577085);
                androidx.compose.ui.text.TextStyle captionStyle = TextStyles.caption;
                DeviceHelper.label(footer, androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding),
                        captionStyle, null, 0, false, 0, 0, composer, 432, 248);
                composer.endReplaceGroup();
            }
            composer.endNode();
            Number selectedIndexValue = this.selectedIndex;
            // A non-null selectedIndex must be a valid index into rowLabels, otherwise get throws.
            FocusRequester selectedFocus = selectedIndexValue != null ? (FocusRequester) rowLabels.get(selectedIndexValue.intValue()) : null;
            // The first element of categories, if there is one, chooses the second requester; an
            // empty list passes null.
            Number lastCategory = (Integer) kotlin.collections.CollectionsKt.firstOrNull(categories);
            SystemUtilsKt.RestoreFocus(selectedFocus,
                    lastCategory != null ? (FocusRequester) rowLabels.get(lastCategory.intValue()) : noFocusRequester, composer,
                    0, 0);
        } else {
            // On a skipped pass the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
