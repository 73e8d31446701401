/*
 * Builds a media settings panel as Compose content, in one of two variants chosen by the index
 * field. Index 0 runs as AnimatedVisibility content and sets up the outer container. It copies
 * every field into a new index-1 instance and remembers it as a composable lambda. It then either
 * passes that lambda to WidgetsKt.PanelBox when expanded, or emits a top-start Box node and calls
 * it with a Dp made from 0. Index 1 emits nested column and row nodes by hand: a header and
 * OptionsRow when expanded, or ChoiceGroup with a title and description when compact. It then
 * hands most fields on to a WallpaperScreen lambda.
 */
package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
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
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.preview.MultiLambda;
import app.preview.ActionFunction;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.wallpaper.ContentLambda2;
import app.ui.IslandSettings;
import app.launcher.FlagPage;
import app.launcher.Category;
import app.launcher.SettingsPage;
import style.PanelModifiers;
import app.update2.DeviceHelper;
import app.font.TextStyles;
import app.launcher.Tab;
import widgets.WidgetsKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import java.util.List;
import java.util.Map;

/**
 * Implements Function3 so that one class serves both variants. invoke reads index to decide how to
 * cast its three untyped arguments, and a wrong argument type fails with ClassCastException.
 */
public final class MediaPanelContent implements Function3 {
    // 0: animated outer panel, 1: panel body
    public final int index;
    /**
     * owner and key scope remembered state: the header scroll state is keyed by the pair, the
     * three extra scroll states by key alone, and the expanded OptionsRow group by owner alone.
     */
    public final FlagPage owner;
    public final SettingsPage key;
    /**
     * Selects the outer container (PanelBox or plain Box), the second padding value (22 or 14),
     * whether the header row appears, OptionsRow or ChoiceGroup, the spacer width and the compact
     * title and description block.
     */
    public final boolean expanded;
    /**
     * When true, the body appends a footer message below the main row, framed by spacers of 18 and
     * 45.
     */
    public final boolean showFooter;
    /**
     * Holds an Integer that serves as OptionsRow's selection and as the index into
     * SettingsScreenKt.BingConfigLabels for the header title, so it must stay within that list
     * while expanded.
     */
    public final MutableState selectedIndex;
    public final boolean isLoading;
    public final FocusRequester primaryColor;
    public final FocusRequester secondaryColor;
    public final CoroutineScope onClick;
    public final FocusRequester accentColor;
    /**
     * Per-tab entries looked up by the current tab number in compact mode; a list shorter than the
     * tab number is tolerated because the lookup uses getOrNull.
     */
    public final List tabColors;
    public final FocusRequester fallbackColor;
    public final FocusRequester disabledColor;
    public final FocusRequester selectedColor;
    public final FocusRequester unselectedColor;
    /**
     * Read only by the compact-mode ActionFunction, and one of the keys that decide when that
     * action is rebuilt.
     */
    public final MutableState pendingState;
    /**
     * Current tab number in compact mode. It selects the tab color, ChoiceGroup's current value,
     * the title from StickyButtonWeights and the description from CategoryLabelResId.
     */
    public final MutableIntState tabIndexState;
    public final boolean isRefreshing;
    public final Tab mediaSource;
    public final MutableTransitionState shapeSpec;
    public final Category listState;
    public final PhoneLink panelHandler;
    public final int columns;
    public final Function1 onTabSelected;
    public final Function1 onRefresh;
    public final Boolean isBuffering;
    public final MutableState shuffleSlot;
    public final FocusRequester highlightColor;
    public final int maxItems;
    public final IslandSettings islandSettings;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final Function0 onCancel;
    public final Function1 onSelect;

