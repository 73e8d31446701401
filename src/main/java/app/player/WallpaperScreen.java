/*
 * Composable body that chooses among five layouts from its flags and state. A placeholder shows
 * settings content, and a non-null Tab shows a destination view. When hasState is true it shows a
 * split row or a sources section; otherwise it shows a ChoiceRow whose pages come from a
 * TabRowContent. The checks run in that order, so isPlaceholder wins over imageSource, and
 * imageSource wins over hasState. Three branches emit a column node around modifier and shape.
 * Each branch opens its own replace group, so switching branches replaces content rather than
 * reusing another branch's slots.
 */
package app.player;

import app.common.GapKt;
import app.halo.ui.FilterSelector;
import app.launcher.Category;
import app.launcher.FlagPage;
import app.orchard.tv.ui.wallpaper.BringIntoViewKt;
import app.ui.IslandSettings;
import app.wallpaper.StateAccessor;
import app.launcher.Tab;
import java.util.List;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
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
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperScreen implements Function2 {
    /**
     * Checked first in invoke; when true, imageSource, hasState and the page state are never
     * consulted.
     */
    public final boolean isPlaceholder;
    public final Modifier modifier;
    /**
     * Passed with modifier to S0.e_2.f0 and to bringIntoView in every column branch. It also goes
     * to SplitSettingsRow, and to TabRowContent as its fallback ScrollState.
     */
    public final ScrollState shape;
    /**
     * Given to SettingsContent and DestinationContent; a non-null value also adds a gap and a
     * SummaryHeader below the destination view.
     */
    public final PhoneLink caption;
    public final int index;
    public final FocusRequester focus;
    public final Function1 onClick;
    public final Function1 onSelect;
    /**
     * Holds a Number read as an int page value, and only when hasState is true. The value 2 picks
     * SplitSettingsRow, while 1 and 3 raise SourcesSection's first and third flags. The value also
     * forms part of the movable group's key.
     */
    public final MutableState selectedPage$delegate;
    public final Tab imageSource;
    public final FlagPage pageKey;
    /**
     * When non-null, compared with the page value as 1 for TRUE and 0 for FALSE.
     */
    public final Boolean forcedValue;
    public final boolean hasState;
    public final MutableState visibleState$delegate;
    /**
     * Its int value becomes ChoiceRow's first argument.
     */
    public final MutableIntState lazyListState;
    public final FocusRequester focusRequester;
    public final List items;
    public final FocusRequester headerFocus;
    public final List actions;
    public final FocusRequester topFocus;
    public final FocusRequester leftFocus;
    public final FocusRequester rightFocus;
    /**
     * Passed to SourcesSection as is, but to ChoiceRow only combined with an idle overscroll and a
     * null pageType.
     */
    public final boolean enabled;
    /**
     * Becomes TabRowContent's index.
     */
    public final int count;
    public final MutableTransitionState overscroll;
    public final IslandSettings colors;
    public final Function0 onBack;
    public final Function1 onPageChange;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final Category pageType;

    public WallpaperScreen(boolean isPlaceholder, Modifier modifier, ScrollState shape, Tab imageSource, boolean hasState, FocusRequester focusRequester, boolean enabled, MutableTransitionState overscroll, Category pageType, PhoneLink caption, int index, FocusRequester focus, Function1 onClick, Function1 onSelect, MutableState selectedPage$delegate, FlagPage pageKey, Boolean forcedValue, MutableState visibleState$delegate, MutableIntState lazyListState, List items, FocusRequester headerFocus, List actions, FocusRequester topFocus, FocusRequester leftFocus, FocusRequester rightFocus, int count, IslandSettings colors, Function0 onBack, Function1 onPageChange, Function0 onRefresh, Function1 onItemClick) {
        this.isPlaceholder = isPlaceholder;
        this.modifier = modifier;
        this.shape = shape;
        this.imageSource = imageSource;
        this.hasState = hasState;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.overscroll = overscroll;
        this.pageType = pageType;
        this.caption = caption;
        this.index = index;
        this.focus = focus;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.selectedPage$delegate = selectedPage$delegate;
        this.pageKey = pageKey;
        this.forcedValue = forcedValue;
        this.visibleState$delegate = visibleState$delegate;
        this.lazyListState = lazyListState;
        this.items = items;
        this.headerFocus = headerFocus;
        this.actions = actions;
        this.topFocus = topFocus;
        this.leftFocus = leftFocus;
        this.rightFocus = rightFocus;
        this.count = count;
        this.colors = colors;
        this.onBack = onBack;
        this.onPageChange = onPageChange;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        Alignment.Horizontal alignment2 = Alignment.Companion.getStart();
        // An intValue of 2 masks to 2 and makes the first argument false, the only case where the
        // body may be skipped; 0, 1 and 3 all give true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (this.isPlaceholder) {
                composer.startReplaceGroup(1496206214);
                // The column modifier is S0.e_2.f0(modifier, shape) wrapped by bringIntoView with
                // the same shape; the other column branches build it the same way.
                Modifier bringIntoView = BringIntoViewKt.bringIntoView(S0.e_2.f0(this.modifier, this.shape), this.shape);
                MeasurePolicy measure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment2, composer, 0);
                long j = composer.getCompositeKeyHashCode();
                // Folds the 64-bit composite key hash into an int by XORing its high and low
                // halves, the same fold that Long.hashCode uses.
                int i = (int) (j ^ (j >>> 32));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier composed = ComposedModifierKt.materializeModifier(composer, bringIntoView);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Emit the layout node that hosts the content.
                composer.startReusableNode();
                // On first insertion a new node is built with ComposeUiNode's constructor; on
                // later passes the existing node is reused. The startReusableNode call must be
                // matched by endNode after the children.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // C.b_2.D receives the measure policy, the composition locals and, further down,
                // the materialized modifier, each paired with the matching ComposeUiNode setter.
                C.b_2.D(composer, measure, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 nodeUpdater = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The folded hash goes to j1.a_2.r only when inserting or when the current slot
                // holds a different value, so an unchanged hash skips the call.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                    j1.a_2.r(i, composer, i, nodeUpdater);
                }
                C.b_2.D(composer, composed, ComposeUiNode.Companion.getSetModifier());
                // FilterSelector(onSelect, 3) is rebuilt only when onSelect changes; otherwise the
                // remembered instance becomes SettingsContent's fifth argument.
                boolean changed = composer.changed(this.onSelect);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new FilterSelector(this.onSelect, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                SettingsScreenKt.SettingsContent(this.caption, this.index, this.focus, this.onClick, (Function0) rememberedValue, composer, 384);
                // The node was opened inside the replace group, so it is closed before the group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                Tab imageSource = this.imageSource;
                // Reached only when isPlaceholder is false; a null imageSource falls through to
                // the hasState checks.
                if (imageSource != null) {
                    composer.startReplaceGroup(1496218328);
                    Modifier bringIntoView3 = BringIntoViewKt.bringIntoView(S0.e_2.f0(this.modifier, this.shape), this.shape);
                    MeasurePolicy measure3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment2, composer, 0);
                    long j3 = composer.getCompositeKeyHashCode();
                    int i3 = (int) (j3 ^ (j3 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier composed3 = ComposedModifierKt.materializeModifier(composer, bringIntoView3);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory3);
                    } else {
                        composer.useNode();
                    }
                    C.b_2.D(composer, measure3, ComposeUiNode.Companion.getSetMeasurePolicy());
                    C.b_2.D(composer, currentCompositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 nodeUpdater3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                        j1.a_2.r(i3, composer, i3, nodeUpdater3);
                    }
                    C.b_2.D(composer, composed3, ComposeUiNode.Companion.getSetModifier());
                    long background = V.M_2.c(-2010105264);
                    RoundedCornerShape cornerShape = y.e_2.b(13);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // DestinationContent gets caption, the Tab and a modifier built from
                    // Modifier.Companion rather than this.modifier, which goes only to the
                    // enclosing column.
                    DestinationScreens.DestinationContent(this.caption, imageSource,
                            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(modifierCompanion, background, cornerShape), 18),
                            this.index, composer, 0, 0);
                    // Both sides open a replace group under a different key, and the single
                    // endReplaceGroup below closes whichever one was opened. Adding or removing
                    // the caption therefore replaces this part of the composition.
                    if (this.caption != null) {
                        composer.startReplaceGroup(-837829955);
                        GapKt.Gap(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 16));
                        DestinationScreens.SummaryHeader(this.caption, androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F), composer, 48);
                    } else {
                        composer.startReplaceGroup(-855832213);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    MutableState mutableIntState = this.selectedPage$delegate;
                    // hasState is tested first, so selectedPage$delegate is read only when
                    // hasState is true. A page value of 2 then wins over the sources section.
                    if (this.hasState && ((Number) mutableIntState.getValue()).intValue() == 2) {
                        composer.startReplaceGroup(1496240959);
                        // This branch emits no column node of its own; shape, modifier and
                        // focusRequester go straight to SplitSettingsRow.
                        SettingsScreenKt.SplitSettingsRow(this.shape, this.modifier, this.focusRequester, composer, 384);
                        composer.endReplaceGroup();
                    } else {
                        boolean enabled = this.enabled;
                        if (this.hasState) {
                            composer.startReplaceGroup(1496244903);
                            Modifier bringIntoView2 = BringIntoViewKt.bringIntoView(S0.e_2.f0(this.modifier, this.shape), this.shape);
                            MeasurePolicy measure2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment2, composer, 0);
                            long j2 = composer.getCompositeKeyHashCode();
                            int i2 = (int) (j2 ^ (j2 >>> 32));
                            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                            Modifier composed2 = ComposedModifierKt.materializeModifier(composer, bringIntoView2);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory2);
                            } else {
                                composer.useNode();
                            }
                            C.b_2.D(composer, measure2, ComposeUiNode.Companion.getSetMeasurePolicy());
                            C.b_2.D(composer, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 nodeUpdater2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i2)) {
                                j1.a_2.r(i2, composer, i2, nodeUpdater2);
                            }
                            C.b_2.D(composer, composed2, ComposeUiNode.Companion.getSetModifier());
                            // The page value is boxed so that it can be joined with pageKey into
                            // the movable group's key.
                            Integer valueOf = ((Number) mutableIntState.getValue()).intValue();
                            // Movable group keyed by the page key and the selected value.
                            FlagPage flagPage = this.pageKey;
                            Object joinedKey = composer.joinKey(flagPage, valueOf);
                            // When pageKey or the page value changes, the key changes and the
                            // content is not matched with the earlier key's state. endMovableGroup
                            // must close this group before endNode runs.
                            composer.startMovableGroup(-1115192246, joinedKey);
                            // A page value of 1 makes z4 true and z5 false, 3 makes the reverse,
                            // and any other value makes both false.
                            boolean z4 = ((Number) mutableIntState.getValue()).intValue() == 1;
                            boolean z5 = ((Number) mutableIntState.getValue()).intValue() == 3;
                            Boolean bool = this.forcedValue;
                            // z6 is true when forcedValue is TRUE and the page value is 1, or when
                            // it is FALSE and the value is 0; a null forcedValue always gives
                            // false.
                            boolean z6 = bool != null && ((Number) mutableIntState.getValue()).intValue() == (bool.booleanValue() ? 1 : 0);
                            MutableState visibleState = this.visibleState$delegate;
                            boolean changed3 = composer.changed(visibleState);
                            Object rememberedValue3 = composer.rememberedValue();
                            // StateAccessor(visibleState, 6) is rebuilt only when visibleState
                            // changes.
                            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                                rememberedValue3 = new StateAccessor(visibleState, 6);
                                composer.updateRememberedValue(rememberedValue3);
                            }
                            // SourcesSection's fourth flag is always false here.
                            SettingsScreenKt.SourcesSection(z4, (Function0) rememberedValue3, z5, false, z6, enabled, composer, 3072);
                            composer.endMovableGroup();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Reached when isPlaceholder is false, imageSource is null and
                            // hasState is false.
                            composer.startReplaceGroup(1496272537);
                            int selectedIndex = this.lazyListState.getIntValue();
                            // ChoiceRow is enabled only when enabled is true, overscroll reports
                            // idle and pageType is null; any non-null Category disables it, even
                            // while idle.
                            Category category = this.pageType;
                            // A new TabRowContent is built on every pass and handed to
                            // rememberComposableLambda, which keeps one lambda object for this key
                            // and refreshes its block. The arguments map items to pages,
                            // headerFocus to defaultFocus, actions to icons and count to index.
                            // They also map onClick to onItemClick, onItemClick to onLongClick and
                            // onSelect to onScroll.
                            SettingsScreenKt.ChoiceRow(selectedIndex, enabled && this.overscroll.isIdle() && category == null, this.modifier, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1742223076, true, new TabRowContent(this.items, this.headerFocus, this.actions, this.shape, this.topFocus, this.leftFocus, this.rightFocus, category, this.count, this.colors, this.onBack, this.onPageChange, this.onRefresh, this.onClick, this.onItemClick, this.onSelect), composer, 54), composer, 3072);
                            composer.endReplaceGroup();
                        }
                    }
                }
            }
        } else {
            // Taken when shouldExecute returns false; none of the fields are read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
