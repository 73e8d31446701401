/*
 * Builds one search screen in Jetpack Compose: a header, a query field, a status line taken from
 * RotationScheduler, and a row of three panels. The panels are a category chip sidebar, a result
 * column with loading and error messages above a three-column lazy grid, and a preview panel for
 * the loaded entry. The MutableState fields are captured at construction and shared with the
 * remembered actions built here, so chip, grid and play actions write the same query, entry,
 * thumbnail and flag states this body reads. Each layout node is opened with startReusableNode and
 * closed with endNode in strict nesting, and every replace group is paired with endReplaceGroup in
 * both branches. Focus is handed back to the query field at the end.
 */
package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import app.ui.IslandLambda;
import app.aerial.AerialSupport;
import app.wallpaper.GridOrLayerContent;
import androidx.compose.ui.graphics.Shape;
import app.wallpaper.StateAccessor;
import app.callbacks.CallbackAction;
import app.update2.DeviceHelper;
import app.ui.modifier.Closer;
import app.wallpaper2.RotationScheduler;
import app.wallpaper2.LoadState;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.Set;

/**
 * Composable body as a two-argument function: invoke receives the Composer and the changed
 * bitmask. All inputs arrive through the constructor rather than as call arguments.
 */
public final class SearchScreen implements Function2 {
    /**
     * Focus target passed to the query field, and given to RestoreFocus once the whole tree has
     * been emitted.
     */
    public final FocusRequester queryHint;
    /**
     * Query callback; it is wrapped for the query field, passed into PlayAction, and also used as
     * a key for the play action's remembered slot.
     */
    public final Function0 onQueryChange;
    /**
     * Current query or category string; the empty string marks the "all" chip as selected, and
     * each category chip compares its key against this value.
     */
    public final MutableState queryState;
    public final CoroutineScope viewModel;
    /**
     * Grid scroll state; it is shared with the grid and with every chip action, and its change
     * invalidates their remembered actions.
     */
    public final LazyGridState sheetState;
    /**
     * Holds the loaded BingEntry or null; a null value hides the preview details and selects the
     * "no entry" placeholder text.
     */
    public final MutableState loadState;
    /**
     * Holds a BingCatalog or null; the keys of its byCategory map become the category chips.
     */
    public final MutableState suggestionsState;
    public final List items;
    public final MutableState isLoading;
    public final MutableState showError;
    /**
     * Retry state, wrapped once in a StateAccessor for the retry input.
     */
    public final MutableState onRetry;
    /**
     * Holds a BingOriginal or null; the play button is composed only when it is non-null.
     */
    public final MutableState selectedEntry;
    public final FocusRequester textStyle;
    public final MutableState dismissState;
    /**
     * Holds the preview ImageBitmap or null; null shows placeholder text in the thumbnail box
     * instead of the image.
     */
    public final MutableState pendingState;
    /**
     * Flag that selects which placeholder text appears and adds an extra line under the
     * description.
     */
    public final MutableState isExpanded;
    public final Context context;
    /**
     * Flag that picks the play button label and disables the button while true.
     */
    public final MutableState showPassword;