    /**
     * Creates the body variant. The two constructors take the same fields and differ only in the
     * order of their first three parameters: owner, key, expanded here, and expanded, owner, key
     * below. That order is what decides which branch invoke runs.
     */
    public MediaPanelContent(FlagPage owner, SettingsPage key, boolean expanded, boolean showFooter,
            MutableState selectedIndex, boolean isLoading, FocusRequester primaryColor, FocusRequester secondaryColor, CoroutineScope onClick,
            FocusRequester accentColor, List tabColors, FocusRequester fallbackColor, FocusRequester disabledColor, FocusRequester selectedColor,
            FocusRequester unselectedColor, MutableState pendingState, MutableIntState tabIndexState, boolean isRefreshing,
            Tab mediaSource, MutableTransitionState shapeSpec, Category listState, PhoneLink panelHandler, int columns,
            Function1 onTabSelected, Function1 onRefresh, Boolean isBuffering, MutableState shuffleSlot,
            FocusRequester highlightColor, int maxItems, IslandSettings islandSettings, Function0 onDismiss,
            Function1 onItemClick, Function0 onCancel, Function1 onSelect) {
        // Fixed to 1 so that invoke takes the default branch; nothing else assigns index.
        this.index = 1;
        this.owner = owner;
        this.key = key;
        this.expanded = expanded;
        this.showFooter = showFooter;
        this.selectedIndex = selectedIndex;
        this.isLoading = isLoading;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onClick = onClick;
        this.accentColor = accentColor;
        this.tabColors = tabColors;
        this.fallbackColor = fallbackColor;
        this.disabledColor = disabledColor;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.pendingState = pendingState;
        this.tabIndexState = tabIndexState;
        this.isRefreshing = isRefreshing;
        this.mediaSource = mediaSource;
        this.shapeSpec = shapeSpec;
        this.listState = listState;
        this.panelHandler = panelHandler;
        this.columns = columns;
        this.onTabSelected = onTabSelected;
        this.onRefresh = onRefresh;
        this.isBuffering = isBuffering;
        this.shuffleSlot = shuffleSlot;
        this.highlightColor = highlightColor;
        this.maxItems = maxItems;
        this.islandSettings = islandSettings;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // Shared static modifier: case 0 decorates it for the panel, and case 1 applies it to the
        // outermost column.
        Modifier fillMaxSize = androidx.compose.foundation.layout.a_2.c;
        switch (index) {
            case 0:
                {
                    // Case 0 arguments are the AnimatedVisibility receiver, the composer and the
                    // changed value, which is only unboxed here.
                    AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    Modifier panelModifier = PanelModifiers.decorate(fillMaxSize);
                    boolean expanded = this.expanded;
                    // The padding call takes 27, then 22 when expanded or 14 when compact, then 25
                    // and 24; only the second value depends on the mode.
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(panelModifier, 27,
                            expanded ? 22 : 14, 25, 24);
                    // The body is a fresh index-1 instance carrying every field.
                    // rememberComposableLambda keeps one ComposableLambda under this key across
                    // recompositions and points it at the new instance, so both container branches
                    // below draw the same body.
                    ComposableLambda body = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1826853282, true,
                            new MediaPanelContent(this.owner, key, expanded, showFooter, selectedIndex, isLoading,
                            this.primaryColor, this.secondaryColor, this.onClick, this.accentColor, this.tabColors,
                            this.fallbackColor, disabledColor, this.selectedColor, this.unselectedColor,
                            this.pendingState, this.tabIndexState, isRefreshing, mediaSource, shapeSpec, listState,
                            panelHandler, columns, onTabSelected, onRefresh, isBuffering, shuffleSlot,
                            highlightColor, maxItems, islandSettings, onDismiss, onItemClick, onCancel, onSelect),
                            composer, 54);
                    // Expanded mode gives the body to PanelBox wrapped in ContentLambda2; compact
                    // mode emits a Box layout node itself and calls the body directly.
                    if (expanded) {
                        // Each branch has its own replace-group key, so their slots stay apart:
                        // toggling expanded discards one subtree instead of reusing its state for
                        // the other.
                        composer.startReplaceGroup(-1254742802);
                        WidgetsKt.PanelBox(paddedModifier, null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1982399085, true, new ContentLambda2(body, 1), composer, 54), composer, 3072);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1254467956);
                        // Top-start alignment, with false so minimum constraints are not
                        // propagated to the child.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        long keyHash = composer.getCompositeKeyHashCode();
                        // Folds the 64-bit composite key hash into an int by XOR of its two
                        // halves. For example, 0x0000000100000002 XOR 1 gives 0x0000000100000003,
                        // which becomes 3 after the cast.
                        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Node emission pattern used throughout: open a reusable node, create it
                        // on first insertion or reuse the existing one, set measure policy,
                        // locals, key hash and modifier, emit content, then endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        C.b_2.D(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // j1.a_2.r is called only on insertion or when the remembered hash differs
                        // from the current one, so unchanged recompositions skip that call.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // Compact mode passes a Dp made from 0 as the body's inset, which the
                        // default branch casts back to Dp; 54 is the changed mask given to the
                        // body.
                        body.invoke(I0.g_2.boxDp(0), composer, 54);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            default:
                {
                    // Body variant: the first argument is the inset Dp, whose float value reaches
                    // OptionsRow in expanded mode.
                    Dp inset = (Dp) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    float spacing = SettingsScreenKt.ItemSpacing;
                    // If the caller left the inset bits (mask 6) unset, the composer decides: 4
                    // when the inset's float value changed since the last composition, 2 when it
                    // did not. Otherwise the caller's bits are kept.
                    int dirty = (changed & 6) == 0 ? changed | (composer.changed(inset.getValue()) ? 4 : 2) : changed;
                    // The body runs unless dirty masked with 0x13 equals 18. For example, dirty 2
                    // gives 2 and runs, while dirty 18 gives 18 and lets the group skip if the
                    // composer allows.
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        FlagPage owner = this.owner;
                        SettingsPage key = this.key;
                        // The header scroll state lives in a movable group keyed by owner and key
                        // together, so a different pair gets a fresh state instead of the previous
                        // one.
                        Object joinedKey = composer.joinKey(owner, key);
                        composer.startMovableGroup(1035621471, joinedKey);
                        androidx.compose.foundation.ScrollState headerHandle = S0.e_2.S(composer);
                        composer.endMovableGroup();
                        // Three more scroll states keyed by key alone. They travel as one list to
                        // ActionFunction and WallpaperScreen.
                        composer.startMovableGroup(1035624736, key);
                        List requesters = kotlin.collections.ArraysKt.asList(new androidx.compose.foundation.ScrollState[]{S0.e_2.S(composer), S0.e_2.S(composer),
                                S0.e_2.S(composer)});
                        composer.endMovableGroup();
                        TextStyle bodyStyle = TextStyles.body;
                        FontWeight fontWeight = FontWeight.Companion.getBold();
                        // Bold variant of TextStyles.body built through x0.M_2.a; each Label call
                        // in the body uses it.
                        TextStyle titleStyle = x0.M_2.a(bodyStyle, 0L, a.a_2.H(25), fontWeight, null, 0L, null, 0, 0L,
                                16777209);
                        Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                        // Outer column with top arrangement and start alignment on the shared
                        // modifier. It stays open until the final endNode and holds the header,
                        // the main row and the optional footer.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                        long keyHash = composer.getCompositeKeyHashCode();
                        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // These four setters are fetched once and reused for every nested node
                        // below.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        C.b_2.D(composer, columnPolicy, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        C.b_2.D(composer, localMap, setLocalMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        C.b_2.D(composer, materialized, setModifier);
                        boolean expanded = this.expanded;
                        MutableState selectedIndex = this.selectedIndex;
                        Modifier.Companion baseModifier = Modifier.Companion;
                        // Expanded-only header: an outer row with ItemSpacing gaps that holds a
                        // fixed-width title row and the selected option's label.
                        if (expanded) {
                            composer.startReplaceGroup(-2049662725);
                            Modifier headerModifier = androidx.compose.foundation.layout.a_2.f(
                                    androidx.compose.foundation.layout.a_2.d(baseModifier, 1.0F), 64);
                            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(s.e_2.g(spacing), centerVertically, composer, 54);
                            long headerKeyHash = composer.getCompositeKeyHashCode();
                            int headerHash = (int) (headerKeyHash ^ headerKeyHash >>> 32);
                            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            C.b_2.D(composer, headerPolicy, setMeasurePolicy);
                            C.b_2.D(composer, headerLocalMap, setLocalMap);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                                j1.a_2.r(headerHash, composer, headerHash, setKeyHash);
                            }
                            C.b_2.D(composer, headerMaterialized, setModifier);
                            // Inner title row sized by HeaderWidth, with 13 between its two
                            // children.
                            Modifier titleModifier = androidx.compose.foundation.layout.a_2.s(baseModifier,
                                    SettingsScreenKt.HeaderWidth);
                            MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(s.e_2.g(13), centerVertically, composer, 54);
                            long titleKeyHash = composer.getCompositeKeyHashCode();
                            int titleHash = (int) (titleKeyHash ^ titleKeyHash >>> 32);
                            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            C.b_2.D(composer, titlePolicy, setMeasurePolicy);
                            C.b_2.D(composer, titleLocalMap, setLocalMap);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleHash)) {
                                j1.a_2.r(titleHash, composer, titleHash, setKeyHash);
                            }
                            C.b_2.D(composer, titleMaterialized, setModifier);
                            S.f_2.b(S0.e_2.N(2131034153, composer), null,
                                    S.f_2.i(androidx.compose.foundation.layout.a_2.q(baseModifier, 37),
                                    y.e_2.b(10)), null, null, 0.0F, null, composer, 48, 120);
                            DeviceHelper.Label(s0.e_2.r(2131493310, composer), null, titleStyle, null, 2, false, 2,
                                    0, composer, 1597440, 170);
                            // Closes the title row; the header row stays open for the selected
                            // label.
                            composer.endNode();
                            // The selected value indexes BingConfigLabels and its Number entry is
                            // passed to s0.e_2.r. An index outside the list makes get throw
                            // IndexOutOfBoundsException.
                            String selectedTitle = s0.e_2.r(((Number) SettingsScreenKt.BingConfigLabels
                                    .get(((Number) selectedIndex.getValue()).intValue())).intValue(), composer);
                            if (!(1.0F > 0.0)) {
                                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            // Weight 1 with fill lets the selected label take whatever width of
                            // the header row the title row leaves.
                            DeviceHelper.Label(selectedTitle,
                                    androidx.compose.foundation.layout.a_2.o(new LayoutWeightElement(1.0F, true), 3,
                                    0.0F, 0.0F, 0.0F, 14), titleStyle, null, 2, false, 1, 0, composer, 1597440, 168);
                            // Closes the header row.
                            composer.endNode();
                        } else {
                            // Empty group in compact mode, so the endReplaceGroup below stays
                            // balanced on both paths.
                            composer.startReplaceGroup(-2063215398);
                        }
                        composer.endReplaceGroup();
                        // The main row fills the width and, through weight 1 with fill, takes the
                        // column height left after the unweighted header and footer.
                        Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(baseModifier, 1.0F).then(new LayoutWeightElement(1.0F, true));
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        long rowKeyHash = composer.getCompositeKeyHashCode();
                        int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        C.b_2.D(composer, rowPolicy, setMeasurePolicy);
                        C.b_2.D(composer, rowLocalMap, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            j1.a_2.r(rowHash, composer, rowHash, setKeyHash);
                        }
                        C.b_2.D(composer, rowMaterialized, setModifier);
                        boolean isLoading = this.isLoading;
                        FocusRequester primaryColor = this.primaryColor;
                        FocusRequester secondaryColor = this.secondaryColor;
                        CoroutineScope onClick = this.onClick;
                        FocusRequester accentColor = this.accentColor;
                        List tabColors = this.tabColors;
                        FocusRequester fallbackColor = this.fallbackColor;
                        FocusRequester selectedColor = this.selectedColor;
                        FocusRequester unselectedColor = this.unselectedColor;
                        MutableIntState tabIndexState = this.tabIndexState;
                        // Composer.Empty marks a slot never written. Each remembered action below
                        // is built when its slot still holds it or when one of its keys changed.
                        Object empty = Composer.Companion.getEmpty();
                        androidx.compose.foundation.ScrollState focusHandle;
                        MutableIntState tabState;
                        // Left side of the main row: OptionsRow when expanded, ChoiceGroup when
                        // compact. Both branches set focusHandle and tabState, which the content
                        // column needs.
                        if (expanded) {
                            composer.startReplaceGroup(-1619049398);
                            // OptionsRow sits in a movable group keyed by owner, so its remembered
                            // action is tied to that owner.
                            composer.startMovableGroup(-52226616, owner);
                            int selected = ((Number) selectedIndex.getValue()).intValue();
                            float insetValue = inset.getValue();
                            // The non-short-circuit | makes every changed() call run each time,
                            // keeping the composer's slot reads in the same order; || would skip
                            // calls and misalign them.
                            boolean changedDeps = composer.changed(selectedIndex) | composer.changed(headerHandle)
                                    | composer.changedInstance(onClick);
                            Object selectAction = composer.rememberedValue();
                            if (changedDeps || selectAction == empty) {
                                // Rebuilt only when selectedIndex, headerHandle or onClick
                                // changed; otherwise the remembered instance is reused and
                                // OptionsRow sees the same callback.
                                selectAction = new MultiLambda(headerHandle, onClick, selectedIndex, 13);
                                composer.updateRememberedValue(selectAction);
                            }
                            // dirty << 12 & 0xe000 moves the inset's change bits into the slot of
                            // OptionsRow's fifth argument, insetValue. For dirty 4 this gives
                            // 0x4000, and with the constant 0xd80 the mask becomes 0x4d80.
                            SettingsScreenKt.OptionsRow(selected, isLoading, primaryColor, secondaryColor,
                                    insetValue, (Function1) selectAction, composer, dirty << 12 & 0xe000 | 0xd80);
                            composer.endMovableGroup();
                            composer.endReplaceGroup();
                            focusHandle = headerHandle;
                            tabState = tabIndexState;
                        } else {
                            composer.startReplaceGroup(-1618441085);
                            int tab = tabIndexState.getIntValue();
                            FocusRequester tabColor;
                            // Tab 10 always gets FocusRequester.Cancel and tab 11 gets accentColor. Any other
                            // tab looks up its color in tabColors by index, and a null result
                            // falls back to fallbackColor.
                            if (tab != 10) {
                                if (tab != 11) {
                                    // getOrNull also yields null for a negative tab and for a null
                                    // element. With three entries in tabColors, tab 5 ends up with
                                    // fallbackColor.
                                    tabColor = (FocusRequester) kotlin.collections.CollectionsKt.getOrNull(tabColors, tabIndexState.getIntValue());
                                    if (tabColor == null) {
                                        tabColor = fallbackColor;
                                    }
                                } else {
                                    tabColor = accentColor;
                                }
                            } else {
                                tabColor = FocusRequester.Companion.getCancel();
                            }
                            // Re-reads the tab number as ChoiceGroup's current value.
                            int currentTab = tabIndexState.getIntValue();
                            MutableState pendingState = this.pendingState;
                            // All five checks run because of |. The remembered action is reused
                            // only when none of them changed and a value is already stored.
                            boolean changedDeps = composer.changed(pendingState) | composer.changed(tabIndexState)
                                    | composer.changedInstance(requesters) | composer.changed(headerHandle) | composer.changedInstance(onClick);
                            Object selectAction = composer.rememberedValue();
                            if (!changedDeps && selectAction != empty) {
                                focusHandle = headerHandle;
                                tabState = tabIndexState;
                            } else {
                                // The inline assignments set focusHandle and tabState on this path
                                // as well, to the same headerHandle and tabIndexState as the reuse
                                // path.
                                selectAction = new ActionFunction(requesters, focusHandle = headerHandle, onClick,
                                        pendingState, tabState = tabIndexState, 3);
                                composer.updateRememberedValue(selectAction);
                            }
                            Function1 onTabSelect = (Function1) selectAction;
                            // ChoiceGroup gets the computed tabColor, the fixed color fields and
                            // the remembered tab callback; 224640 is the changed mask.
                            SettingsScreenKt.ChoiceGroup(currentTab, tabColor, primaryColor, disabledColor,
                                    selectedColor, unselectedColor, onTabSelect, composer, 224640);
                            composer.endReplaceGroup();
                        }
                        // Spacer width: CompactSpacing in compact mode, ItemSpacing when expanded.
                        WidgetsKt.Space(composer, androidx.compose.foundation.layout.a_2.s(baseModifier,
                                !expanded ? SettingsScreenKt.CompactSpacing : spacing));
                        if (!(1.0F > 0.0)) {
                            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // The content column takes the row's remaining width through weight 1 with
                        // fill. Its second offset is 18 in compact mode and 0 when expanded.
                        Modifier contentModifier = androidx.compose.foundation.layout.a_2.o(
                                new LayoutWeightElement(1.0F, true).then(androidx.compose.foundation.layout.a_2.b), 0.0F,
                                expanded ? (float) 0 : 18, 0.0F, 0.0F, 13);
                        MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                        long contentKeyHash = composer.getCompositeKeyHashCode();
                        int contentHash = (int) (contentKeyHash ^ contentKeyHash >>> 32);
                        CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        C.b_2.D(composer, contentPolicy, setMeasurePolicy);
                        C.b_2.D(composer, contentLocalMap, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                            j1.a_2.r(contentHash, composer, contentHash, setKeyHash);
                        }
                        C.b_2.D(composer, contentMaterialized, setModifier);
                        // Compact-only heading: the current tab's title and description, then a
                        // spacer of 17 before the body.
                        if (!expanded) {
                            composer.startReplaceGroup(-359406689);
                            // StickyButtonWeights is indexed by the tab number and its Number
                            // entry is passed to s0.e_2.r, so the tab must lie within that list or
                            // get throws.
                            DeviceHelper.Label(
                                    s0.e_2.r(((Number) SettingsScreenKt.StickyButtonWeights.get(tabState.getIntValue())).intValue(),
                                    composer),
                                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.f(
                                    androidx.compose.foundation.layout.a_2.d(baseModifier, 1.0F), 35), 2, 0.0F, 0.0F,
                                    0.0F, 14), titleStyle, null, 2, false, 1, 0, composer, 1597488, 168);
                            Object descriptions = SettingsScreenKt.CategoryLabelResId;
                            // MapsKt.getValue throws NoSuchElementException when
                            // CategoryLabelResId has no entry for the tab, so every reachable tab
                            // needs a key there.
                            SettingsScreenKt.infoMessage(
                                    ((Number) kotlin.collections.MapsKt.getValue((Map) descriptions, tabState.getIntValue())).intValue(),
                                    androidx.compose.foundation.layout.a_2.f(baseModifier,
                                    SettingsScreenKt.DescriptionHeight), false, 0, composer, 48, 12);
                            WidgetsKt.Space(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, 17));
                        } else {
                            composer.startReplaceGroup(-375894380);
                        }
                        composer.endReplaceGroup();
                        // The body fills the width and takes the content column's remaining height
                        // through weight 1 with fill.
                        Modifier bodyModifier = androidx.compose.foundation.layout.a_2.d(baseModifier, 1.0F).then(new LayoutWeightElement(1.0F, true));
                        // LocalFormState.provides(primaryColor) goes with the WallpaperScreen
                        // lambda. That lambda receives the computed focusHandle, tabState and
                        // requesters along with the passed-through fields.
                        C.b_2.a(SettingsScreenKt.LocalFormState.provides(primaryColor),
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1866597426, true,
                                new WallpaperScreen(isRefreshing, bodyModifier, focusHandle, mediaSource, expanded,
                                secondaryColor, isLoading, shapeSpec, listState, panelHandler, columns, accentColor,
                                onTabSelected, onRefresh, selectedIndex, owner, isBuffering, shuffleSlot, tabState,
                                tabColors, fallbackColor, requesters, selectedColor, highlightColor, unselectedColor,
                                maxItems, islandSettings, onDismiss, onItemClick, onCancel, onSelect), composer, 54),
                                composer, 56);
                        // Closes the content column, then the main row.
                        composer.endNode();
                        composer.endNode();
                        // Footer below the main row in either mode when showFooter is true: spacer
                        // 18, info message, spacer 45.
                        if (showFooter) {
                            composer.startReplaceGroup(-2043060500);
                            WidgetsKt.Space(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, 18));
                            // Unlike the description above, this message passes true and
                            // Integer.MAX_VALUE, with a modifier from a_2.g built from 64.
                            SettingsScreenKt.infoMessage(2131493772,
                                    androidx.compose.foundation.layout.a_2.g(baseModifier, 64, 0.0F, 2), true,
                                    Integer.MAX_VALUE, composer, 3504, 0);
                            WidgetsKt.Space(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, 45));
                        } else {
                            composer.startReplaceGroup(-2063215398);
                        }
                        composer.endReplaceGroup();
                        // Closes the outer column opened before the header.
                        composer.endNode();
                    } else {
                        // When nothing changed and skipping is allowed, the whole body group is
                        // skipped and the previously emitted nodes stay as they are.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Creates the outer variant, used as AnimatedVisibility content; its invoke copies every field
     * into a new body instance.
     */
    public MediaPanelContent(boolean expanded, FlagPage owner, SettingsPage key, boolean showFooter,
            MutableState selectedIndex, boolean isLoading, FocusRequester primaryColor, FocusRequester secondaryColor, CoroutineScope onClick,
            FocusRequester accentColor, List tabColors, FocusRequester fallbackColor, FocusRequester disabledColor, FocusRequester selectedColor,
            FocusRequester unselectedColor, MutableState pendingState, MutableIntState tabIndexState, boolean isRefreshing,
            Tab mediaSource, MutableTransitionState shapeSpec, Category listState, PhoneLink panelHandler, int columns,
            Function1 onTabSelected, Function1 onRefresh, Boolean isBuffering, MutableState shuffleSlot,
            FocusRequester highlightColor, int maxItems, IslandSettings islandSettings, Function0 onDismiss,
            Function1 onItemClick, Function0 onCancel, Function1 onSelect) {
        // Fixed to 0 so that invoke runs case 0.
        this.index = 0;
        this.expanded = expanded;
        this.owner = owner;
        this.key = key;
        this.showFooter = showFooter;
        this.selectedIndex = selectedIndex;
        this.isLoading = isLoading;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onClick = onClick;
        this.accentColor = accentColor;
        this.tabColors = tabColors;
        this.fallbackColor = fallbackColor;
        this.disabledColor = disabledColor;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.pendingState = pendingState;
        this.tabIndexState = tabIndexState;
        this.isRefreshing = isRefreshing;
        this.mediaSource = mediaSource;
        this.shapeSpec = shapeSpec;
        this.listState = listState;
        this.panelHandler = panelHandler;
        this.columns = columns;
        this.onTabSelected = onTabSelected;
        this.onRefresh = onRefresh;
        this.isBuffering = isBuffering;
        this.shuffleSlot = shuffleSlot;
        this.highlightColor = highlightColor;
        this.maxItems = maxItems;
        this.islandSettings = islandSettings;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
    }
}
