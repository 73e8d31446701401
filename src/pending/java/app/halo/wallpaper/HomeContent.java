/*
 * Builds the home screen's composition by hand through the Composer. It draws a header and then a
 * root column holding an option row, a banner with the current query, and an optional status line
 * taken from OnlineRotationManager's load state. Below that sits a weighted row with three panes:
 * a scrollable category sidebar; a content column with loading and error messages, a lazy grid and
 * a daily-source panel; and a scrollable preview pane with an image or placeholder and the
 * selected entry's details. All state lives in MutableState fields supplied by the caller, and
 * click handlers are remembered objects that capture those states. Each node opened with
 * startReusableNode must be closed by end(true), innermost first, and each startReplaceGroup by
 * end(false).
 */
package app.halo.wallpaper;

import base.Unit;
import collections.CollectionOpsKt;
import collections.Iterables;
import app.settings.continuation.CoroutineScope;
import core.NoWhenBranchException;
import app.frost.DialogFrostUtils;
import effects.RetryHandler;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.ColorUtils;
import graphics.Colors;
import graphics.PreviewImage;
import graphics.RectShape;
import grid.LazyGridState;
import grid.VerticalGridCells;
import image.Images;
import island.KeyEventHandler;
import internal.InlineChecks;
import jvm.Intrinsics;
import layouts.Arrangements;
import layouts.BoxLayout;
import layouts.ColumnLayout;
import layouts.ColumnMeasurePolicy;
import layouts.PaddingValues;
import layouts.RowLayout;
import layouts.RowMeasurePolicy;
import layouts.SpacedArrangement;
import layouts.VerticalArrangement;
import lazy.LazyGrids;
import measure.ContentScales;
import measure.LayoutPolicy;
import nodes.CompositeKeys;
import app.wallpaper2.LoadState;
import app.wallpaper2.OnlineRotationManager;
import app.wallpaper2.WallpaperStore;
import res.Resources;
import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.EmptyComposeValue;
import runtime.LocalValueMap;
import app.aerial.media.MutableState;
import shape.Shapes;
import strings.StringUtils;
import style.ContentStyle;
import app.guard.ActionTask;
import text.Text;
import theme.AppColors;
import theme.AppTypography;
import typography.TextStyle;
import ui.Alignments;
import ui.ComposedModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.UiNode;
import uinode.UiNodeCompanion;
import app.wallpaper.ActionRunner;
import app.wallpaper.FlagStateProvider;
import app.wallpaper.LaunchActions;
import app.wallpaper.ScreensaverGraphicsLambda;
import widgets.Spacers;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Composable body held as a function object: invoke takes the Composer and the changed bitmask,
 * and the sixteen fields are the states and callbacks that the body reads or hands to remembered
 * actions.
 */
public final class HomeContent implements Function2 {
    /**
     * Used by the option row, the daily panel's RetryHandler and the LaunchActions. It is also
     * passed to composer.changed, so a new instance rebuilds those two remembered actions.
     */
    public final Function0 onRetry;
    /**
     * Holds the current category string. An empty string marks the refresh card as selected, and a
     * category card is selected when its name equals this value.
     */
    public final MutableState queryState;
    public final CoroutineScope navigator;
    /**
     * Shared by the lazy grid and by every remembered action. A change here rebuilds the refresh,
     * category and grid-content objects.
     */
    public final LazyGridState listState;
    /**
     * Holds the selected entry or null. Null hides the details block and picks the first
     * placeholder text in the preview box.
     */
    public final MutableState selectedState;
    /**
     * List of entries whose category strings feed the sidebar.
     */
    public final MutableState itemsState;
    public final List tabs;
    public final MutableState loadingState;
    public final MutableState errorState;
    /**
     * Not read directly here; it is only captured by the retry action, which is created once.
     */
    public final MutableState countState;
    /**
     * When this holds a non-null value, the show/hide card is added to the details block.
     */
    public final MutableState selectionState;
    public final ContentStyle shape;
    public final MutableState dialogState;
    /**
     * Holds the preview image or null, and is also captured by the grid content lambda.
     */
    public final MutableState hintState;
    public final MutableState favoriteState;
    public final MutableState expandedState;

