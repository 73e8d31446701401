package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.aerial.AerialSupport;
import overlay.DispatchLambda;
import app.font.TextStyles;
import app.ui.FocusLambda;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import app.wallpaper.StateAccessor;
import app.wallpaper2.Wallpaper;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.AbstractList;
import java.util.List;

// Content of the phone-link screen: section title, item list with its empty hint, the link grid
// with an optional side panel, a footer line and the result dialog.
public final class PhoneLinkScreenContent implements Function2 {
    public final boolean compact;
    public final int count;
    public final List items;
    public final AbstractList links;
    public final v.s_2 shape;
    public final String title;
    public final CoroutineScope onLinkAction;
    public final MutableState linkState;
    public final MutableState summaryState;
    public final MutableState resultState;
    public final int selectedIndex;
    public final FocusRequester primaryItem;
    public final FocusRequester secondaryItem;

    public PhoneLinkScreenContent(int selectedIndex, FocusRequester primaryItem, FocusRequester secondaryItem, boolean compact, int count, List items, AbstractList links, v.s_2 shape, String title, CoroutineScope onLinkAction, MutableState linkState, MutableState summaryState, MutableState resultState) {
        this.selectedIndex = selectedIndex;
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
        this.compact = compact;
        this.count = count;
        this.items = items;
        this.links = links;
        this.shape = shape;
        this.title = title;
        this.onLinkAction = onLinkAction;
        this.linkState = linkState;
        this.summaryState = summaryState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsScreenKt.updateWindowParent(0, composer);
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.l(
                    AerialSupport.settingsBackground(androidx.compose.foundation.layout.a_2.c, 0), 28, 22);
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontal = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 0);
            long columnKey = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key into an int by XOR of its halves, e.g. 0x0000000100000002 gives
            // 1 ^ 2 = 3. The row and the panel repeat the same fold.
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            C.b_2.D(composer, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            C.b_2.D(composer, columnLocals, setCompositionLocals);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                j1.a_2.r(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            C.b_2.D(composer, columnMaterialized, setModifier);
            boolean compact = this.compact;
            // Compact and regular modes each use their own title string, and likewise their own
            // empty-hint string below.
            SettingsScreenKt.TitledLabel(compact ? 2131493778 : 2131493777, null, composer, 48);
            List items = this.items;
            boolean hasItems = !items.isEmpty();
            boolean compactChanged = composer.changed(compact);
            Object rememberedToggle = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // Rebuilt only when compact changes or nothing is stored yet, so the same toggle
            // lambda is reused across passes in one mode.
            if (compactChanged || rememberedToggle == emptySlot) {
                rememberedToggle = new FocusLambda(8, compact);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            SettingsScreenKt.SettingsContainer(count, hasItems, null, null, onToggle, composer, 0, 12);
            // The hint is drawn only for an empty list. Each branch passes its own key to b0, and
            // both reach the shared p(false) after the if.
            boolean noItems = items.isEmpty();
            Modifier.Companion modifierBase = Modifier.Companion;
            if (noItems) {
                composer.startReplaceGroup(-2069197431);
                DeviceHelper.drawMessage(s0.e_2.r(compact ? 2131493774 : 2131493773, composer),
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.d(modifierBase, 1.0F), 12),
                        TextStyles.caption, null, 0, false, 0, 0, composer, 432, 248);
            } else {
                composer.startReplaceGroup(211510582);
            }
            composer.endReplaceGroup();
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0F, true), 1.0F);
            // 14 is both the row gap between grid and panel and the grid's wideSpacing; 8 is the
            // grid's other spacing and its padding on all four sides.
            float wideGap = 14;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(wideGap), Alignment.Companion.getTop(), composer, 6);
            long rowKey = composer.getCompositeKeyHashCode();
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, rowPolicy, setMeasurePolicy);
            C.b_2.D(composer, rowLocals, setCompositionLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                j1.a_2.r(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            C.b_2.D(composer, rowMaterialized, setModifier);
            // Compact uses 3 grid columns, regular 5. The grid's weight lets it take whatever
            // width the 320-wide compact panel leaves.
            v.a_2 columns = new v.a_2(compact ? 3 : 5);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight is capped at Float.MAX_VALUE; with 1.0F it stays 1.0F.
            n0.X_2 gridWeight = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
            Modifier fillHeight = androidx.compose.foundation.layout.a_2.b;
            Modifier gridModifier = gridWeight.a(fillHeight);
            float narrowGap = 8;
            s.c_2 narrowSpacing = s.e_2.g(narrowGap);
            s.c_2 wideSpacing = s.e_2.g(wideGap);
            s.I_2 contentPadding = new s.I_2(narrowGap, narrowGap, narrowGap, narrowGap);
            AbstractList links = this.links;
            boolean linksChanged = composer.changedInstance(links);
            String title = this.title;
            // Uses | rather than || so all three checks run on every pass, whichever one changes
            // first.
            boolean contentChanged = linksChanged | composer.changed(title) | composer.changed(compact);
            Object rememberedContent = composer.rememberedValue();
            FocusRequester primaryItem = this.primaryItem;
            MutableState linkState = this.linkState;
            MutableState summaryState = this.summaryState;
            MutableState resultState = this.resultState;
            // Only links, title and compact trigger a rebuild; primaryItem and the three states
            // stay those held at the last rebuild.
            if (contentChanged || rememberedContent == emptySlot) {
                rememberedContent = new PhoneLinkGridContent(links, title, primaryItem, compact, linkState, summaryState, resultState);
                composer.updateRememberedValue(rememberedContent);
            }
            Function1 gridContent = (Function1) rememberedContent;
            v.s_2 gridState = shape;
            t0.k_2.a(columns, gridModifier, gridState, contentPadding, wideSpacing, narrowSpacing, null, false, null, gridContent, composer, 1772544, 912);
            int selectedIndex = this.selectedIndex;
            FocusRequester secondaryItem = this.secondaryItem;
            // The side panel exists only in compact mode: 320 wide, full height, with the key
            // handler attached.
            if (compact) {
                composer.startReplaceGroup(1121813566);
                Modifier panelModifier = androidx.compose.foundation.layout.a_2.s(modifierBase, 320).a(fillHeight);
                CoroutineScope scope = this.onLinkAction;
                // Rebuilt on a new selectedIndex, onLinkAction or grid state; linkState and
                // primaryItem stay those from its last build.
                boolean handlerChanged = composer.changed(selectedIndex) | composer.changedInstance(scope) | composer.changed(gridState);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == emptySlot) {
                    rememberedHandler = new PhoneLinkKeyHandler(selectedIndex, scope, linkState, gridState, primaryItem);
                    composer.updateRememberedValue(rememberedHandler);
                }
                Modifier panelKeyModifier = S0.e_2.f0(androidx.compose.ui.input.key.a_2.b(panelModifier, (Function1) rememberedHandler), S0.e_2.S(composer));
                MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 0);
                long panelKey = composer.getCompositeKeyHashCode();
                int panelKeyHash = (int) (panelKey ^ panelKey >>> 32);
                CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
                Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panelKeyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                C.b_2.D(composer, panelPolicy, setMeasurePolicy);
                C.b_2.D(composer, panelLocals, setCompositionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelKeyHash)) {
                    j1.a_2.r(panelKeyHash, composer, panelKeyHash, setCompositeKeyHash);
                }
                C.b_2.D(composer, panelMaterialized, setModifier);
                C.b_2.a(SettingsScreenKt.LocalFormState.a(null), K.j_2.e(996723201, new DispatchLambda(8, secondaryItem), composer), composer, 56);
                composer.endNode();
            } else {
                composer.startReplaceGroup(347047698);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The footer appears only when there are links. It joins the summary text and a string
            // resource with "  ·  ", e.g. "4 devices" and "tip" give "4 devices  ·  tip".
            if (!links.isEmpty()) {
                composer.startReplaceGroup(-2069073474);
                DeviceHelper.drawMessage(b3.r_2.u0(b3.n_2.a0(new String[]{(String) summaryState.getValue(), s0.e_2.r(2131493776, composer)}),
                        "  \u00b7  ", null, null, null, 62),
                        androidx.compose.foundation.layout.a_2.o(modifierBase, 0.0F, narrowGap, 0.0F, 0.0F, 13), TextStyles.footnote, null, 0,
                        false, 0, 0, composer, 432, 248);
            } else {
                composer.startReplaceGroup(211510582);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The result dialog shows only while resultState holds a Wallpaper.
            Wallpaper result = (Wallpaper) resultState.getValue();
            if (result == null) {
                composer.startReplaceGroup(1437218780);
            } else {
                composer.startReplaceGroup(1437218781);
                Object rememberedDismiss = composer.rememberedValue();
                // Created once and never rebuilt, since nothing here is checked for change.
                if (rememberedDismiss == emptySlot) {
                    rememberedDismiss = new StateAccessor(resultState, 3);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                SettingsScreenKt.PhotoThumbnail(result, (Function0) rememberedDismiss, composer, 48);
            }
            composer.endReplaceGroup();
            // The effect key is primaryItem while selectedIndex >= 0, else secondaryItem in
            // compact mode, else null; e.g. -1 in regular mode gives null.
            SystemUtilsKt.RestoreFocus(selectedIndex >= 0 ? primaryItem : compact ? secondaryItem : null, null, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
