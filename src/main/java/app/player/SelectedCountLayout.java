/*
 * Composable content that builds a column with a setup prompt, a title, a label giving how many
 * items are selected, and a four-column lazy grid of the items. Each item is a kotlin Pair, and it
 * counts as selected when its first value is in selectedIds. The grid's item builder is a
 * SelectionLambda kept in the composition and rebuilt only when the list, the selectable flag, the
 * selected set or the click callback change. After the grid, focus goes back to the modifier
 * FocusRequester, but only when the list has items.
 */
package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.AerialSupport;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;
import app.font.TextStyles;
import app.support.Failures;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import app.wallpaper.SelectionLambda;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SelectedCountLayout implements kotlin.jvm.functions.Function2 {
    public final FocusRequester modifier;
    /**
     * Each element is cast to kotlin.Pair, and the pair's first value is the id looked up in
     * selectedIds.
     */
    public final List items;
    public final boolean selectable;
    public final Set selectedIds;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public SelectedCountLayout(FocusRequester modifier, List items, Set selectedIds, kotlin.jvm.functions.Function1 onItemClick, boolean selectable) {
        this.modifier = modifier;
        this.items = items;
        this.selectable = selectable;
        this.selectedIds = selectedIds;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Integer) p2).intValue();
        // The body runs unless the low two bits of the changed mask equal 2; then the composer may
        // skip, and the else branch calls skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            SettingsScreenKt.SetupPrompt(0, composer);
            androidx.compose.ui.Modifier listModifier = app.aerial.AerialSupport.Background(androidx.compose.foundation.layout.a_2.c, 0);
            listModifier = androidx.compose.foundation.layout.a_2.l(listModifier, 28, 22);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);

            long j2 = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XORing its high and low halves; for
            // example, 0x100000002 gives 1 XOR 2 = 3.
            int hashCode = (int) (j2 ^ (j2 >>> 32));
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier contentModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, listModifier);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Creates the layout node on first composition and reuses the existing one on
            // recomposition; the endNode call after the grid closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.updateNode(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerKt.updateNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 updater = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids needless node updates.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                j1.a_2.r(hashCode, composer, hashCode, updater);
            }
            ComposerKt.updateNode(composer, contentModifier, ComposeUiNode.Companion.getSetModifier());

            SettingsScreenKt.TitledLabel(2131493202, null, composer, 48);

            // Count the items whose id is in the selected set
            int count;
            List list;
            Set set;
            Collection collection = list = items;

            // An empty list skips the loop and leaves count at 0. Duplicate ids are each counted:
            // items with ids a, b, a and selectedIds {a} give 2.
            count = 0;
            if (!list.isEmpty()) {
                Iterator iterator;
                iterator = list.iterator();
                for (; iterator.hasNext(); ) {
                    set = selectedIds;
                    kotlin.Pair pair = (kotlin.Pair) iterator.next();
                    boolean contains = set.contains(pair.getFirst());
                    // If the increment wraps past Integer.MAX_VALUE to a negative value, the
                    // failure helper throws instead of showing a negative count.
                    if (contains && ++count < 0) {
                        Failures.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // The count is passed as the single format argument of the string resource.
            String text = s0.e_2.s(2131493207, new Object[]{count}, composer);
            androidx.compose.ui.Modifier labelModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 0.0f, 10, 1);
            androidx.compose.ui.text.TextStyle style = app.font.TextStyles.label;
            boolean z = true;
            DeviceHelper.drawMessage(text, labelModifier, style, null, 0, false, 0, 0, composer, 432, 248);
            androidx.compose.foundation.lazy.grid.GridCells.Fixed listState = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(4);
            float weight = 1.0f;
            // The weight must be greater than zero; the constant 1.0 always passes, and the grid
            // fills the column height left after the title and label.
            boolean boolResult = 1.0f > 0.0f;
            if (!boolResult) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.ui.Modifier gridModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(weight, true), weight);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = s.e_2.g(12);
            int spacing = 12;
            boolean changed = false;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = s.e_2.g(spacing);
            kotlin.jvm.functions.Function1 onClick = onItemClick;
            boolean selectable = this.selectable;
            Collection collectionItems = list;
            int padding = 8;
            Set selectSet = selectedIds;
            // Pads the grid content by 8 on all four sides, and spaces cells by 12 both across and
            // down.
            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.a_2.paddingValues(padding, padding, padding, padding);
            // Each input is a remember key: the builder is rebuilt when any key changes, or on
            // first composition when the slot holds the empty marker. The callback is compared by
            // instance.
            changed = composer.changed(collectionItems);
            changed |= composer.changed(selectable);
            changed |= composer.changed(selectSet);
            changed |= composer.changedInstance(onClick);
            Object value = composer.rememberedValue();
            if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                value = new SelectionLambda(collectionItems, selectable, modifier, selectSet, onClick, 2);
                composer.updateRememberedValue(value);
            }
            kotlin.jvm.functions.Function1 builder = (kotlin.jvm.functions.Function1) value;
            t0.k_2.a(listState, gridModifier, null, contentPadding, verticalArrangement, horizontalArrangement,
                    null, false, null, builder, composer, 1772544, 916);
            composer.endNode();

            // isEmpty() XOR true is true only for a non-empty list, so focus is restored to the
            // requester only when there are items; otherwise null is passed.
            SystemUtilsKt.RestoreFocus((collection.isEmpty() ^ z) ? modifier : null, null, composer, 0, 2);
        } else {
            // Taken when the changed mask lets the composer skip this group.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