    /**
     * Stores the references unchanged. invoke calls getValue on queryState, itemsState,
     * loadingState, errorState, selectedState, selectionState, hintState, favoriteState and
     * expandedState, so none of these may be null.
     */
    public HomeContent(Function0 onRetry, MutableState queryState, CoroutineScope navigator,
        LazyGridState listState, MutableState selectedState, MutableState itemsState, List tabs,
        MutableState loadingState, MutableState errorState, MutableState countState, MutableState selectionState,
        ContentStyle shape, MutableState dialogState, MutableState hintState, MutableState favoriteState,
        MutableState expandedState) {
        this.onRetry = onRetry;
        this.queryState = queryState;
        this.navigator = navigator;
        this.listState = listState;
        this.selectedState = selectedState;
        this.itemsState = itemsState;
        this.tabs = tabs;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.countState = countState;
        this.selectionState = selectionState;
        this.shape = shape;
        this.dialogState = dialogState;
        this.hintState = hintState;
        this.favoriteState = favoriteState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        HorizontalAlignment start = Alignments.start;
        // Passes bit 0 of changed and whether the low two bits differ from 2. For example, changed
        // = 2 gives (0, false) and changed = 1 gives (1, true). A false result skips the whole
        // body through skipToGroupEnd.
        boolean shouldRender = composer.shouldExecute(changed & 1, (changed & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            // The header is emitted before the root column, as a sibling of it rather than a
            // child.
            HomeScreens.header(0, composer);
            Modifier rootModifier = androidx.compose.foundation.layout.a_2.m(
                DialogFrostUtils.frostModifier(androidx.compose.foundation.layout.a_2.c, 0), 28, 22);
            ColumnMeasurePolicy rootPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, composer, 0);
            long rootKey = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR-ing its high and low halves. For
            // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int rootHash = (int) (rootKey ^ rootKey >>> 32);
            LocalValueMap rootLocals = composer.currentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifier.materialize(composer, rootModifier);
            UiNode.companion.getClass();
            NodeFactory constructor = UiNodeCompanion.constructor;
            // While inserting, a new node is created from the factory. On recomposition the
            // existing node in the slot is reused, and the setters below then update only the
            // values that changed.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            ComposeUpdater.set(composer, rootPolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.setCompositionLocals;
            ComposeUpdater.set(composer, rootLocals, setLocals);
            NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered hash differs, so
            // an unchanged node skips the update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                CompositeKeys.updateHash(rootHash, composer, rootHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            ComposeUpdater.set(composer, rootMaterialized, setModifier);
            Function0 onRetry = this.onRetry;
            HomeScreens.twoLineOptionRow(2131492888, 2131492894, onRetry, composer, 0);
            float largeGap = 12;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, largeGap));
            MutableState queryState = this.queryState;
            HomeScreens.infoBanner(false, (String) queryState.getValue(), composer, 6);
            OnlineRotationManager rotationManager = OnlineRotationManager.INSTANCE;
            // The ordinal selects the status text below, so this mapping depends on the order of
            // LoadState's constants.
            int ordinal = ((LoadState) OnlineRotationManager.state.getValue()).ordinal();
            // stays null unless the preview image was drawn
            Unit imageShown = null;
            Integer statusText;
            // Ordinal 0 gives no status line, and ordinals 1, 2 and 3 each pick their own string
            // resource. Any other ordinal throws NoWhenBranchException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchException(0);
                        }
                        statusText = 2131493460;
                    } else {
                        statusText = 2131493465;
                    }
                } else {
                    statusText = 2131493466;
                }
            } else {
                statusText = null;
            }
            if (statusText != null) {
                // The shown and absent cases use different group keys, so switching between them
                // replaces the group's content. Both cases are closed by the end(false) below.
                composer.startReplaceGroup(831419491);
                Text.text(Resources.stringResource(statusText, composer), null,
                        TextStyle.copy(AppTypography.body, AppColors.secondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 1018);
            } else {
                composer.startReplaceGroup(-103196325);
            }
            composer.end(false);
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, 10));
            double weight = 1.0F;
            // Same positivity rule as a layout weight: the weight must be greater than zero before
            // a LayoutWeightElement is built with it.
            if (!(weight > 0.0)) {
                InlineChecks.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set to true lets the three-pane row take the root column's
            // remaining height after the rows above it.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0F, true), 1.0F);
            float mediumGap = 14;
            // mediumGap (14) spaces the sidebar, content and preview panes apart. The same value
            // later sets the sidebar's rounded shape and is passed into the preview pane's chain.
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(mediumGap), Alignments.top, composer, 6);
            long rowKey = composer.compoundKeyHash;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, rowLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                CompositeKeys.updateHash(rowHash, composer, rowHash, setKeyHash);
            }
            ComposeUpdater.set(composer, rowMaterialized, setModifier);
            Modifier sideWidth = androidx.compose.foundation.layout.a_2.t(modifier, 125);
            FillElement fill = androidx.compose.foundation.layout.a_2.b;
            Modifier sideClipped = androidx.compose.ui.graphics.a_2.b(sideWidth.then(fill), Shapes.rounded(mediumGap), 518143);
            long sideColor = ColorUtils.color(4280035906L);
            RectShape rectangle = ColorUtils.rectangle;
            // The sidebar gets its own remembered scroll state, so its scroll position stays
            // separate from the preview pane's.
            Modifier sideScrolled = Resources.verticalScroll(androidx.compose.foundation.a_2.a(sideClipped, sideColor, rectangle), Resources.rememberScrollState(composer));
            float smallPadding = 7;
            Modifier sideModifier = androidx.compose.foundation.layout.a_2.l(sideScrolled, smallPadding);
            float smallGap = 5;
            // smallGap (5) spaces the sidebar cards and is later reused as the grid padding.
            ColumnMeasurePolicy sidePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(smallGap), start, composer, 6);
            long sideKey = composer.compoundKeyHash;
            int sideHash = (int) (sideKey ^ sideKey >>> 32);
            LocalValueMap sideLocals = composer.currentCompositionLocalMap();
            Modifier sideMaterialized = ComposedModifier.materialize(composer, sideModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, sidePolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, sideLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), sideHash)) {
                CompositeKeys.updateHash(sideHash, composer, sideHash, setKeyHash);
            }
            ComposeUpdater.set(composer, sideMaterialized, setModifier);
            String refreshLabel = Resources.stringResource(2131492880, composer);
            // The refresh card shows as selected while no category is chosen, that is, while the
            // query is empty.
            boolean queryEmpty = ((String) queryState.getValue()).length() == 0;
            CoroutineScope navigator = this.navigator;
            boolean navigatorChanged = composer.changedInstance(navigator);
            LazyGridState listState = this.listState;
            // The non-short-circuit | makes both changed checks run on every pass. Each check
            // records its value in the slot table, and skipping one would shift the remembered
            // slots that follow.
            boolean refreshChanged = navigatorChanged | composer.changed(listState);
            Object refreshAction = composer.rememberedValue();
            MutableState selectedState = this.selectedState;
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            // EMPTY marks a slot that has never been filled, so the action is built on first
            // composition and again whenever navigator or listState changes.
            if (refreshChanged || refreshAction == empty) {
                refreshAction = new ActionTask(navigator, queryState, selectedState, listState, 7);
                composer.updateRememberedValue(refreshAction);
            }
            HomeScreens.toggleCard(refreshLabel, queryEmpty, (Function0) refreshAction, composer, 0);
            // Wrapping the loop in a group lets the number of category cards change between
            // compositions without disturbing the slots after it.
            composer.startReplaceGroup(480251752);
            Iterable entries = (List) this.itemsState.getValue();
            // Sized from the entry count when it is known, otherwise from the default of 10.
            ArrayList categories = new ArrayList<>(Iterables.collectionSizeOrDefault(entries, 10));
            for (BingEntry entry : (Iterable<BingEntry>) entries) {
                categories.add(entry.category);
            }
            ArrayList nonBlank = new ArrayList<>();
            int size = categories.size();
            int index = 0;
            while (index < size) {
                Object candidate = categories.get(index);
                index++;
                // Blank categories are dropped so that no empty card appears.
                if (!StringUtils.isBlank((String) candidate)) {
                    nonBlank.add(candidate);
                }
            }
            // Deduplicates and then sorts. For example, categories ["b", "", "a", "b"] give
            // nonBlank ["b", "a", "b"], then distinct ["b", "a"], then sorted ["a", "b"].
            for (String category : (List<String>) CollectionOpsKt.sorted(CollectionOpsKt.distinct(nonBlank))) {
                boolean selected = Intrinsics.areEqual(category, (String) queryState.getValue());
                // Each iteration reads its own remembered slot in order, so every card keeps an
                // action keyed on its own category, the navigator and listState.
                boolean categoryChanged = composer.changed(category) | composer.changedInstance(navigator) | composer.changed(listState);
                Object selectAction = composer.rememberedValue();
                if (categoryChanged || selectAction == empty) {
                    selectAction = new ActionRunner(category, navigator, queryState, selectedState, listState, 5);
                    composer.updateRememberedValue(selectAction);
                }
                HomeScreens.toggleCard(category, selected, (Function0) selectAction, composer, 0);
            }
            composer.end(false);
            // Closes the sidebar node opened above. The row stays open for the next two panes.
            composer.end(true);
            if (!(weight > 0.0)) {
                InlineChecks.fail("invalid weight; must be greater than zero");
            }
            // The content column takes the row's remaining width between the sidebar and the
            // preview pane.
            Modifier contentModifier = new LayoutWeightElement(1.0F, true).then(fill);
            VerticalArrangement top = Arrangements.top;
            ColumnMeasurePolicy contentPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            long contentKey = composer.compoundKeyHash;
            int contentHash = (int) (contentKey ^ contentKey >>> 32);
            LocalValueMap contentLocals = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifier.materialize(composer, contentModifier);
            UiNode.companion.getClass();
            NodeFactory contentConstructor = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(contentConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter contentSetMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            ComposeUpdater.set(composer, contentPolicy, contentSetMeasurePolicy);
            NodeSetter contentSetLocals = UiNodeCompanion.setCompositionLocals;
            ComposeUpdater.set(composer, contentLocals, contentSetLocals);
            NodeSetter contentSetKeyHash = UiNodeCompanion.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                CompositeKeys.updateHash(contentHash, composer, contentHash, contentSetKeyHash);
            }
            NodeSetter contentSetModifier = UiNodeCompanion.setModifier;
            ComposeUpdater.set(composer, contentMaterialized, contentSetModifier);
            // Each branch gets its own group key, so the loading text can appear and disappear
            // cleanly. The error block below follows the same pattern.
            if ((Boolean) this.loadingState.getValue()) {
                composer.startReplaceGroup(-730457058);
                Text.text(Resources.stringResource(2131492889, composer), null, AppTypography.body, null, 0, false, 0, 0, composer, 0, 1018);
            } else {
                composer.startReplaceGroup(-1277817622);
            }
            composer.end(false);
            if ((Boolean) this.errorState.getValue()) {
                composer.startReplaceGroup(-1169226978);
                Text.text(Resources.stringResource(2131492887, composer), null, AppTypography.body, null, 0, false, 0, 0, composer, 0, 1018);
                String retryLabel = Resources.stringResource(2131492891, composer);
                Object retryAction = composer.rememberedValue();
                // Keyed on nothing, so the retry action is built once and keeps the countState
                // from its first composition.
                if (retryAction == empty) {
                    retryAction = new FlagStateProvider(this.countState, 16);
                    composer.updateRememberedValue(retryAction);
                }
                HomeScreens.showTitledPanel(retryLabel, false, null, null, false, false, false, null, null, null, false, (Function0) retryAction, composer, 48, 384,
                        4092);
            } else {
                composer.startReplaceGroup(-1277817622);
            }
            composer.end(false);
            VerticalGridCells cells = new VerticalGridCells();
            if (!(weight > 0.0)) {
                InlineChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier gridModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0F, true), 1.0F);
            float gridGap = 8;
            SpacedArrangement horizontalSpacing = Arrangements.spacedBy(gridGap);
            SpacedArrangement verticalSpacing = Arrangements.spacedBy(gridGap);
            float gridPadding = smallGap;
            PaddingValues padding = new PaddingValues(gridPadding, gridPadding, gridPadding, gridPadding);
            List tabs = this.tabs;
            // The grid's item lambda is rebuilt only when the tabs instance or listState changes.
            // Its other captured states are assumed to stay the same objects.
            boolean tabsChanged = composer.changedInstance(tabs) | composer.changed(listState);
            Object gridContent = composer.rememberedValue();
            MutableState selectionState = this.selectionState;
            ContentStyle shape = this.shape;
            MutableState dialogState = this.dialogState;
            MutableState hintState = this.hintState;
            if (tabsChanged || gridContent == empty) {
                gridContent = new ScreensaverGraphicsLambda(tabs, selectedState, selectionState, shape, listState, dialogState, hintState);
                composer.updateRememberedValue(gridContent);
            }
            // The grid shares listState with the remembered actions above, which receive it when
            // they are built.
            LazyGrids.verticalGrid(cells, gridModifier, listState, padding, verticalSpacing, horizontalSpacing, null, false, null, (Function1) gridContent, composer, 1772544, 912);
            // Uses gridPadding (5) as the gap before the daily panel.
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, gridPadding));
            String dailyLabel = Resources.stringResource(2131493689, composer);
            WallpaperStore store = WallpaperStore.INSTANCE;
            // The daily panel is marked selected when the store's current source equals
            // "daily:latest". The source is read directly during composition.
            boolean dailySelected = Intrinsics.areEqual(WallpaperStore.currentSource(), "daily:latest");
            // The daily action is rebuilt only when onRetry changes.
            boolean retryChanged = composer.changed(onRetry);
            Object dailyAction = composer.rememberedValue();
            if (retryChanged || dailyAction == empty) {
                dailyAction = new RetryHandler(onRetry, 5);
                composer.updateRememberedValue(dailyAction);
            }
            HomeScreens.showTitledPanel(dailyLabel, dailySelected, null, null, false, false, true, null, null, null, false, (Function0) dailyAction, composer, 1572864, 0, 4028);
            // Closes the content column. Only the row and the root column remain open.
            composer.end(true);
            // The preview pane's chain mirrors the sidebar's: a rounded 18 shape, its own color,
            // its own remembered scroll state, and mediumGap passed last.
            Modifier previewModifier = androidx.compose.foundation.layout.a_2.l(Resources.verticalScroll(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.t(modifier,
                    320).then(fill), Shapes.rounded(18), 518143), ColorUtils.color(4280299079L), rectangle), Resources.rememberScrollState(composer)), mediumGap);
            ColumnMeasurePolicy previewPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            long previewKey = composer.compoundKeyHash;
            int previewHash = (int) (previewKey ^ previewKey >>> 32);
            LocalValueMap previewLocals = composer.currentCompositionLocalMap();
            Modifier previewMaterialized = ComposedModifier.materialize(composer, previewModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(contentConstructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, previewPolicy, contentSetMeasurePolicy);
            ComposeUpdater.set(composer, previewLocals, contentSetLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), previewHash)) {
                CompositeKeys.updateHash(previewHash, composer, previewHash, contentSetKeyHash);
            }
            ComposeUpdater.set(composer, previewMaterialized, contentSetModifier);
            // The image frame uses a black background and a rounded shape sized by largeGap (12).
            Modifier imageFrame = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(modifier,
                    1.0F), 1.7777778F), Shapes.rounded(largeGap), 518143), Colors.black, rectangle);
            // The box centers its single child. The false argument is passed through unchanged to
            // BoxLayout.measurePolicy.
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            long boxKey = composer.compoundKeyHash;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            LocalValueMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifier.materialize(composer, imageFrame);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(contentConstructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxPolicy, contentSetMeasurePolicy);
            ComposeUpdater.set(composer, boxLocals, contentSetLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                CompositeKeys.updateHash(boxHash, composer, boxHash, contentSetKeyHash);
            }
            ComposeUpdater.set(composer, boxMaterialized, contentSetModifier);
            PreviewImage previewImage = (PreviewImage) hintState.getValue();
            // The two branch keys differ by one. imageShown becomes unit only in the drawn branch,
            // and that decides whether the placeholder text follows.
            if (previewImage == null) {
                composer.startReplaceGroup(-1271565070);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1271565069);
                Images.image(previewImage, null, androidx.compose.foundation.layout.a_2.c, ContentScales.crop, composer, 25008, 232);
                composer.end(false);
                imageShown = unit;
            }
            MutableState favoriteState = this.favoriteState;
            if (imageShown == null) {
                composer.startReplaceGroup(-1010845890);
                // With no selected entry, the first resource is shown. Otherwise favoriteState
                // picks 2131492887 or 2131492889, the same resources as the error and loading
                // messages above.
                Text.text(Resources.stringResource((BingEntry) selectedState.getValue() == null ? 2131492893
                        : ((Boolean) favoriteState.getValue()).booleanValue() ? 2131492887 : 2131492889, composer), null, AppTypography.body, null,
                        0, false, 0, 0, composer, 0, 1018);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1010849579);
                composer.end(false);
            }
            // Closes the image box and returns to the preview column.
            composer.end(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, 9));
            // Read again here because the details block depends on the entry itself, not just on
            // the image.
            BingEntry selectedEntry = (BingEntry) selectedState.getValue();
            if (selectedEntry == null) {
                composer.startReplaceGroup(-216883547);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-216883546);
                Text.text(selectedEntry.title, null, AppTypography.title, null, 2, false, 2, 0, composer, 1597440, 938);
                Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, 3));
                composer.startReplaceGroup(-561180879);
                String copyright = selectedEntry.copyright;
                String copyrightText = StringUtils.isBlank(copyright) ? Resources.stringResource(2131492885, composer) : copyright;
                composer.end(false);
                TextStyle bodyStyle = AppTypography.body;
                long secondary = AppColors.secondary;
                Text.text(copyrightText, null, TextStyle.copy(bodyStyle, secondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer,
                        0, 1018);
                // The extra line appears only while favoriteState is true.
                if ((Boolean) favoriteState.getValue()) {
                    composer.startReplaceGroup(419364564);
                    Text.text(Resources.stringResource(2131492886, composer), null, bodyStyle, null, 0, false, 0, 0, composer, 0, 1018);
                } else {
                    composer.startReplaceGroup(3539260);
                }
                composer.end(false);
                Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, gridGap));
                BingOriginal original = (BingOriginal) selectionState.getValue();
                // The show/hide card needs this value, because LaunchActions captures it as
                // original.
                if (original != null) {
                    composer.startReplaceGroup(419373528);
                    MutableState expandedState = this.expandedState;
                    // The label follows expandedState, and collapsed is passed as its inverse to
                    // the card.
                    String toggleLabel = Resources.stringResource(((Boolean) expandedState.getValue()).booleanValue() ? 2131492882 : 2131492881, composer);
                    boolean collapsed = !(Boolean) expandedState.getValue();
                    Object dialogAction = composer.rememberedValue();
                    // Keyed on nothing, so the dialog handler is built once around dialogState.
                    if (dialogAction == empty) {
                        dialogAction = new KeyEventHandler(2, dialogState);
                        composer.updateRememberedValue(dialogAction);
                    }
                    Function1 onDialog = (Function1) dialogAction;
                    // The launch action is rebuilt when navigator, original, the selected entry or
                    // onRetry changes. The | again keeps every check running.
                    boolean launchChanged = composer.changedInstance(navigator) | composer.changed(original) | composer.changed(selectedEntry) | composer.changed(onRetry);
                    Object launchAction = composer.rememberedValue();
                    if (launchChanged || launchAction == empty) {
                        launchAction = new LaunchActions(navigator, expandedState, favoriteState, selectedEntry, onRetry, original, queryState);
                        composer.updateRememberedValue(launchAction);
                    }
                    HomeScreens.labeledCard(toggleLabel, shape, collapsed, onDialog, (Function0) launchAction, composer, 48, 0);
                } else {
                    composer.startReplaceGroup(3539260);
                }
                composer.end(false);
                Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, smallPadding));
                Text.text(Resources.stringResource(2131492883, composer), null, TextStyle.copy(bodyStyle, secondary, 0L, null, null, 0L, null, 0, 0L, 16777214),
                        null, 0, false, 0, 0, composer, 0, 1018);
                // Closes the replace group of the selected-entry branch.
                composer.end(false);
            }
            // The three end(true) calls close, in order, the preview column, the three-pane row
            // and the root column.
            composer.end(true);
            composer.end(true);
            composer.end(true);
            return unit;
        }
        // A skipped pass leaves the previous output in place without reading any state.
        composer.skipToGroupEnd();
        return unit;
    }
}