    /**
     * Stores each reference unchanged; the same MutableState instances are later passed to the
     * remembered actions, so their writes reach the reads made in invoke.
     */
    public SearchScreen(FocusRequester queryHint, Function0 onQueryChange, MutableState queryState, CoroutineScope viewModel, LazyGridState sheetState, MutableState loadState, MutableState suggestionsState, List items, MutableState isLoading, MutableState showError, MutableState onRetry, MutableState selectedEntry, FocusRequester textStyle, MutableState dismissState, MutableState pendingState, MutableState isExpanded, Context context, MutableState showPassword) {
        this.queryHint = queryHint;
        this.onQueryChange = onQueryChange;
        this.queryState = queryState;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.loadState = loadState;
        this.suggestionsState = suggestionsState;
        this.items = items;
        this.isLoading = isLoading;
        this.showError = showError;
        this.onRetry = onRetry;
        this.selectedEntry = selectedEntry;
        this.textStyle = textStyle;
        this.dismissState = dismissState;
        this.pendingState = pendingState;
        this.isExpanded = isExpanded;
        this.context = context;
        this.showPassword = showPassword;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        Composer composer = (Composer) paramObject1;
        int changed = (Integer) paramObject2;
        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
        // In Compose's convention, low bits equal to 2 mean the parameters are unchanged and
        // composition is not forced, so the body may be skipped; bit 0 is passed as the force
        // flag. When skipped, control falls to skipToGroupEnd.
        boolean shouldCompose = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldCompose) {
            SettingsScreenKt.updateWindowParent(0, composer);
            Modifier rootModifier = androidx.compose.foundation.layout.a_2.l(AerialSupport.settingsBackground(androidx.compose.foundation.layout.a_2.c, 0), 28,
                    22);
            // Root column: header, status line and the main row
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), startAlignment, composer, 0);
            // The 64-bit composite key is folded to an int by XOR of its high and low halves; for
            // example, high half 1 and low half 2 give 3. The same folding repeats for every node
            // below.
            long rootKey = composer.getCompositeKeyHashCode();
            int rootHash = (int) (rootKey ^ rootKey >>> 32);
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Every startReusableNode here is matched by an endNode; this root column is closed
            // last, just before RestoreFocus.
            composer.startReusableNode();
            // On first composition a fresh node is created from the factory; on later passes the
            // existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, resolved locals, composite hash and modifier are applied to the node
            // in this order before any child is emitted.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            C.b_2.D(composer, rootPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            C.b_2.D(composer, rootLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash setter runs only when inserting or when the remembered value differs, so an
            // unchanged node is not rewritten.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                j1.a_2.r(rootHash, composer, rootHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            C.b_2.D(composer, rootMaterialized, setModifier);
            SettingsScreenKt.TitledLabel(2131492888, 2131492894, composer, 0);
            // The 12 gap is reused later as the thumbnail corner size.
            float largeGap = 12;
            Modifier.Companion modifier = Modifier.Companion;
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, largeGap));
            MutableState queryState = this.queryState;
            String query = (String) queryState.getValue();
            Function0 onQueryChange = this.onQueryChange;
            // The CallbackAction is rebuilt only when onQueryChange changes or the slot is still
            // empty, so the query field keeps receiving the same Function0 instance across
            // recompositions.
            boolean queryCallbackChanged = composer.changed(onQueryChange);
            Object queryCallback = composer.rememberedValue();
            // This sentinel marks a remember slot that has never been written; every remember step
            // below compares against it.
            Object empty = Composer.Companion.getEmpty();
            if (queryCallbackChanged || queryCallback == empty) {
                queryCallback = new CallbackAction(onQueryChange, 4);
                composer.updateRememberedValue(queryCallback);
            }
            Function0 onQuery = (Function0) queryCallback;
            FocusRequester queryHint = this.queryHint;
            SettingsScreenKt.SettingsCategory(390, 0, composer, queryHint, query, onQuery, false);
            RotationScheduler scheduler = RotationScheduler.INSTANCE;
            // The ordinal maps to an optional message: 0 gives none, 1 gives 2131493557, 2 gives
            // 2131493556 and 3 gives 2131493551; any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = ((LoadState) scheduler.getStatus().getValue()).ordinal();
            Integer statusMessage;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        statusMessage = 2131493551;
                    } else {
                        statusMessage = 2131493556;
                    }
                } else {
                    statusMessage = 2131493557;
                }
            } else {
                statusMessage = null;
            }
            // The two branches use different replace-group keys, so showing and hiding the status
            // text swap groups rather than shifting slots; both end at the shared endReplaceGroup.
            if (statusMessage != null) {
                composer.startReplaceGroup(831423619);
                DeviceHelper.text(s0.e_2.r(statusMessage, composer), null,
                        x0.M_2.a(TextStyles.body, SliderColorsDefaults.secondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 250);
            } else {
                composer.startReplaceGroup(-115204485);
            }
            composer.endReplaceGroup();
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, 10));
            // The weight is the constant 1.0, so the sign is 1 and the throw is never reached; the
            // same check guards the result column further down.
            double weight = 1.0F;
            int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (weightSign <= 0) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Main row: category sidebar, result column and preview panel
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0F, true), 1.0F);
            float rowGap = 14;
            // The 14 gap separates the three panels and is also used as the sidebar corner size
            // and the preview padding.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(rowGap), Alignment.Companion.getTop(), composer, 6);
            long rowKey = composer.getCompositeKeyHashCode();
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, rowPolicy, setMeasurePolicy);
            C.b_2.D(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                j1.a_2.r(rowHash, composer, rowHash, setHash);
            }
            C.b_2.D(composer, rowMaterialized, setModifier);
            Modifier sidebarSize = androidx.compose.foundation.layout.a_2.s(modifier, 125);
            Modifier fillHeight = androidx.compose.foundation.layout.a_2.b;
            Modifier sidebarClip = S.f_2.i(sidebarSize.then(fillHeight), y.e_2.b(rowGap));
            long sidebarColor = V.M_2.d(4280035906L);
            Shape rectangle = V.M_2.a;
            Modifier sidebarBackground = S0.e_2.f0(androidx.compose.foundation.a_2.a(sidebarClip, sidebarColor, rectangle), S0.e_2.S(composer));
            float smallGap = 7;
            Modifier sidebarModifier = androidx.compose.foundation.layout.a_2.k(sidebarBackground, smallGap);
            float tinyGap = 5;
            // Chips are stacked top to bottom with 5 of spacing, starting at the left edge.
            MeasurePolicy sidebarPolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(tinyGap), startAlignment, composer, 6);
            long sidebarKey = composer.getCompositeKeyHashCode();
            int sidebarHash = (int) (sidebarKey ^ sidebarKey >>> 32);
            CompositionLocalMap sidebarLocals = composer.getCurrentCompositionLocalMap();
            Modifier sidebarMaterialized = ComposedModifierKt.materializeModifier(composer, sidebarModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, sidebarPolicy, setMeasurePolicy);
            C.b_2.D(composer, sidebarLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), sidebarHash)) {
                j1.a_2.r(sidebarHash, composer, sidebarHash, setHash);
            }
            C.b_2.D(composer, sidebarMaterialized, setModifier);
            String allLabel = s0.e_2.r(2131492880, composer);
            // The "all" chip is selected only when the query is empty; once a category string is
            // stored, that category chip is selected instead and this one is not.
            boolean allSelected = ((String) queryState.getValue()).length() == 0;
            CoroutineScope scope = this.viewModel;
            boolean scopeChanged = composer.changedInstance(scope);
            LazyGridState gridState = sheetState;
            // The "all" action is keyed on the scope instance and the grid state only; queryState
            // and loadState are not keys, so the remembered action keeps the instances it was
            // built with.
            boolean allChanged = scopeChanged | composer.changed(gridState);
            Object allAction = composer.rememberedValue();
            MutableState loadState = this.loadState;
            if (allChanged || allAction == empty) {
                allAction = new app.ui.ActionTask(scope, queryState, loadState, gridState, 5);
                composer.updateRememberedValue(allAction);
            }
            SettingsScreenKt.SelectableChip(allLabel, allSelected, (Function0) allAction, composer, 0);
            // The chip loop sits in its own replace group, so a changing number of categories does
            // not disturb the slots that follow.
            composer.startReplaceGroup(480250504);
            BingCatalog catalog = (BingCatalog) this.suggestionsState.getValue();
            Set categories;
            // A null catalog yields an empty set, leaving only the "all" chip in the sidebar.
            if (catalog != null) {
                categories = catalog.byCategory.keySet();
            } else {
                categories = null;
            }
            for (String category : (Set<String>) (categories == null ? kotlin.collections.SetsKt.<String>emptySet() : categories)) {
                boolean categorySelected = Intrinsics.areEqual(category, (String) queryState.getValue());
                // Each chip's remember slot is read in loop order; the category string is part of
                // the key, so a different category at the same position rebuilds its action.
                boolean categoryChanged = composer.changed(category) | composer.changedInstance(scope) | composer.changed(gridState);
                Object categoryAction = composer.rememberedValue();
                if (categoryChanged || categoryAction == empty) {
                    categoryAction = new app.wallpaper.ActionTask(category, scope, queryState, loadState, gridState);
                    composer.updateRememberedValue(categoryAction);
                }
                SettingsScreenKt.SelectableChip(category, categorySelected, (Function0) categoryAction, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the sidebar column.
            composer.endNode();
            if (weightSign <= 0) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Result column: loading and error messages above the grid
            Modifier contentModifier = new LayoutWeightElement(1.0F, true).then(fillHeight);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            long contentKey = composer.getCompositeKeyHashCode();
            int contentHash = (int) (contentKey ^ contentKey >>> 32);
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion.getClass();
            Function0 contentFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.useNode();
            }
            Function2 contentSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            C.b_2.D(composer, contentPolicy, contentSetPolicy);
            Function2 contentSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            C.b_2.D(composer, contentLocals, contentSetLocals);
            Function2 contentSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                j1.a_2.r(contentHash, composer, contentHash, contentSetHash);
            }
            Function2 contentSetModifier = ComposeUiNode.Companion.getSetModifier();
            C.b_2.D(composer, contentMaterialized, contentSetModifier);
            // The loading text is emitted in its own replace group; an empty group is used when
            // not loading.
            if ((Boolean) this.isLoading.getValue()) {
                composer.startReplaceGroup(-730457058);
                DeviceHelper.text(s0.e_2.r(2131492889, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
            } else {
                composer.startReplaceGroup(-1289915062);
            }
            composer.endReplaceGroup();
            // On error, both the error text and a retry input are shown; the retry action is
            // remembered once with no keys.
            if ((Boolean) this.showError.getValue()) {
                composer.startReplaceGroup(-1169226978);
                DeviceHelper.text(s0.e_2.r(2131492887, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
                String retryLabel = s0.e_2.r(2131492891, composer);
                Object retryAction = composer.rememberedValue();
                if (retryAction == empty) {
                    retryAction = new StateAccessor(onRetry, 12);
                    composer.updateRememberedValue(retryAction);
                }
                SettingsScreenKt.LabeledInput(retryLabel, false, null, false, false, false, null, null, null, false, (Function0) retryAction, composer, 48, 384, 4092);
            } else {
                composer.startReplaceGroup(-1289915062);
            }
            composer.endReplaceGroup();
            // The grid has a fixed 3 columns, 8 of spacing on both axes and 5 of padding on every
            // side, and it takes the remaining column height by weight.
            androidx.compose.foundation.lazy.grid.GridCells.Fixed columns = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(3);
            Modifier gridModifier = androidx.compose.foundation.layout.a_2.d(modifier.then(new LayoutWeightElement(1.0F, true)), 1.0F);
            float gridGap = 8;
            Arrangement.HorizontalOrVertical rowSpacing = s.e_2.g(gridGap);
            Arrangement.HorizontalOrVertical columnSpacing = s.e_2.g(gridGap);
            androidx.compose.foundation.layout.PaddingValues gridPadding = androidx.compose.foundation.layout.a_2.paddingValues(tinyGap, tinyGap, tinyGap, tinyGap);
            List items = this.items;
            // Grid content is rebuilt only when the items instance or the grid state changes; the
            // other states it captures are not keys.
            boolean gridChanged = composer.changedInstance(items) | composer.changed(gridState);
            Object gridContent = composer.rememberedValue();
            MutableState selectedEntry = this.selectedEntry;
            FocusRequester textStyle = this.textStyle;
            MutableState dismissState = this.dismissState;
            MutableState pendingState = this.pendingState;
            if (gridChanged || gridContent == empty) {
                gridContent = new GridOrLayerContent(items, loadState, selectedEntry, textStyle, gridState, dismissState, pendingState);
                composer.updateRememberedValue(gridContent);
            }
            t0.k_2.a(columns, gridModifier, gridState, gridPadding, columnSpacing, rowSpacing, null, false, null, (Function1) gridContent, composer, 1772544, 912);
            // Closes the result column.
            composer.endNode();
            // Preview panel: thumbnail and details of the loaded entry
            Modifier previewModifier = androidx.compose.foundation.layout.a_2.k(S0.e_2.f0(androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.s(modifier,
                    320).then(fillHeight), y.e_2.b(18)), V.M_2.d(4280299079L), rectangle), S0.e_2.S(composer)), rowGap);
            MeasurePolicy previewPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            long previewKey = composer.getCompositeKeyHashCode();
            int previewHash = (int) (previewKey ^ previewKey >>> 32);
            CompositionLocalMap previewLocals = composer.getCurrentCompositionLocalMap();
            Modifier previewMaterialized = ComposedModifierKt.materializeModifier(composer, previewModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, previewPolicy, contentSetPolicy);
            C.b_2.D(composer, previewLocals, contentSetLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), previewHash)) {
                j1.a_2.r(previewHash, composer, previewHash, contentSetHash);
            }
            C.b_2.D(composer, previewMaterialized, contentSetModifier);
            // The factor 1.7777778 is 16 divided by 9; the thumbnail box uses the 12 corner size
            // and centres its content.
            Modifier thumbnailModifier = androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(modifier,
                    1.0F), 1.7777778F), y.e_2.b(largeGap)), V.u_2.b, rectangle);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long boxKey = composer.getCompositeKeyHashCode();
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, thumbnailModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, boxPolicy, contentSetPolicy);
            C.b_2.D(composer, boxLocals, contentSetLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                j1.a_2.r(boxHash, composer, boxHash, contentSetHash);
            }
            C.b_2.D(composer, boxMaterialized, contentSetModifier);
            ImageBitmap thumbnail = (ImageBitmap) pendingState.getValue();
            Unit thumbnailShown;
            // thumbnailShown stays null only when no bitmap is held; when it is set, the image is
            // drawn with Fit scaling and the value becomes Unit.
            if (thumbnail == null) {
                composer.startReplaceGroup(-1271565070);
                composer.endReplaceGroup();
                thumbnailShown = null;
            } else {
                composer.startReplaceGroup(-1271565069);
                S.f_2.c(thumbnail, null, androidx.compose.foundation.layout.a_2.c, androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer, 25008, 232);
                composer.endReplaceGroup();
                thumbnailShown = unit;
            }
            MutableState isExpanded = this.isExpanded;
            // Placeholder text appears only without a bitmap. With no loaded entry it is
            // 2131492893; with an entry and isExpanded true it is 2131492887 (the error text);
            // otherwise it is 2131492889 (the loading text).
            if (thumbnailShown == null) {
                composer.startReplaceGroup(-1010845890);
                DeviceHelper.text(s0.e_2.r((BingEntry) loadState.getValue() == null ? 2131492893
                        : ((Boolean) isExpanded.getValue()).booleanValue() ? 2131492887 : 2131492889, composer), null, TextStyles.body, null,
                        0, false, 0, 0, composer, 384, 250);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1010849579);
                composer.endReplaceGroup();
            }
            // Closes the thumbnail box.
            composer.endNode();
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, 9));
            // Title, description, the optional play button and the trailing note are shown only
            // when an entry is loaded.
            BingEntry item = (BingEntry) loadState.getValue();
            if (item == null) {
                composer.startReplaceGroup(-216881160);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-216881159);
                DeviceHelper.text(item.title, null, TextStyles.title, null, 2, false, 2, 0, composer, 1597824, 170);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, 3));
                composer.startReplaceGroup(-561180879);
                // The credit field serves as the description text.
                String description = item.credit;
                // Resource 2131492885 replaces the description whenever StringsKt.isBlank(description) is
                // true.
                String descriptionText = kotlin.text.StringsKt.isBlank(description) ? s0.e_2.r(2131492885, composer) : description;
                composer.endReplaceGroup();
                androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.body;
                long secondaryColor = SliderColorsDefaults.secondary;
                DeviceHelper.text(descriptionText, null, x0.M_2.a(bodyStyle, secondaryColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 250);
                // When isExpanded is true, an extra body line is added below the description.
                if ((Boolean) isExpanded.getValue()) {
                    composer.startReplaceGroup(419364564);
                    DeviceHelper.text(s0.e_2.r(2131492886, composer), null, bodyStyle, null, 0, false, 0, 0, composer, 384, 250);
                } else {
                    composer.startReplaceGroup(-8268516);
                }
                composer.endReplaceGroup();
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, gridGap));
                // The play button is composed only when a BingOriginal is selected; otherwise an
                // empty group with the same key as the unexpanded branch above is used.
                BingOriginal source = (BingOriginal) selectedEntry.getValue();
                if (source != null) {
                    composer.startReplaceGroup(419373605);
                    MutableState showPassword = this.showPassword;
                    // While showPassword is true, the label switches to 2131492882 and the button
                    // is disabled.
                    String buttonLabel = s0.e_2.r(((Boolean) showPassword.getValue()).booleanValue() ? 2131492882 : 2131492881, composer);
                    boolean buttonEnabled = !(Boolean) showPassword.getValue();
                    Object focusAction = composer.rememberedValue();
                    // The focus callback is remembered once with no keys and wraps dismissState.
                    if (focusAction == empty) {
                        focusAction = new IslandLambda(2, dismissState);
                        composer.updateRememberedValue(focusAction);
                    }
                    Function1 onFocus = (Function1) focusAction;
                    boolean sourceChanged = composer.changedInstance(scope) | composer.changed(source);
                    Context context = this.context;
                    // The play action is keyed on scope, source, context, item and onQueryChange;
                    // showPassword, isExpanded and queryState are captured but are not keys.
                    boolean playChanged = sourceChanged | composer.changedInstance(context) | composer.changed(item) | composer.changed(onQueryChange);
                    Object playAction = composer.rememberedValue();
                    if (playChanged || playAction == empty) {
                        playAction = new PlayAction(scope, showPassword, isExpanded, item, onQueryChange, source, context, queryState);
                        composer.updateRememberedValue(playAction);
                    }
                    SettingsScreenKt.TextButton(buttonLabel, textStyle, buttonEnabled, onFocus, (Function0) playAction, composer, 48, 0);
                } else {
                    composer.startReplaceGroup(-8268516);
                }
                composer.endReplaceGroup();
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallGap));
                // This secondary-coloured note is always shown below the button area whenever an
                // entry is loaded.
                DeviceHelper.text(s0.e_2.r(2131492883, composer), null, x0.M_2.a(bodyStyle, secondaryColor, 0L, null, null, 0L, null, 0, 0L, 16777214),
                        null, 0, false, 0, 0, composer, 0, 250);
                // Ends the outer details group opened for the non-null entry.
                composer.endReplaceGroup();
            }
            // Closes the preview column, then the main row, then the root column, in reverse order
            // of opening.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Focus is restored to the query field after the whole tree has been emitted.
            app.util.SystemUtilsKt.RestoreFocus(queryHint, null, composer, 6, 2);
            return unit;
        }
        // Skipped composition emits nothing and keeps the previous output.
        composer.skipToGroupEnd();
        return unit;
    }
}
