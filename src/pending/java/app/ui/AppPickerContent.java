package app.ui;

import app.aerial.AerialSupport;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Picker screen body: a column with a title, a hint whose text depends on whether items is empty,
 * a lazy list of the items and an action row.
 */
public final class AppPickerContent implements Function2 {

    public final FocusRequester headerText;
    public final FocusRequester footerText;
    public final List items;
    public final u.s_2 colors;
    public final Set selectedIds;
    public final int selectedIndex;
    public final Function1 onItemSelected;
    public final Function0 onAction;

    public AppPickerContent(FocusRequester headerText, FocusRequester footerText, List items, u.s_2 colors, Set selectedIds, int selectedIndex, Function1 onItemSelected, Function0 onAction) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // The low two bits of changedFlags decide whether the body runs; otherwise the else branch
        // calls V() and nothing is emitted.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(AerialSupport.settingsBackground(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 440, 1), 1.0f), 22), 20);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(10), Alignment.Companion.getStart(), composer, 6);
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key into an int by xoring its halves, e.g. 0x0000000100000002 gives
            // 1 ^ 2 = 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the stored value differs, so
            // unchanged recompositions skip the write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            DeviceHelper.drawMessage(s0.e_2.r(2131493346, composer), null, x0.M_2.a(TextStyles.label, 0L, 0L, A0.A_2.p, null, 0L, null, 0, 0L, 16777211), null, 0, false, 0, 0, composer, 0, 250);
            List list = this.items;
            // An empty list shows a different hint string than a non-empty one.
            DeviceHelper.drawMessage(s0.e_2.r(list.isEmpty() ? 2131493325 : 2131493348, composer), null, x0.M_2.a(TextStyles.footnote, SliderColorsDefaults.mutedText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 250);
            Modifier listModifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, 0.0f, 288, 1);
            s.c_2 spacing = s.e_2.g(7);
            Set set = this.selectedIds;
            // The list lambda is cached in the slot table and rebuilt only when list, selectedIds,
            // selectedIndex or onItemSelected change; header and footer are not compared.
            boolean itemsChanged = composer.changedInstance(list) | composer.changedInstance(set);
            int index = this.selectedIndex;
            boolean indexChanged = itemsChanged | composer.changed(index);
            Function1 itemSelected = this.onItemSelected;
            boolean anyChanged = indexChanged | composer.changed(itemSelected);
            Object listContent = composer.rememberedValue();
            FocusRequester header = this.headerText;
            FocusRequester footer = this.footerText;
            if (anyChanged || listContent == Composer.Companion.getEmpty()) {
                listContent = new ListLambda(list, set, index, header, itemSelected, footer);
                composer.updateRememberedValue(listContent);
            }
            u.c_2.b(24582, 492, composer, null, listModifier, null, null, (Function1) listContent, spacing, null, this.colors, false);
            DeviceHelper.drawLabeledItem(s0.e_2.r(2131493347, composer), null, footer, false, false, null, this.onAction, composer, 384, 58);
            // Closes the column node opened by e0().
            composer.endNode();
            // The header is passed only when the list is non-empty, otherwise null.
            SystemUtilsKt.RestoreFocus(list.isEmpty() ^ true ? header : null, footer, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
