/*
 * Builds the settings panels of a home-screen app in Jetpack Compose, with every composable
 * written out as raw composer calls. Each composable opens a restart group, folds its arguments
 * into change bits (mostly three bits per parameter), skips its body when every slot reads
 * unchanged, and registers a restart lambda so the runtime can recompose it alone. SettingsPage
 * picks a page of rows by number. Most rows are ChoiceGroup calls that read a value from
 * AppSettings, write it back through a remembered updater, and open an option dialog from a
 * TextCard. IslandSettingsContent hosts the whole panel and keeps its last flag and page alive
 * while it fades out. Shared state is the static block's option lists, dimensions and focus local,
 * plus a lock-guarded preview cache with a size-capped HTTPS download and a downsampling decoder.
 */
package app.player;

import static app.player.SettingsPaneKt.SettingsPane;
import app.wallpaper.StateUpdater;
import app.wallpaper.ComposableContentLambda;
import app.wallpaper.RowContentLambda;
import android.content.Context;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.aerial.uhd.BackdropAction;
import app.check.Preconditions;
import app.common.ArrayUtils;
import app.common.MapFactory;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.support.Failures;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import app.drawing.DrawScopeKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import x0.M_2;
import app.font.IconType;
import app.font.TextStyles;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import app.orchard.tv.ui.wallpaper.BringIntoViewKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.settings.screen.SettingsScreenContentKt;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import kotlin.Pair;
import app.ui.ComposableInvoker;
import app.ui.MultiActionLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import app.update2.DeviceHelper;
import app.update2.UpdateManager;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.RotationScheduler;
import app.wallpaper2.ScreensaverOption;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import overlay.DispatchLambda;
import app.compose.RuntimeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import app.compose.util.CompositeKeys;
import app.aerial.uhd.ComposeLambda;
import app.font.GlyphIconsKt;
import androidx.compose.ui.graphics.ColorKt;
import app.res.DrawableRenderer;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.shape.Shapes;
import app.text.StringUtils;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.modifier.Closer;
import app.util.SystemUtilsKt;
import kotlin.enums.EnumEntries;
import java.util.Iterator;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import common.CommonUi;
import components.KidsContent;
import app.wallpaper.PresetContentFactory;
import app.coroutines.SettingAction;
import components.StateResetter;
import app.wallpaper.UiCallback;
import helpers.ListHelpers;
import app.ui.IslandSettings;
import java.util.ArrayList;
import lambdas.ComposableLambdas;
import app.launcher.Category;
import app.family.AppSettings;
import app.family.KidsMode;
import app.family.EffectsMode;
import app.family.ClockHours;
import app.family.UiSounds;
import app.family.FocusStyle;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;
import runtime.EffectBlock;
import runtime.RuntimeHelpers;
import app.weather.WeatherDisplay;
import aerial.sources.CompactMode;
import updater.CompositeKeyHashes;
import util.CompositionUtil;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.ImageBitmap;
import app.halo.ui.FilterSelector;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;
import aerial.sources.TlsConnector;
import app.aerial.uhd.PressableKt;
import app.launcher.FlagPage;
import app.launcher.SettingsPage;
import app.preview.UiActionTask;
import app.theme.Easings;
import app.ui.DeferredAction;
import app.ui.FocusPropertiesLambda;
import app.ui.RecomposeBlock;
import app.wallpaper.ActionTask;
import app.wallpaper.PickerFocusEffect;
import app.wallpaper.StateAccessor;
import app.launcher.Tab;
import app.weather.WeatherLoader;
import android.graphics.Bitmap;
import app.orchard.tv.R;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.UUID;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import app.coroutines.SettingAction;
import androidx.compose.ui.window.DialogProperties;
import app.draw.LazyFactory;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import app.graphics.ColorValue;
import app.keys.DrawStateRestorer;
import app.layout.ColumnLayout;
import app.layout.RowLayout;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import app.restart.ComposableRestart;
import app.wallpaper2.AerialPhoneLink;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.DecoderCapabilities;
import app.compose.ComposeHelpers;
import app.compose.EntryLoadEffect;
import app.ui.DelegatingTask;
import app.ui.UiLambda;
import app.wallpaper.ClickCallbackLambda;
import app.wallpaper.DefaultFilterLambda;
import app.wallpaper.DownloadRequest;
import app.wallpaper.TypefaceLoader;
import collections.CollectionOps;
import kotlin.collections.EmptyList;
import helpers.RememberHelpers;
import android.util.LruCache;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import app.compose.draw.Drawing;
import app.compose.layout.BoxLayout;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import app.compose.node.CompositeKeyHashUpdater;
import app.compose.shape.RoundedShapes;
import androidx.compose.ui.BiasAlignment;
import app.family.DesktopShortcut;
import app.font.SliderColorsDefaults;
import androidx.compose.ui.graphics.Shape;
import app.halo.ui.DeferredContent;
import app.ui.ComposableBlock;
import app.ui.RenderBlock;
import app.ui.TextButtonBlock;
import app.common.LazyInitializer;
import androidx.compose.ui.window.DialogWindowProvider;
import android.content.SharedPreferences;
import components.FocusChangeLambda;
import dialogs.CloseDialogLambda;
import picker.PickerDialogRestart;
import saver.LoadItemsLambda;
import app.wallpaper.SelectionLambda;
import app.wallpaper2.WallpaperKind;
import app.wallpaper2.Wallpaper;
import app.ui.BooleanDispatch;
import app.aerial.uhd.DialogStyles;
import app.halo.ui.ScreenContent2;
import app.halo.ui.SliderThumbDrawer;
import app.layout.Spacers;
import app.preview.HomeLauncherTask;
import app.wallpaper.ComposableUpdater;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import kotlin.text.Charsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;
import kotlin.Result;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

/**
 * Static holder that nothing instantiates. The static block fills every field except itemHeight
 * before any composable here reads them. Many fields are second names for one object: lists and
 * composition locals share the instance, and floats copy the number.
 */
public abstract class SettingsScreenKt {
    /**
     * Composition local whose default factory returns null, so a reader with no provider above it
     * gets null. LocalFormState is this same object, and every reader casts the value to
     * FocusRequester, so the shared focus target is null unless a parent provides one.
     */
    public static final ProvidableCompositionLocal SettingsLocal;
    /**
     * Two (Boolean, label resource) pairs with TRUE first. booleanOptions and options point at
     * this list, so every on/off ChoiceGroup and each OptionGroup row uses it, and OptionGroup
     * lays out its buttons in this order.
     */
    public static final List CategoryBingIcons;
    /**
     * Base width, copied into maxWidth, firstSize and HeaderWidth. ChoiceGroup's category column
     * is sized from the maxWidth copy, 208.
     */
    public static final float PanelWidth;
    public static final float BigCardHeight;
    public static final float BigTextWidth;
    public static final float IconSize;
    public static final float HeaderHeight;
    public static final float IconHeight;
    public static final float StickyButtonHeight;
    /**
     * The value 42 is reused by cornerRadius, buttonHeight2, eighthSize and labelRowHeight, so
     * changing it here does not change those copies, which were taken once in the static block.
     */
    public static final float BigIconSize;
    public static final float ItemWidth;
    /**
     * Twelve title resources, indexed by category number 0 to 11 and read through
     * autoSyncAfterEveryActionIds. Entry 11 is the same resource id as the Elders row in the
     * category ChoiceGroup, and that id is the one SettingsRow treats as its special item.
     */
    public static final List StickyButtonWeights;
    /**
     * Eleven icons, indexed by category number 0 to 10 and read through haloFeatures.
     * CategoryOrder never goes above 10, so the category loop always stays inside this list.
     */
    public static final List RevertActions;
    /**
     * Map from category number to label resource for ten numbers: the nine in CategoryOrder plus
     * 11. categoryLabels is the same map.
     */
    public static final Object CategoryLabelResId;
    /**
     * Order of the category rows that the category ChoiceGroup walks through categoryIndices: 10
     * first, then 0, 1, 2, 4, 5, 9, 8, 7. Numbers 3 and 6 never get a row, and 11 is drawn
     * separately as the Elders row.
     */
    public static final List CategoryOrder;
    public static final List BingConfigLabels;
    public static final List DefaultTokenCosts;
    /**
     * Semaphore with three permits and none taken at start. stateFlow and holder are the same
     * instance, so permits taken under any of the three names count against the one limit of
     * three.
     */
    public static final Semaphore LoadPermits;
    /**
     * Process-wide scope with its own parentless Job on the Default dispatcher; backgroundScope is
     * the same scope. Nothing in this class cancels it, so work launched in it is not tied to any
     * composition's lifetime.
     */
    public static final CoroutineScope GSettingsLogicScope;
    public static final float CompactHeight;
    /**
     * A bare Object used only for its identity. stateLock, noValue, cacheLock and marker all refer
     * to this one instance. Synchronizing on cacheLock, as loadCachedPreview does, therefore takes
     * the same monitor as any code that locks stateLock or marker.
     */
    public static final Object SettingsPlaceholder;
    /**
     * The only field with an inline initializer; it does not depend on the static block.
     */
    public static final float itemHeight = 48;
    /**
     * Focus target shared down the tree. Rows read it with consume and build focus-properties
     * lambdas from it; with no provider it is null.
     */
    public static final ProvidableCompositionLocal LocalFormState;
    public static final List booleanOptions;
    public static final float itemSpacing;
    public static final float sectionSpacing;
    public static final float rowPadding;
    public static final float horizontalPadding;
    public static final float verticalPadding;
    public static final float iconSize;
    public static final float cornerRadius;
    public static final float borderWidth;
    public static final List sizeOptions;
    public static final Object stateLock;
    public static final List positionOptions;
    public static final Object defaultPreset;
    public static final Object noValue;
    public static final float iconSize2;
    public static final float maxWidth;
    /**
     * Same list as StickyButtonWeights. The category ChoiceGroup indexes it by category number to
     * get each row's title.
     */
    public static final List autoSyncAfterEveryActionIds;
    public static final List haloFeatures;
    /**
     * Same list as CategoryOrder, walked in order by the category ChoiceGroup.
     */
    public static final List categoryIndices;
    /**
     * Monitor held for the whole of loadCachedPreview. It is the SettingsPlaceholder object, so it
     * is shared with the other aliases of that object.
     */
    public static final Object cacheLock;
    public static final List options;
    public static final float cellSize;
    public static final float buttonHeight;
    public static final float buttonHeight2;
    public static final float iconPadding;
    public static final Object categoryLabels;
    public static final float defaultSpacing;
    public static final List defaultCategories;
    public static final Semaphore stateFlow;
    public static final float firstSize;
    public static final float secondSize;
    public static final float thirdSize;
    public static final float fourthSize;
    public static final float fifthSize;
    public static final float sixthSize;
    public static final float seventhSize;
    public static final float eighthSize;
    public static final List secondaryOptions;
    public static final Semaphore holder;
    public static final float ninthSize;
    public static final Object marker;
    public static final float rowHeight;
    public static final float largeRowHeight;
    public static final float HeaderWidth;
    public static final float ItemSpacing;
    public static final float CompactSpacing;
    public static final float DescriptionHeight;
    public static final float columnGap;
    public static final float outerPaddingStart;
    public static final float outerPaddingEnd;
    public static final float labelHeight;
    public static final float labelRowHeight;
    public static final CoroutineScope backgroundScope;
    /**
     * Static local defaulting to false. IslandSettingsContent reads it to shorten its fade-in and
     * fade-out to 1 ms when true.
     */
    public static final ProvidableCompositionLocal reducedMotionLocal;

    static {
        // A static local never tracks value changes for recomposition, so providing a different
        // FocusRequester recomposes the whole provided subtree, not only the readers.
        SettingsLocal = CompositionLocalKt.staticCompositionLocalOf(() -> null);
        // On/off value paired with its label resource
        CategoryBingIcons = ArrayUtils.listOf(new Pair[]{new Pair(Boolean.TRUE, 2131493687), new Pair(Boolean.FALSE, 2131493686)});
        PanelWidth = 208;
        BigCardHeight = 28;
        BigTextWidth = 12;
        IconSize = 45;
        HeaderHeight = 20;
        IconHeight = 61;
        StickyButtonHeight = 11;
        BigIconSize = 42;
        ItemWidth = 250;
        StickyButtonWeights = ArrayUtils.listOf(new Integer[]{2131493128, 2131493129, 2131493564, 2131493310, 2131493132, 2131493569, 2131493131, 2131493179, 2131493350, 2131493571, 2131493581, 2131493488});
        RevertActions = ArrayUtils.listOf(new IconType[]{IconType.HaloDesktopAppearance, IconType.HaloAppsDock, IconType.HaloClockWeather, IconType.HaloWallpaperScreensaver, IconType.HaloRemotePerformance, IconType.HaloChildMode, IconType.HaloPerformance, IconType.HaloAbout, IconType.HaloDynamicIsland, IconType.HaloElderMode, IconType.HaloScanSettings});
        // Category id to its label resource
        CategoryLabelResId = MapFactory.mapOf(new Pair(11, 2131493595), new Pair(10, 2131493593), new Pair(0, 2131493587), new Pair(1, 2131493588), new Pair(2, 2131493590), new Pair(4, 2131493596), new Pair(5, 2131493589), new Pair(9, 2131493591), new Pair(8, 2131493592), new Pair(7, 2131493585));
        // Nine category numbers. Everything that iterates this list (ChoiceGroup's rows) draws
        // them in exactly this sequence.
        CategoryOrder = ArrayUtils.listOf(new Integer[]{10, 0, 1, 2, 4, 5, 9, 8, 7});
        BingConfigLabels = ArrayUtils.listOf(new Integer[]{2131492905, 2131492902, 2131492903, 2131492904, 2131493459});
        DefaultTokenCosts = ArrayUtils.listOf(new IconType[]{IconType.HaloWallpaperScreensaver, IconType.Play, IconType.Screen, IconType.HaloSignalSource, IconType.HaloScanSettings});
        // Three permits total and zero already acquired; at most three holders at once across all
        // three names of this semaphore.
        LoadPermits = SemaphoreKt.Semaphore(3, 0);
        // Job(null) has no parent, so a failed or cancelled child of this scope does not reach any
        // outer job. The Default dispatcher runs launched work off the main thread.
        GSettingsLogicScope = CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null).plus(Dispatchers.getDefault()));
        CompactHeight = 33;
        SettingsPlaceholder = new Object();
        // From here on the fields are second names. The List, Map, Object, Semaphore and scope
        // fields share the instance created above; the float fields copy the number at this
        // moment.
        LocalFormState = SettingsLocal;
        booleanOptions = CategoryBingIcons;
        itemSpacing = 8;
        sectionSpacing = 16;
        rowPadding = 12;
        horizontalPadding = 16;
        verticalPadding = 7;
        iconSize = 14;
        // The corner radius is the number 42 copied from BigIconSize, not a live link to it.
        cornerRadius = BigIconSize;
        borderWidth = 1;
        sizeOptions = CollectionsKt.emptyList();
        stateLock = SettingsPlaceholder;
        positionOptions = CollectionsKt.emptyList();
        defaultPreset = null;
        noValue = SettingsPlaceholder;
        // iconSize2 is 20, copied from HeaderHeight. ChoiceGroup subtracts 10 from it to size the
        // gap under the Elders row, giving 10.
        iconSize2 = HeaderHeight;
        maxWidth = PanelWidth;
        autoSyncAfterEveryActionIds = StickyButtonWeights;
        haloFeatures = RevertActions;
        categoryIndices = CategoryOrder;
        cacheLock = SettingsPlaceholder;
        options = booleanOptions;
        cellSize = IconSize;
        buttonHeight = 36;
        buttonHeight2 = BigIconSize;
        iconPadding = 10;
        categoryLabels = CategoryLabelResId;
        defaultSpacing = 9;
        defaultCategories = CategoryOrder;
        stateFlow = LoadPermits;
        firstSize = PanelWidth;
        secondSize = BigCardHeight;
        thirdSize = BigTextWidth;
        fourthSize = IconSize;
        fifthSize = HeaderHeight;
        sixthSize = IconHeight;
        seventhSize = StickyButtonHeight;
        eighthSize = BigIconSize;
        secondaryOptions = DefaultTokenCosts;
        holder = LoadPermits;
        ninthSize = CompactHeight;
        marker = SettingsPlaceholder;
        rowHeight = IconSize;
        largeRowHeight = IconHeight;
        HeaderWidth = PanelWidth;
        ItemSpacing = BigTextWidth;
        CompactSpacing = HeaderHeight;
        DescriptionHeight = IconSize;
        columnGap = 16;
        outerPaddingStart = IconSize;
        outerPaddingEnd = IconSize;
        labelHeight = CompactHeight;
        labelRowHeight = BigIconSize;
        backgroundScope = GSettingsLogicScope;
        // Reduced motion is off unless a parent provides true.
        reducedMotionLocal = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);
    }

    /**
     * Shows the interval choices for one category. It takes videoMinutes from RotationScheduler
     * when z is true and bingMinutes otherwise, remembers a StateUpdater built from z and
     * category, and hands both to SettingsContainer. Flag bit 8 of i marks action as left to its
     * default.
     */
    public static final void SettingsCategory(int startRestartGroup, int i, Composer composer, FocusRequester callback, String category, Function0 action, boolean z) {
        composer.startRestartGroup(-1350255524);
        // Bit flags recording which parameters changed since the last composition
        int iG = (startRestartGroup & 48) == 0 ? (composer.changed(category) ? 32 : 16) | startRestartGroup : startRestartGroup;
        // When bit 8 of i is set, action's slot is filled with 3072, meaning static, and the
        // composer is not asked; action is then nulled inside the body.
        if ((i & 8) != 0) {
            iG |= 3072;
        } else {
            iG |= composer.changedInstance(action) ? 2048 : 1024;
        }
        // 1171 (0x493) picks bit 0 and the "changed" bit of the first four slots. The body is
        // skipped only when they read 1170, meaning every slot is known unchanged and no forced
        // run was requested.
        if (composer.shouldExecute((iG & 1171) != 1170, iG & 1)) {
            if ((i & 8) != 0) {
                action = null;
            }
            RotationScheduler rotationScheduler = RotationScheduler.INSTANCE;
            // Reads a state's int value during composition, so a change of the chosen minute count
            // recomposes this scope.
            int iH = z ? RotationScheduler.videoMinutes.getIntValue() : RotationScheduler.bingMinutes.getIntValue();
            // (iG & 112) == 32 holds exactly when category was reported changed, so the
            // StateUpdater is rebuilt only then or on first composition. A change of z alone keeps
            // the old updater.
            boolean z2 = (iG & 112) == 32;
            Object objP = composer.rememberedValue();
            if (z2 || objP == Composer.Companion.getEmpty()) {
                objP = new StateUpdater(z, category, 3);
                composer.updateRememberedValue(objP);
            }
            // (iG >> 3) & 896 moves action's change bits from 0x1c00 down to 0x380, the slot
            // SettingsContainer uses for action. 3072 marks the focus requester static. The
            // default mask 2 makes SettingsContainer replace the false passed here with its own
            // default, true.
            SettingsContainer(iH, false, action, callback, (Function1) objP, composer, ((iG >> 3) & 896) | 3072, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope read observable state. Otherwise
        // the lambda keeps every argument so the runtime can rerun this function alone on
        // invalidation.
        ScopeUpdateScope observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            observerHandleT.updateScope(new ComposableContentLambda(z, category, callback, action, startRestartGroup, i));
        }
    }

    /**
     * Lays out interval options in a wrapping row. BingOptionsContent gets index, z, the focus
     * requester, the change callback, the current LocalContext and action, and becomes the
     * FlowRow's remembered composable content. Default bits in i2: 2 sets z to true, 4 sets action
     * to null, 8 sets callback to null.
     */
    public static final void SettingsContainer(int index, boolean z, Function0 action, FocusRequester callback, Function1 function1, Composer composer, int i, int i2) {
        Function0 action2;
        FocusRequester callback2;
        composer.startRestartGroup(722004883);
        // index's slot: 4 when the composer reports a change, 2 when not, and the caller's own
        // bits are kept when it already filled the slot.
        int iG = (i & 6) == 0 ? (composer.changed(index) ? 4 : 2) | i : i;
        if ((i2 & 2) != 0) {
            iG |= 48;
        } else if ((i & 48) == 0) {
            iG |= composer.changed(z) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            iG |= 384;
            action2 = action;
        } else if ((i & 384) == 0) {
            action2 = action;
            iG |= composer.changedInstance(action2) ? 256 : 128;
        } else {
            action2 = action;
        }
        if ((i2 & 8) != 0) {
            iG |= 3072;
            callback2 = callback;
        } else if ((i & 3072) == 0) {
            callback2 = callback;
            iG |= composer.changed(callback2) ? 2048 : 1024;
        } else {
            callback2 = callback;
        }
        // function1 has no default bit and is always compared by instance unless the caller
        // already marked its slot.
        if ((i & 24576) == 0) {
            iG |= composer.changedInstance(function1) ? 16384 : 8192;
        }
        // 9363 (0x2493) picks bit 0 and the changed bit of all five slots. The body is skipped
        // only when the result is 9362, every slot unchanged.
        if (composer.shouldExecute((iG & 9363) != 9362, iG & 1)) {
            if ((i2 & 2) != 0) {
                z = true;
            }
            if ((i2 & 4) != 0) {
                action2 = null;
            }
            if ((i2 & 8) != 0) {
                callback2 = null;
            }
            // The Context is read at composition time, so if LocalContext changes, a new
            // BingOptionsContent is built on that pass.
            BingOptionsContent bingOptionsContent = new BingOptionsContent(index, z, callback2, function1, (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), action2);
            float fL = 8;
            // The content lambda is remembered under key -1732483890, so BingOptionsContent's
            // captured values are swapped in without recreating the lambda identity. 1573302 and
            // 56 are the changed and default masks for the FlowRow call.
            androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(Modifier.Companion, 1.0f), fL, fL), s.e_2.g(9), s.e_2.g(6), null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-1732483890, true, bingOptionsContent, composer, 54), composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            // The restart keeps the already resolved action2 and callback2 with the original
            // masks. A rerun resolves defaults the same way again.
            observerHandleT.updateScope(new BingPanelContent(index, z, action2, callback2, function1, i, i2));
        }
    }

    /**
     * Interval row for a count i. The summary is a formatted string with the count when i > 0,
     * else a fixed string. When z is true the row is a two-option ChoiceGroup that selects TRUE
     * exactly when the count is positive. Otherwise it is a TextCard whose click runs
     * EditDurationAction with context, iconRes, i and function12.
     */
    public static final void SettingsItem(int iconRes, int i, boolean z, Function1 function1, Function1 function12, Composer composer, int i2) {
        composer.startRestartGroup(590780434);
        int iG = (i2 & 6) == 0 ? (composer.changed(iconRes) ? 4 : 2) | i2 : i2;
        if ((i2 & 48) == 0) {
            iG |= composer.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            iG |= composer.changed(z) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            iG |= composer.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            iG |= composer.changedInstance(function12) ? 16384 : 8192;
        }
        if (composer.shouldExecute((iG & 9363) != 9362, iG & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String strB;
            // Example: i = 30 formats the count 30 into the summary; i = 0 or any negative value
            // takes the fixed-string branch.
            if (i > 0) {
                composer.startReplaceGroup(804320550);
                strB = StringResources_androidKt.stringResource(2131493205, new Object[]{Integer.valueOf(i)}, composer, 0);
                composer.endReplaceGroup();
            } else {
                strB = DrawScopeKt.groupedString(composer, 804322650, 2131493547, composer, false);
            }
            Object obj = Composer.Companion.getEmpty();
            // Each branch opens its own replace group key, so switching z between compositions
            // discards the other branch's remembered lambda instead of reusing it with the wrong
            // type.
            if (z) {
                composer.startReplaceGroup(804331740);
                // The TRUE option's label is the summary String, not a resource id. ChoiceGroup's
                // label lookup then uses toString for it and a string resource for the FALSE
                // option.
                List options = ArrayUtils.listOf(new Pair[]{new Pair(Boolean.FALSE, 2131493203), new Pair(Boolean.TRUE, strB)});
                Boolean hasCount = i > 0;
                int iconBits = iG & 14;
                // BackdropAction is rebuilt when context, iconRes (iconBits == 4), i ((iG & 112)
                // == 32) or function12 ((iG & 57344) == 16384) changed.
                boolean z2 = composer.changedInstance(context) | iconBits == 4 | (iG & 112) == 32 | (iG & 57344) == 16384;
                Object objP = composer.rememberedValue();
                if (z2 || objP == obj) {
                    BackdropAction backdropAction = new BackdropAction(function12, context, iconRes, i, 1);
                    composer.updateRememberedValue(backdropAction);
                    objP = backdropAction;
                }
                // iconBits keeps iconRes's slot. 48 marks the null fallback label static. (iG >>
                // 3) & 896 moves function1's bits from 0x1c00 to ChoiceGroup's onFocused slot
                // 0x380. Defaults 1984 (0x7C0) leave filter, focusRequester, parentFocus,
                // focusTarget and labelFor to ChoiceGroup.
                ChoiceGroup(iconRes, null, function1, options, hasCount, (Function1) objP, null, null, null, null, null, composer, iconBits | 48 | ((iG >> 3) & 896), 1984);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(804337402);
                String strR = StringResources_androidKt.stringResource(iconRes, composer, 0);
                // Same rebuild keys as the ChoiceGroup branch: context, iconRes, i and function12.
                boolean z2 = composer.changedInstance(context) | (iG & 14) == 4 | (iG & 112) == 32 | (iG & 57344) == 16384;
                Object objP = composer.rememberedValue();
                if (z2 || objP == obj) {
                    objP = new EditDurationAction(context, iconRes, i, function12);
                    composer.updateRememberedValue(objP);
                }
                // 384 marks the null focus requester static. Defaults 248 (0xF8) put modifier,
                // enabled, showStatus and showChevron back to Modifier, true, true and true,
                // overriding the false values passed.
                TextCard(strR, strB, null, null, false, false, false, (Function0) objP, composer, 384, 248);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            observerHandleT.updateScope(new ComposableInvoker(iconRes, i, z, function1, function12, i2));
        }
    }

    /**
     * The expanded media panel's option column (PanelBodyKt.MediaOptions): selected is the chosen
     * option, width the height the panel box gives it.
     */
    public static final void OptionsRow(int selected, boolean enabled, FocusRequester selectedFocus, FocusRequester focusAfter,
            float width, Function1 onSelect, Composer composer, int changed) {
        PanelBodyKt.MediaOptions(selected, enabled, selectedFocus, focusAfter, width, onSelect, composer, changed);
    }

    /**
     * The media sources section of the expanded panel (WallpaperScreen's picker pages other than 2).
     * Stand-in that draws nothing: the first commit's own section (ui/SettingsComposables) needs
     * MediaRepository, MediaKind, Components.Section, SourcesFocusEffect, SourcesSectionContent,
     * AddSourceDialog and SourceSetupDialog, which no file of this build holds.
     */
    public static final void SourcesSection(boolean showAll, Function0 onClose, boolean focused, boolean enabled,
            boolean visible, boolean playing, Composer composer, int changed) {
    }

    /**
     * Two settings panes stacked in a weighted column, then a caption showing the message either
     * pane reported. The ScrollState argument is both the scroll target of the weighted column and
     * the bring-into-view target. The caption is outside the weighted column, so it stays below
     * the scrolling part.
     */
    public static final void SplitSettingsRow(ScrollState bringIntoViewRequester, Modifier modifier, FocusRequester callback, Composer composer, int i) {
        composer.startRestartGroup(2074953470);
        // Both compared slots always ask the composer; the caller's bits in i are kept but never
        // short-circuit the check.
        int iF = i | (composer.changed(bringIntoViewRequester) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((iF & 147) != 146, iF & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AerialWallpaperState aerialWallpaperState = AerialWallpaperState.INSTANCE;
            ScreensaverOption screensaverOptionCurrentMode = AerialWallpaperState.INSTANCE.screensaverMode();
            // Both states are reset whenever the current mode changes
            boolean zD = composer.changed(screensaverOptionCurrentMode.ordinal());
            Object objP = composer.rememberedValue();
            Object observerHandle = Composer.Companion.getEmpty();
            // The state is recreated whenever the screensaver mode's ordinal changes, so a message
            // from the previous mode does not carry over.
            if (zD || objP == observerHandle) {
                objP = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(objP);
            }
            MutableState mutableState2 = (MutableState) objP;
            boolean zD2 = composer.changed(screensaverOptionCurrentMode.ordinal());
            Object objP2 = composer.rememberedValue();
            if (zD2 || objP2 == observerHandle) {
                objP2 = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(objP2);
            }
            MutableState mutableState22 = (MutableState) objP2;
            String str = (String) mutableState2.getValue();
            // The first pane's message wins; the second shows only while the first is null.
            // Example: first null and second "Saved" gives a caption of "Saved"; both null gives
            // no caption.
            String str2 = str == null ? (String) mutableState22.getValue() : str;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XORing its halves. The node's hash is
            // rewritten only on insert or when it differs from the remembered one.
            int iKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierB = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Every node is opened with startReusableNode and then either created (first insert)
            // or reused; the four updates that follow set measure policy, locals, key hash and
            // modifier in that fixed order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 nodeUpdater = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerKt.applyNodeUpdate(composer, policy, nodeUpdater);
            Function2 nodeUpdater2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerKt.applyNodeUpdate(composer, localMap, nodeUpdater2);
            Function2 nodeUpdateBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iKey)) {
                DeviceHelper.applyKeyHash(iKey, composer, iKey, nodeUpdateBlock);
            }
            Function2 nodeUpdater3 = ComposeUiNode.Companion.getSetModifier();
            ComposerKt.applyNodeUpdate(composer, modifierB, nodeUpdater3);
            // 1.0 is always greater than zero, so this check never throws; it guards the weight
            // passed to LayoutWeightElement below.
            if (!(1.0f > 0.0d)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives this inner column all height the caption leaves. The
            // scroll state is applied twice: once through the scroll helper and once through
            // bringIntoView.
            Modifier modifierA = BringIntoViewKt.bringIntoView(S0.e_2.f0(new LayoutWeightElement(1.0f, true), bringIntoViewRequester), bringIntoViewRequester);
            MeasurePolicy key = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            long keyHash2 = composer.getCompositeKeyHashCode();
            int iKey2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierInner = ComposedModifierKt.materializeModifier(composer, modifierA);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.applyNodeUpdate(composer, key, nodeUpdater);
            ComposerKt.applyNodeUpdate(composer, localMap2, nodeUpdater2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iKey2)) {
                DeviceHelper.applyKeyHash(iKey2, composer, iKey2, nodeUpdateBlock);
            }
            ComposerKt.applyNodeUpdate(composer, modifierInner, nodeUpdater3);
            // The report callback is rebuilt only when the state object is replaced, which happens
            // when the mode changes.
            boolean zF = composer.changed(mutableState2);
            Object objP3 = composer.rememberedValue();
            if (zF || objP3 == observerHandle) {
                objP3 = new StateSetter(mutableState2, 3);
                composer.updateRememberedValue(objP3);
            }
            // 3072 marks the content lambda static, and defaults 3 leave the first two parameters
            // to SettingsPane. The content is RowContentLambda with the current mode and the focus
            // requester, remembered under its own key.
            SettingsPane(null, (Function1) objP3, ComposableLambdaKt.rememberComposableLambda(-1378057714, true, new RowContentLambda(screensaverOptionCurrentMode, 2, callback), composer, 54), composer, 3072, 3);
            Modifier.Companion modifier2 = Modifier.Companion;
            // Fixed gap of 16 between the two panes.
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier2, 16));
            boolean zF2 = composer.changed(mutableState22);
            Object objP4 = composer.rememberedValue();
            if (zF2 || objP4 == observerHandle) {
                objP4 = new StateSetter(mutableState22, 4);
                composer.updateRememberedValue(objP4);
            }
            // The second pane's content comes from screensaverSettingsGroup for the current
            // Context, and its reports go to the second state through StateSetter tag 4.
            SettingsPane(null, (Function1) objP4, (kotlin.jvm.functions.Function4) SettingsScreenContentKt.screensaverSettingsGroup(context), composer, 3072, 3);
            // Closes the weighted column; the caption below belongs to the outer column.
            composer.endNode();
            // Distinct empty and filled group keys keep the slot table aligned when the caption
            // appears or disappears.
            if (str2 == null) {
                composer.startReplaceGroup(-1592606872);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1592606871);
                TextStyle style = M_2.a(TextStyles.caption, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214);
                DeviceHelper.text(str2, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(modifier2, 1.0f), 12, 7), style, null, 0, false, 0, 0, composer, 48, 248);
                composer.endReplaceGroup();
            }
            // Closes the outer column opened with the caller's modifier.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            observerHandleT.updateScope(new MultiActionLambda(i, 9, bringIntoViewRequester, modifier, callback));
        }
    }

    /**
     * A rounded row with a label taking 0.3 of its width and the content centered in the rest.
     * When onValueChange is given, the row tracks its own focus. While focused, it runs
     * SuspendStringCall built from onValueChange and value as an effect keyed by value, so the
     * focused row reports again whenever value changes.
     */
    public static final void labeledField(int label, String value, Function1 onValueChange, Function3 content, Composer $composer, int $changed) {
        $composer.startRestartGroup(184763010);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(label) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(value) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onValueChange) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the four slots; the row is skipped only when label, value,
        // onValueChange and content all read unchanged.
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            Modifier.Companion wrap = Modifier.Companion;
            Modifier focusModifier;
            // With no callback the focus tracking is left out entirely and the row uses the bare
            // Modifier.
            if (onValueChange != null) {
                $composer.startReplaceGroup(-1873064372);
                Object rememberedFocus = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The focus flag is remembered once at this call site and starts false.
                if (rememberedFocus == empty) {
                    rememberedFocus = RuntimeKt.mutableStateOf(Boolean.FALSE);
                    $composer.updateRememberedValue(rememberedFocus);
                }
                MutableState isFocused = (MutableState) rememberedFocus;
                if ((Boolean) isFocused.getValue()) {
                    $composer.startReplaceGroup(1463601669);
                    // The effect is rebuilt when onValueChange (slot 0x380 reads 256) or value
                    // (slot 0x70 reads 32) changed.
                    int invalid = (($dirty & 896) == 256 ? 1 : 0) | (($dirty & 112) == 32 ? 1 : 0);
                    Object effect = $composer.rememberedValue();
                    if (invalid != 0 || effect == empty) {
                        effect = new SuspendStringCall(onValueChange, value, null, 1);
                        $composer.updateRememberedValue(effect);
                    }
                    RuntimeKt.launchedEffect($composer, value, (Function2) effect);
                } else {
                    // A different group key when unfocused keeps the remembered effect out of the
                    // slot table until focus returns.
                    $composer.startReplaceGroup(-1971450560);
                }
                $composer.endReplaceGroup();
                Object focusCallback = $composer.rememberedValue();
                if (focusCallback == empty) {
                    // StateSetter tag 7 writes isFocused. It is remembered once because the state
                    // object it wraps never changes at this call site.
                    focusCallback = new StateSetter(isFocused, 7);
                    $composer.updateRememberedValue(focusCallback);
                }
                focusModifier = androidx.compose.ui.focus.a_2.c(wrap, (Function1) focusCallback);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1463605002);
                $composer.endReplaceGroup();
                focusModifier = wrap;
            }
            Modifier modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(wrap, 1.0F), 61,
                    0.0F, 2);
            int listSpacing = Arrangement.$stable;
            // Fixed translucent background colour given as a packed ARGB int, drawn with a rounded
            // shape of radius 10.
            long background = ColorKt.Color(-350018004);
            float spacing = 10;
            Modifier modifier2 = androidx.compose.foundation.a_2.a(modifier, background, Shapes.rounded(spacing));
            float verticalPadding = 7;
            // Padding of 17 at the start, 7 top and bottom and 12 at the end. The focus modifier
            // is appended last, so focus reports cover the padded area.
            Modifier then = androidx.compose.foundation.layout.a_2.n(modifier2, 17, verticalPadding, 12, verticalPadding).then(focusModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            long keyHash = $composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, then);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Outer row node
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            RuntimeKt.setNodeValue($composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            RuntimeKt.setNodeValue($composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeys.apply(compositeKeyHash, $composer, compositeKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            RuntimeKt.setNodeValue($composer, materialized, setModifier);
            // The label takes 0.3 of the row width with 10 after it, in a semibold caption of size
            // 15.
            DeviceHelper.drawMessage(DrawableRenderer.stringResource(label, $composer),
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.d(wrap, 0.3F), 0.0F,
                            0.0F, spacing, 0.0F, 11),
                    M_2.a(TextStyles.caption, 0L, SystemUtilsKt.intToTextUnit(15), FontWeight.Companion.getSemiBold(),
                            null, 0L, null, 0, 0L, 16777209),
                    null, 2, false, 2, 0, $composer, 1597488, 168);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 with fill true gives the inner row all the width the label did not take.
            Modifier weighted = rowScope.weight(Modifier.Companion, 1.0F, true);
            Arrangement.Horizontal center = Arrangement.INSTANCE.getCenter();
            // Only content's own slot survives the later shift: 0x1c00 >> 6 lands in 0x70, the
            // 0x1b0 part is masked away, and 6 marks the RowScope argument static.
            int contentChanged = $dirty & 0x1c00 | 0x1b0;
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(center, centerVertically, $composer, 54);
            long innerKeyHash = $composer.getCompositeKeyHashCode();
            int innerCompositeKeyHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            CompositionLocalMap innerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier($composer, weighted);
            // Inner row node holding the content
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeKt.setNodeValue($composer, innerPolicy, setMeasurePolicy);
            RuntimeKt.setNodeValue($composer, innerLocalMap, setLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), innerCompositeKeyHash)) {
                CompositeKeys.apply(innerCompositeKeyHash, $composer, innerCompositeKeyHash, setKeyHash);
            }
            RuntimeKt.setNodeValue($composer, innerMaterialized, setModifier);
            // Content is invoked inside the inner row, so its children are centered horizontally
            // and vertically.
            content.invoke(rowScope, $composer, contentChanged >> 6 & 0x70 | 6);
            // The first endNode closes the inner row and the second the outer one, the reverse of
            // their start order.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambda(label, value, onValueChange, content, $changed));
        }
    }

    /**
     * Calls action during composition to get an optional note and draws it full width in the muted
     * footnote style. Null draws nothing. action runs on every execution of this body, so any
     * state it reads becomes a dependency of this scope.
     */
    public static final void supportingText(Function0 action, Composer $composer, int $changed) {
        $composer.startRestartGroup(1232596031);
        int $dirty = ($composer.changedInstance(action) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            String supportingText = (String) action.invoke();
            // Separate group keys for null and non-null keep the slot table stable when the note
            // appears or disappears.
            if (supportingText == null) {
                $composer.startReplaceGroup(-1701935873);
            } else {
                $composer.startReplaceGroup(-1701935872);
                TextStyle textStyle = M_2.a(TextStyles.footnote, SliderColorsDefaults.mutedText, 0L, null, null, 0L,
                        null, 0, 0L, 16777214);
                DeviceHelper.drawMessage(supportingText,
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(Modifier.Companion, 1.0F),
                                12, 5), textStyle, null, 2, false, 2, 2, $composer, 14180400, 40);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ActionRestart tag 1 reruns this function with the same action and mask.
            endRestartGroup.updateScope(new ActionRestart($changed, 1, action));
        }
    }

    /**
     * Info box: an icon, then the message resource as annotated text, inside a rounded, bordered,
     * full-width row. The first line keeps the base style and the rest gets the muted colour.
     * Default bits: 4 makes centered false, 8 makes maxLines 3.
     */
    public static final void infoMessage(int message, Modifier modifier, boolean centered, int maxLines, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1888908835);
        // message is always compared; modifier has no slot check and is never compared, so a
        // changed modifier alone does not rerun the body.
        int $dirty = ($composer.changed(message) ? 4 : 2) | $changed;
        int centeredDefault = $default & 4;
        if (centeredDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changed(centered) ? 256 : 128;
        }
        int maxLinesDefault = $default & 8;
        if (maxLinesDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(maxLines) ? 2048 : 1024;
        }
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (centeredDefault != 0) {
                centered = false;
            }
            maxLines = maxLinesDefault != 0 ? 3 : maxLines;
            RoundedCornerShape shape = Shapes.rounded(12);
            String message2 = DrawableRenderer.stringResource(message, $composer);
            long textColor = SliderColorsDefaults.mutedText;
            // The annotated text is rebuilt only when the resolved string changes, so a language
            // switch rebuilds it but plain recompositions reuse it.
            boolean invalid = $composer.changed(message2);
            Object remembered = $composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // First line plain, the rest in the default text color
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                // Example: "Title\nMore" gives "Title" in the base style, then "\nMore", newline
                // kept, in the muted colour. When indexOf finds no newline it returns a negative
                // value and nothing more is appended.
                builder.append(StringUtils.substringBefore(message2, '\n'));
                int firstNewLine = StringUtils.indexOf(message2, '\n', 0, 6);
                if (firstNewLine >= 0) {
                    int styleIndex = builder.pushStyle(SettingsScreenParts.colorSpan(textColor));
                    // pop runs in finally, so the style stack is balanced even if substring
                    // throws.
                    try {
                        String rest = message2.substring(firstNewLine);
                        builder.append(rest);
                    } finally {
                        builder.pop(styleIndex);
                    }
                }
                remembered = builder.toAnnotatedString();
                $composer.updateRememberedValue(remembered);
            }
            AnnotatedString annotatedText = (AnnotatedString) remembered;
            Modifier modifier2 = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.d(modifier, 1.0F),
                    ColorKt.Color(4279703838L), shape);
            int listSpacing = Arrangement.$stable;
            // Border width 1 in a fixed translucent colour, on the same 12-radius shape as the
            // background, then padding of 16 and 7.
            Modifier containerModifier = androidx.compose.foundation.layout.a_2.l(Closer.border(modifier2, 1, ColorKt.Color(945778825), shape), 16, 7);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            float spacing = 11;
            Alignment.Horizontal alignment = centered ? Alignment.Companion.getCenterHorizontally() : Alignment.Companion.getStart();
            // Items are spaced 11 apart and aligned start or center horizontally depending on
            // centered.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(SettingsScreenParts.spacedRow(spacing, alignment), Alignment.Companion.getCenterVertically(), $composer, 48);
            long keyHash = $composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, containerModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeKt.setNodeValue($composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            RuntimeKt.setNodeValue($composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeys.apply(compositeKeyHash, $composer, compositeKeyHash, setKeyHash);
            }
            RuntimeKt.setNodeValue($composer, materialized, ComposeUiNode.Companion.getSetModifier());
            float iconSize = 14;
            GlyphIconsKt.GlyphIcon(IconType.Info, textColor, iconSize, null, 0.0F, false, $composer, 438, 56);
            // Centered text does not fill its weight, so it can sit in the middle; start-aligned
            // text fills it.
            boolean fill = !centered;
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // $dirty << 9 & 0x380000 moves maxLines' bits from 0x1c00 to the slot the text call
            // uses for max lines. 0x6000 marks one more slot static. Text size is 13 with line
            // height 17.
            DeviceHelper.drawAnnotatedMessage(annotatedText, new LayoutWeightElement(1.0F, fill),
                    M_2.a(TextStyles.caption, 0L, SystemUtilsKt.intToTextUnit(13), null, null, 0L, null,
                            centered ? 3 : 5, SystemUtilsKt.intToTextUnit(17), 16613373), 2,
                    false, maxLines, 0, $composer, $dirty << 9 & 0x380000 | 0x6000, 168);
            if (centered) {
                // Balances the icon so the text stays centered
                $composer.startReplaceGroup(1799874180);
                // Spacer of iconSize (14), the icon's width, so the centered text has equal room
                // on both sides.
                Closer.spacer($composer, androidx.compose.foundation.layout.a_2.s(Modifier.Companion, iconSize));
            } else {
                $composer.startReplaceGroup(-91793189);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PreferenceLambda(message, modifier, centered, maxLines, $changed, $default));
        }
    }

    /**
     * Composes one settings page chosen by i. A weighted, scrolling column holds a list with
     * either an unlock prompt (effects allowed and i in 0, 1, 2, 4 or 8) or the page's rows; page
     * 4 then adds the effects rows in both cases. onItemFocused stores the focused row's note in
     * activeSetting, which BackHandlerEffect clears. The list is in a movable group keyed by i, so
     * each page keeps its own slot state.
     */
    public static final void SettingsPage(int i, FocusRequester onDisplayMode, FocusRequester onRefresh, FocusRequester onAdd,
            FocusRequester onClear, Category category, int i2, IslandSettings onStateChange, Function0 listState,
            Function1 onItemClick, Function0 refuseText, Function1 onCheck, Function1 onChoice, Function1 onBgItemClick,
            ScrollState rowScope, Modifier modifier, Composer composer, int i3) {
        // Boxed Integer constants reused as option values and for the unlock page set, so equal
        // values compare equal through Intrinsics.areEqual in ChoiceGroup.
        Integer three = 3;
        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
        Integer two = 2;
        Integer one = 1;
        Integer zero = 0;
        composer.startRestartGroup(-1547943822);
        // Change flags of the parameters
        int dirty;
        if ((i3 & 6) == 0) {
            dirty = (composer.changed(i) ? 4 : 2) | i3;
        } else {
            dirty = i3;
        }
        if ((i3 & 0x30) == 0) {
            dirty |= composer.changed(onDisplayMode) ? 32 : 16;
        }
        int flag128 = 128;
        if ((i3 & 0x180) == 0) {
            dirty |= composer.changed(onRefresh) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((i3 & 0xc00) == 0) {
            dirty |= composer.changed(onAdd) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((i3 & 0x6000) == 0) {
            dirty |= composer.changed(onClear) ? 16384 : 8192;
        }
        if ((i3 & 0x30000) == 0) {
            // Category is compared by ordinal, with -1 for null, so a null and a real category
            // always differ.
            dirty |= composer.changed(category == null ? -1 : category.ordinal()) ? 131072 : 65536;
        }
        if ((i3 & 0x180000) == 0) {
            dirty |= composer.changed(i2) ? 1048576 : 524288;
        }
        if ((i3 & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onStateChange) ? 8388608 : 4194304;
        }
        if ((i3 & 0x6000000) == 0) {
            dirty |= composer.changedInstance(listState) ? 67108864 : 33554432;
        }
        if ((i3 & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onItemClick) ? 536870912 : 268435456;
        }
        // Second mask for the five trailing parameters. 0x30000 fills modifier's slot as unchanged
        // without asking the composer.
        int dirty1 = 0x30000 | (composer.changedInstance(refuseText) ? 4 : 2) | (composer.changedInstance(onCheck) ? 32 : 16)
                | (composer.changedInstance(onChoice) ? 256 : flag128)
                | (composer.changedInstance(onBgItemClick) ? 2048 : flag1024)
                | (composer.changed(rowScope) ? 16384 : flag8192);
        // Skips only when every slot of both masks reads unchanged: 306783378 is 0x12492492 and
        // 74898 is 0x12492.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int oneRowHome;
            // Peek rows depend on one-row home only on page 1; every other page gets 0 and never
            // reads the setting.
            if (i == 1) {
                AppSettings settings = AppSettings.INSTANCE;
                if (AppSettings.isOneRowHome()) {
                    oneRowHome = 1;
                } else {
                    oneRowHome = 0;
                }
            } else {
                oneRowHome = 0;
            }
            AppSettings settings = AppSettings.INSTANCE;
            // Example: with effects allowed, pages 0, 1, 2, 4 and 8 show the unlock prompt instead
            // of their rows; page 5 shows its rows.
            int showUnlock = AppSettings.isEffectsAllowed() && SetsKt.setOf(new Integer[]{zero, one, two,
                    Integer.valueOf(4), Integer.valueOf(8)}).contains(Integer.valueOf(i)) ? 1 : 0;
            int pageFlags = dirty & 0xe;
            int pageChanged = pageFlags == 4 ? 1 : 0;
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // activeSetting is recreated when i changed (slot 0x0e reads 4), so a page switch
            // starts with no active note.
            if (pageChanged != 0 || rememberedState == empty) {
                rememberedState = RuntimeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState activeSetting = (MutableState) rememberedState;
            int pageChangedAgain = pageFlags == 4 ? 1 : 0;
            Object rememberedSetter = composer.rememberedValue();
            // The setter is tied to the same key as the state it writes, so it never writes into a
            // discarded state.
            if (pageChangedAgain != 0 || rememberedSetter == empty) {
                rememberedSetter = new StateSetter(activeSetting, 1);
                composer.updateRememberedValue(rememberedSetter);
            }
            Function1 onItemFocused = (Function1) rememberedSetter;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            int rootKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 rootFactory = ComposeUiNode.Companion.getConstructor();
            // Nodes may only be emitted under the UI applier. invalidApplier reports the error,
            // and the throw null after it ends the method if invalidApplier ever returns.
            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rootFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeProperty(composer, rootPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            RuntimeHelpers.setNodeProperty(composer, rootLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 rootKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootKeyHash)) {
                CompositeKeyHashes.update(rootKeyHash, composer, rootKeyHash, rootKeyHashSetter);
            }
            RuntimeHelpers.setNodeProperty(composer, rootModifier, ComposeUiNode.Companion.getSetModifier());
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the content column the height left over by the back
            // handling. The ScrollState is used both as scroll target and bring-into-view target.
            Modifier contentModifier = BringIntoViewKt.bringIntoView(
                    S0.e_2.f0(new LayoutWeightElement(1.0F, true), rowScope), rowScope);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            int contentKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 contentFactory = ComposeUiNode.Companion.getConstructor();
            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeProperty(composer, contentPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            RuntimeHelpers.setNodeProperty(composer, contentLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 contentKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKeyHash)) {
                CompositeKeyHashes.update(contentKeyHash, composer, contentKeyHash, contentKeyHashSetter);
            }
            RuntimeHelpers.setNodeProperty(composer, contentMaterialized, ComposeUiNode.Companion.getSetModifier());
            // Keyed by i, so moving between pages swaps whole groups and each page's remembered
            // updaters stay with that page.
            composer.startMovableGroup(2080381338, i);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier listModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
            // Spacing of 5 between list rows, also reused by page 1's two inner columns.
            float listSpacing = 5;
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(listSpacing),
                    startAlignment, composer, 6);
            int listKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listModifier);
            Function0 listFactory = ComposeUiNode.Companion.getConstructor();
            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(listFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeProperty(composer, listPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            RuntimeHelpers.setNodeProperty(composer, listLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 listKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listKeyHash)) {
                CompositeKeyHashes.update(listKeyHash, composer, listKeyHash, listKeyHashSetter);
            }
            RuntimeHelpers.setNodeProperty(composer, listMaterialized, ComposeUiNode.Companion.getSetModifier());
            Category homeUnlock = Category.HomeUnlock;
            if (showUnlock != 0) {
                composer.startReplaceGroup(1269871197);
                // The unlock prompt column has padding 18 and spacing 12 between its title and
                // item.
                Modifier unlockModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 18);
                MeasurePolicy unlockPolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(12),
                        startAlignment, composer, 6);
                int unlockKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap unlockLocals = composer.getCurrentCompositionLocalMap();
                Modifier unlockMaterialized = ComposedModifierKt.materializeModifier(composer, unlockModifier);
                Function0 unlockFactory = ComposeUiNode.Companion.getConstructor();
                if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                    RuntimeHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(unlockFactory);
                } else {
                    composer.useNode();
                }
                RuntimeHelpers.setNodeProperty(composer, unlockPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                RuntimeHelpers.setNodeProperty(composer, unlockLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 unlockKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), unlockKeyHash)) {
                    CompositeKeyHashes.update(unlockKeyHash, composer, unlockKeyHash, unlockKeyHashSetter);
                }
                RuntimeHelpers.setNodeProperty(composer, unlockMaterialized, ComposeUiNode.Companion.getSetModifier());
                DeviceHelper.text(StringResources_androidKt.stringResource(2131492993, composer, 0), null, TextStyles.headline,
                        null, 0, false, 0, 0, composer, 384, 250);
                String unlockTitle = StringResources_androidKt.stringResource(2131492996, composer, 0);
                // Focus target for the unlock item: onAdd on page 1 when the category is
                // HomeUnlock, onRefresh on page 8, onDisplayMode otherwise.
                FocusRequester unlockFocus = category == homeUnlock && i == 1 ? onAdd : i == 8 ? onRefresh : onDisplayMode;
                // The unlock task is rebuilt when onBgItemClick (slot 0x1c00 reads 2048) or
                // onCheck (slot 0x70 reads 32) changed.
                int unlockCallbacksChanged = ((dirty1 & 0x1c00) == 2048 ? 1 : 0) | ((dirty1 & 0x70) == 32 ? 1 : 0);
                Object rememberedUnlock = composer.rememberedValue();
                if (unlockCallbacksChanged != 0 || rememberedUnlock == empty) {
                    rememberedUnlock = new UiActionTask(onCheck, 28, onBgItemClick);
                    composer.updateRememberedValue(rememberedUnlock);
                }
                Function0 onUnlock = (Function0) rememberedUnlock;
                // 48 marks iconType static. Defaults 504 (0x1F8) leave bit 4 clear, so unlockFocus
                // is used, and set bit 0x100, so includePowerButtonFix becomes false.
                SettingsItem(unlockTitle, IconType.Shield, unlockFocus, false, onUnlock, composer, 48, 504);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1270916920);
                // Page dispatch. Pages 0, 1, 2 and 4 are inline. Pages 5 and 9 leave profilePages
                // and reach the shared profile rows. Pages 7 and 8 draw their own content and
                // break out of pages. Any other number opens an empty group and breaks out.
                pages: {
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                composer.startReplaceGroup(1275803822);
                                // Option values 0, 2 and 3, so a stored value of 1 matches no
                                // option and the card shows a dash.
                                List searchModeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493648),
                                        CommonUi.pairOf(two, 2131492981), CommonUi.pairOf(three, 2131492986)});
                                Integer searchMode = AppSettings.getClockPosition();
                                // The rebuild key is the AppSettings object itself, which is a
                                // singleton, so in practice each updater is built once per call
                                // site.
                                boolean searchModeChanged = composer.changedInstance(settings);
                                Object rememberedSearchMode = composer.rememberedValue();
                                if (searchModeChanged || rememberedSearchMode == empty) {
                                    rememberedSearchMode = new SettingUpdater(16);
                                    composer.updateRememberedValue(rememberedSearchMode);
                                }
                                // dirty << 18 & 0x1c00000 moves onDisplayMode's bits from 0x70
                                // into ChoiceGroup's focusRequester slot. 0x30 marks the null
                                // label static. Defaults 1856 (0x740) leave filter, parentFocus,
                                // focusTarget and labelFor to ChoiceGroup but keep the focus
                                // requester.
                                ChoiceGroup(2131492977, null, onItemFocused, searchModeOptions, searchMode,
                                        (Function1) rememberedSearchMode, null, onDisplayMode, null, null, null, composer,
                                        dirty << 18 & 0x1c00000 | 0x30, 1856);
                                List engineOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131492984),
                                        CommonUi.pairOf(one, 2131493647), CommonUi.pairOf(two, 2131492980)});
                                Integer searchEngine = AppSettings.getClockSizeMode();
                                boolean engineChanged = composer.changedInstance(settings);
                                Object rememberedEngine = composer.rememberedValue();
                                if (engineChanged || rememberedEngine == empty) {
                                    rememberedEngine = new SettingUpdater(17);
                                    composer.updateRememberedValue(rememberedEngine);
                                }
                                ChoiceGroup(2131492978, null, onItemFocused, engineOptions, searchEngine,
                                        (Function1) rememberedEngine, null, null, null, null, null, composer, 48, 1984);
                                Integer systemLabel = 2131493646;
                                Pair systemOption = CommonUi.pairOf(ClockHours.System, systemLabel);
                                Integer label24 = 2131493134;
                                Pair option24 = CommonUi.pairOf(ClockHours.H24, label24);
                                Integer label12 = 2131493133;
                                List timeFormatOptions = ListHelpers.listOf(new Pair[]{systemOption, option24,
                                        CommonUi.pairOf(ClockHours.H12, label12)});
                                ClockHours timeFormat = (ClockHours) AppSettings.clockHours.getValue();
                                boolean timeFormatChanged = composer.changedInstance(settings);
                                Object rememberedTimeFormat = composer.rememberedValue();
                                if (timeFormatChanged || rememberedTimeFormat == empty) {
                                    rememberedTimeFormat = new SettingUpdater(18);
                                    composer.updateRememberedValue(rememberedTimeFormat);
                                }
                                ChoiceGroup(2131493139, null, onItemFocused, timeFormatOptions, timeFormat,
                                        (Function1) rememberedTimeFormat, null, null, null, null, null, composer, 48, 1984);
                                // The boxed Boolean is compared with the TRUE and FALSE keys of
                                // booleanOptions, so a null value would match neither and show a
                                // dash.
                                Boolean suggestions = AppSettings.getShowHomeTime();
                                boolean suggestionsChanged = composer.changedInstance(settings);
                                Object rememberedSuggestions = composer.rememberedValue();
                                if (suggestionsChanged || rememberedSuggestions == empty) {
                                    rememberedSuggestions = new SettingAction(27);
                                    composer.updateRememberedValue(rememberedSuggestions);
                                }
                                Function1 onSuggestions = (Function1) rememberedSuggestions;
                                List toggleOptions = booleanOptions;
                                ChoiceGroup(2131493257, null, onItemFocused, toggleOptions, suggestions, onSuggestions, null,
                                        null, null, null, null, composer, 48, 1984);
                                Boolean history = AppSettings.isShowHomeDate();
                                boolean historyChanged = composer.changedInstance(settings);
                                Object rememberedHistory = composer.rememberedValue();
                                if (historyChanged || rememberedHistory == empty) {
                                    rememberedHistory = new SettingAction(28);
                                    composer.updateRememberedValue(rememberedHistory);
                                }
                                ChoiceGroup(2131493255, null, onItemFocused, toggleOptions, history,
                                        (Function1) rememberedHistory, null, null, null, null, null, composer, 48, 1984);
                                Boolean voiceSearch = (Boolean) AppSettings.showLunarDate.getValue();
                                boolean voiceChanged = composer.changedInstance(settings);
                                Object rememberedVoice = composer.rememberedValue();
                                if (voiceChanged || rememberedVoice == empty) {
                                    rememberedVoice = new SettingAction(29);
                                    composer.updateRememberedValue(rememberedVoice);
                                }
                                ChoiceGroup(2131493598, null, onItemFocused, toggleOptions, voiceSearch,
                                        (Function1) rememberedVoice, null, null, null, null, null, composer, 48, 1984);
                                // One option per WeatherDisplay entry, in declaration order, each
                                // with its own label resource.
                                EnumEntries statusEntries = WeatherDisplay.getEntries();
                                ArrayList statusOptions = new ArrayList<>(
                                        CollectionsKt.collectionSizeOrDefault(statusEntries, 10));
                                Iterator statusIterator = statusEntries.iterator();
                                while (true) {
                                    Iterator entriesIterator = (Iterator) statusIterator;
                                    if (!entriesIterator.hasNext()) {
                                        break;
                                    }
                                    WeatherDisplay entry = (WeatherDisplay) entriesIterator.next();
                                    statusOptions.add(CommonUi.pairOf(entry, Integer.valueOf(entry.getLabelRes())));
                                }
                                AppSettings statusSettings = AppSettings.INSTANCE;
                                boolean statusShown = AppSettings.isShowWeather();
                                boolean statusSimple = AppSettings.isSimpleWeather();
                                // Two stored booleans collapse into three modes. Weather hidden
                                // gives Off whatever simple says; shown and simple gives Simple;
                                // shown and not simple gives Detailed.
                                WeatherDisplay statusMode = !statusShown ? WeatherDisplay.Off
                                        : statusSimple ? WeatherDisplay.Simple : WeatherDisplay.Detailed;
                                boolean statusChanged = composer.changedInstance(statusSettings);
                                Object rememberedStatus = composer.rememberedValue();
                                if (statusChanged || rememberedStatus == empty) {
                                    rememberedStatus = new SettingUpdater(0);
                                    composer.updateRememberedValue(rememberedStatus);
                                }
                                ChoiceGroup(2131493823, null, onItemFocused, statusOptions, statusMode,
                                        (Function1) rememberedStatus, null, null, null, null, null, composer, 48, 1984);
                                // Weather place card, drawn between the weather mode and the
                                // device capacity rows.
                                SetupPrompt(0, composer);
                                String unitSummary = StringResources_androidKt.stringResource(2131493656, composer, 0);
                                EnumEntries unitEntries = CompactMode.getEntries();
                                ArrayList unitOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unitEntries, 10));
                                Iterator unitIterator = unitEntries.iterator();
                                while (true) {
                                    Iterator entriesIterator = (Iterator) unitIterator;
                                    if (!entriesIterator.hasNext()) {
                                        break;
                                    }
                                    CompactMode entry = (CompactMode) entriesIterator.next();
                                    unitOptions.add(CommonUi.pairOf(entry, Integer.valueOf(entry.getLabelRes())));
                                }
                                AppSettings unitSettings = AppSettings.INSTANCE;
                                // Option values are CompactMode entries, matched against this
                                // stored entry by equality.
                                CompactMode displayUnit = (CompactMode) AppSettings.deviceCapacity.getValue();
                                boolean unitChanged = composer.changedInstance(unitSettings);
                                Object rememberedUnit = composer.rememberedValue();
                                if (unitChanged || rememberedUnit == empty) {
                                    rememberedUnit = new SettingUpdater(1);
                                    composer.updateRememberedValue(rememberedUnit);
                                }
                                // Mask 0 makes ChoiceGroup ask the composer about every slot,
                                // including the non-null summary string.
                                ChoiceGroup(2131493655, unitSummary, onItemFocused, unitOptions, displayUnit,
                                        (Function1) rememberedUnit, null, null, null, null, null, composer, 0, 1984);
                                String autoUpdateSummary = StringResources_androidKt.stringResource(2131493174, composer, 0);
                                // The value comes from UpdateManager's auto-download state while
                                // the updater is still keyed on AppSettings.
                                Boolean autoUpdate = (Boolean) UpdateManager.INSTANCE.getAutoDownload().getValue();
                                boolean autoUpdateChanged = composer.changedInstance(unitSettings);
                                Object rememberedAutoUpdate = composer.rememberedValue();
                                if (autoUpdateChanged || rememberedAutoUpdate == empty) {
                                    rememberedAutoUpdate = new SettingUpdater(2);
                                    composer.updateRememberedValue(rememberedAutoUpdate);
                                }
                                Function1 onAutoUpdate = (Function1) rememberedAutoUpdate;
                                ChoiceGroup(2131493258, autoUpdateSummary, onItemFocused, booleanOptions, autoUpdate,
                                        onAutoUpdate, null, null, null, null, null, composer, 0, 1984);
                                composer.endReplaceGroup();
                            } else if (i == 4) {
                                composer.startReplaceGroup(1277828897);
                                Integer highContrastLabel = 2131493663;
                                Pair highContrastOption = CommonUi.pairOf(FocusStyle.HighContrast, highContrastLabel);
                                Integer standardLabel = 2131493665;
                                Pair standardOption = CommonUi.pairOf(FocusStyle.Standard, standardLabel);
                                Integer liquidLabel = 2131493046;
                                Pair liquidOption = CommonUi.pairOf(FocusStyle.LiquidSlide, liquidLabel);
                                Integer classicLabel = 2131493044;
                                // Order of the four focus styles in the dialog follows this list,
                                // not the enum.
                                List styleOptions = ListHelpers.listOf(new Pair[]{highContrastOption, standardOption,
                                        liquidOption, CommonUi.pairOf(FocusStyle.ClassicGlassSlide, classicLabel)});
                                FocusStyle visualStyle = AppSettings.getFocusStyle();
                                boolean styleChanged = composer.changedInstance(settings);
                                Object rememberedStyle = composer.rememberedValue();
                                if (styleChanged || rememberedStyle == empty) {
                                    rememberedStyle = new SettingUpdater(3);
                                    composer.updateRememberedValue(rememberedStyle);
                                }
                                // Defaults 832 (0x340) leave filter, parentFocus and focusTarget
                                // to ChoiceGroup. PresetContentFactory(4) is given as labelFor, so
                                // its result replaces the null fallback label.
                                ChoiceGroup(2131493667, null, onItemFocused, styleOptions, visualStyle,
                                        (Function1) rememberedStyle, null, onDisplayMode, null, null, new PresetContentFactory(4),
                                        composer, dirty << 18 & 0x1c00000 | 0x30, 832);
                                EnumEntries transitionEntries = UiSounds.getEntries();
                                ArrayList transitionOptions = new ArrayList<>(
                                        CollectionsKt.collectionSizeOrDefault(transitionEntries, 10));
                                Iterator transitionIterator = transitionEntries.iterator();
                                while (true) {
                                    Iterator entriesIterator = (Iterator) transitionIterator;
                                    if (!entriesIterator.hasNext()) {
                                        break;
                                    }
                                    UiSounds entry = (UiSounds) entriesIterator.next();
                                    transitionOptions.add(CommonUi.pairOf(entry, Integer.valueOf(entry.getLabelRes())));
                                }
                                AppSettings transitionSettings = AppSettings.INSTANCE;
                                UiSounds transitionStyle = (UiSounds) AppSettings.uiSoundsKind.getValue();
                                // Remembered with no key, so UiCallback tag 28 is created once for
                                // this call site.
                                Object rememberedTransition = composer.rememberedValue();
                                if (rememberedTransition == empty) {
                                    rememberedTransition = new UiCallback(28);
                                    composer.updateRememberedValue(rememberedTransition);
                                }
                                // 196656 (0x30030) marks the null label and the choose callback
                                // static. Defaults 960 (0x3C0) leave filter, focusRequester,
                                // parentFocus and focusTarget to ChoiceGroup.
                                ChoiceGroup(2131493707, null, onItemFocused, transitionOptions, transitionStyle,
                                        (Function1) rememberedTransition, null, null, null, null, new PresetContentFactory(5),
                                        composer, 196656, 960);
                                composer.endReplaceGroup();
                            } else {
                                profilePages: {
                                    if (i != 5) {
                                        if (i != 7) {
                                            if (i != 8) {
                                                if (i == 9) {
                                                    // Page 9 leaves profilePages here and reaches the
                                                    // profile rows with the Elders mode.
                                                    break profilePages;
                                                }
                                                composer.startReplaceGroup(1241047335);
                                            } else {
                                                composer.startReplaceGroup(-2036892752);
                                                // Shifts move onStateChange's bits to slot 0, keep
                                                // onRefresh's in 0x380 and move onItemClick's into
                                                // 0x1c00. listState is invoked to obtain the list on
                                                // every execution.
                                                IslandSettingsPage.itemList(onStateChange, (List) listState.invoke(), onRefresh,
                                                        onItemClick, composer,
                                                        dirty >> 21 & 0xe | dirty & 0x380 | dirty >> 18 & 0x1c00);
                                            }
                                            composer.endReplaceGroup();
                                        } else {
                                            composer.startReplaceGroup(-2036894095);
                                            SettingsSection(null, composer, 0);
                                            composer.endReplaceGroup();
                                        }
                                        // Pages 7, 8 and any unlisted number stop here; only 5 and
                                        // 9 reach the profile rows.
                                        break pages;
                                    }
                                }
                                composer.startReplaceGroup(1279317083);
                                KidsMode kidsMode = KidsMode.Kids;
                                KidsMode profileMode;
                                // Page 5 selects Kids and page 9 Elders.
                                if (i == 5) {
                                    profileMode = kidsMode;
                                } else {
                                    profileMode = KidsMode.Elders;
                                }
                                if (profileMode == kidsMode) {
                                    composer.startReplaceGroup(1279429613);
                                    // Kids only: a field with no value (3120 marks value and
                                    // content static) whose content is KidsContent. Focus on it
                                    // still reports a null value through onItemFocused.
                                    labeledField(2131493695, null, onItemFocused,
                                            ComposableLambdas.rememberComposableLambda(1669460572,
                                                    new KidsContent(onChoice, onDisplayMode, onAdd, category), composer),
                                            composer, 3120);
                                    String kidsNote = StringResources_androidKt.stringResource(2131493696, composer, 0);
                                    TextStyle captionStyle = M_2.a(TextStyles.caption,
                                            SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214);
                                    Modifier noteModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
                                    float noteInset = 17;
                                    // Caption of 17 inset on both sides and 14 below, under the
                                    // kids field.
                                    DeviceHelper.text(kidsNote, androidx.compose.foundation.layout.a_2.o(noteModifier,
                                            noteInset, 0.0F, noteInset, 14, 2), captionStyle, null, 0, false, 0, 0,
                                            composer, 48, 248);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(1241047335);
                                    composer.endReplaceGroup();
                                }
                                boolean kids;
                                if (profileMode == kidsMode) {
                                    kids = true;
                                } else {
                                    kids = false;
                                }
                                // Title and summary resources differ for the two profiles; the
                                // content SettingRowLambda gets the mode and the focus targets.
                                int sectionTitleRes = kids ? 2131493569 : 2131493571;
                                labeledField(sectionTitleRes,
                                        StringResources_androidKt.stringResource(kids ? 2131493375 : 2131493373, composer, 0),
                                        onItemFocused, ComposableLambdas.rememberComposableLambda(525336087,
                                                new SettingRowLambda(kids, onClear, category, onAdd, onBgItemClick,
                                                        profileMode), composer), composer, 3072);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(1271863319);
                            Modifier generalModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
                            MeasurePolicy generalPolicy = ColumnKt.columnMeasurePolicy(
                                    s.e_2.g(listSpacing), startAlignment, composer, 6);
                            int generalKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
                            CompositionLocalMap generalLocals = composer.getCurrentCompositionLocalMap();
                            Modifier generalMaterialized = ComposedModifierKt.materializeModifier(composer, generalModifier);
                            Function0 generalFactory = ComposeUiNode.Companion.getConstructor();
                            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                                RuntimeHelpers.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(generalFactory);
                            } else {
                                composer.useNode();
                            }
                            RuntimeHelpers.setNodeProperty(composer, generalPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            RuntimeHelpers.setNodeProperty(composer, generalLocals,
                                    ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 generalKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting()
                                    || !Intrinsics.areEqual(composer.rememberedValue(), generalKeyHash)) {
                                CompositeKeyHashes.update(generalKeyHash, composer, generalKeyHash, generalKeyHashSetter);
                            }
                            RuntimeHelpers.setNodeProperty(composer, generalMaterialized, ComposeUiNode.Companion.getSetModifier());
                            String generalTitle = StringResources_androidKt.stringResource(2131493680, composer, 0);
                            TextStyle headerStyle = TextStyles.title;
                            float headerStart = 18;
                            float headerBottom = 6;
                            float headerTop = 4;
                            DeviceHelper.text(generalTitle, androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                                    headerStart, headerTop, 0.0F, headerBottom, 4), headerStyle, null, 0, false, 0, 0,
                                    composer, 432, 248);
                            String oneRowSummary = StringResources_androidKt.stringResource(2131493673, composer, 0);
                            Boolean yes = Boolean.TRUE;
                            // Option keys are the same Boolean objects as yes and no, reused below
                            // for the labels row.
                            Pair yesOption = CommonUi.pairOf(yes, 2131493676);
                            Boolean no = Boolean.FALSE;
                            List oneRowOptions = ListHelpers.listOf(new Pair[]{yesOption, CommonUi.pairOf(no, 2131493677)});
                            Boolean oneRowValue = AppSettings.isOneRowHome();
                            boolean oneRowChanged = composer.changedInstance(settings);
                            Object rememberedOneRow = composer.rememberedValue();
                            if (oneRowChanged || rememberedOneRow == empty) {
                                rememberedOneRow = new SettingUpdater(9);
                                composer.updateRememberedValue(rememberedOneRow);
                            }
                            ChoiceGroup(2131493680, oneRowSummary, onItemFocused, oneRowOptions, oneRowValue,
                                    (Function1) rememberedOneRow, null, onDisplayMode, null, null, null, composer,
                                    dirty << 18 & 0x1c00000, 1856);
                            // The peek row appears only when i == 1 and one-row home was on when
                            // this pass started.
                            if (oneRowHome != 0) {
                                composer.startReplaceGroup(-704447084);
                                String labelsSummary = StringResources_androidKt.stringResource(2131493690, composer, 0);
                                List labelsOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(yes, 2131493691),
                                        CommonUi.pairOf(no, 2131493689)});
                                Boolean showLabels = (Boolean) AppSettings.peekNextRow.getValue();
                                boolean labelsChanged = composer.changedInstance(settings);
                                Object rememberedLabels = composer.rememberedValue();
                                if (labelsChanged || rememberedLabels == empty) {
                                    rememberedLabels = new SettingUpdater(10);
                                    composer.updateRememberedValue(rememberedLabels);
                                }
                                ChoiceGroup(2131493688, labelsSummary, onItemFocused, labelsOptions, showLabels,
                                        (Function1) rememberedLabels, null, null, null, null, null, composer, 0, 1984);
                            } else {
                                composer.startReplaceGroup(-394324318);
                            }
                            composer.endReplaceGroup();
                            String columnsSummary = StringResources_androidKt.stringResource(2131493654, composer, 0);
                            // One option per integer in the allowed range, labelled by its decimal
                            // text. Example: a range 4..7 gives (4, "4") through (7, "7").
                            IntRange columnRange = AppSettings.getHomeColumnsRange();
                            ArrayList columnOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columnRange, 10));
                            Iterator columnIterator = columnRange.iterator();
                            while (((IntProgressionIterator) columnIterator).hasNext()) {
                                int nextInt = ((IntIterator) columnIterator).nextInt();
                                columnOptions.add(CommonUi.pairOf(Integer.valueOf(nextInt), String.valueOf(nextInt)));
                            }
                            AppSettings layoutSettings = AppSettings.INSTANCE;
                            Integer columnCount = AppSettings.getHomeColumns();
                            boolean columnsChanged = composer.changedInstance(layoutSettings);
                            Object rememberedColumns = composer.rememberedValue();
                            if (columnsChanged || rememberedColumns == empty) {
                                rememberedColumns = new SettingUpdater(11);
                                composer.updateRememberedValue(rememberedColumns);
                            }
                            ChoiceGroup(2131493653, columnsSummary, onItemFocused, columnOptions, columnCount,
                                    (Function1) rememberedColumns, null, null, null, null, null, composer, 0, 1984);
                            // Closes the general column; a gap of 12 follows, then the display
                            // column with its own header.
                            composer.endNode();
                            CommonUi.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 12));
                            Modifier displayModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
                            MeasurePolicy displayPolicy = ColumnKt.columnMeasurePolicy(
                                    s.e_2.g(listSpacing), startAlignment, composer, 6);
                            int displayKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
                            CompositionLocalMap displayLocals = composer.getCurrentCompositionLocalMap();
                            Modifier displayMaterialized = ComposedModifierKt.materializeModifier(composer, displayModifier);
                            Function0 displayFactory = ComposeUiNode.Companion.getConstructor();
                            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                                RuntimeHelpers.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(displayFactory);
                            } else {
                                composer.useNode();
                            }
                            RuntimeHelpers.setNodeProperty(composer, displayPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            RuntimeHelpers.setNodeProperty(composer, displayLocals,
                                    ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 displayKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting()
                                    || !Intrinsics.areEqual(composer.rememberedValue(), displayKeyHash)) {
                                CompositeKeyHashes.update(displayKeyHash, composer, displayKeyHash, displayKeyHashSetter);
                            }
                            RuntimeHelpers.setNodeProperty(composer, displayMaterialized, ComposeUiNode.Companion.getSetModifier());
                            String displayTitle = StringResources_androidKt.stringResource(2131493128, composer, 0);
                            TextStyle displayHeaderStyle = TextStyles.title;
                            DeviceHelper.text(displayTitle, androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                                    headerStart, headerTop, 0.0F, headerBottom, 4), displayHeaderStyle, null, 0, false, 0,
                                    0, composer, 432, 248);
                            String shapeSummary = StringResources_androidKt.stringResource(2131493701, composer, 0);
                            List shapeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493700),
                                    CommonUi.pairOf(one, 2131493474), CommonUi.pairOf(two, 2131493702)});
                            Integer iconShape = AppSettings.getPlateStyle();
                            boolean shapeChanged = composer.changedInstance(layoutSettings);
                            Object rememberedShape = composer.rememberedValue();
                            if (shapeChanged || rememberedShape == empty) {
                                rememberedShape = new SettingUpdater(12);
                                composer.updateRememberedValue(rememberedShape);
                            }
                            ChoiceGroup(2131493699, shapeSummary, onItemFocused, shapeOptions, iconShape,
                                    (Function1) rememberedShape, null, null, null, null, null, composer, 0, 1984);
                            Boolean off = Boolean.FALSE;
                            List compactOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(off, 2131493142),
                                    CommonUi.pairOf(Boolean.TRUE, 2131493141)});
                            Boolean compactMode = AppSettings.isCompactDockCorners();
                            boolean compactChanged = composer.changedInstance(layoutSettings);
                            Object rememberedCompact = composer.rememberedValue();
                            if (compactChanged || rememberedCompact == empty) {
                                rememberedCompact = new SettingUpdater(13);
                                composer.updateRememberedValue(rememberedCompact);
                            }
                            ChoiceGroup(2131493140, null, onItemFocused, compactOptions, compactMode,
                                    (Function1) rememberedCompact, null, null, null, null, null, composer, 48, 1984);
                            String labelSizeSummary = StringResources_androidKt.stringResource(2131493145, composer, 0);
                            List labelSizeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493147),
                                    CommonUi.pairOf(one, 2131493144), CommonUi.pairOf(two, 2131493146)});
                            Integer labelSize = ((Number) AppSettings.dockSize.getValue()).intValue();
                            boolean labelSizeChanged = composer.changedInstance(layoutSettings);
                            Object rememberedLabelSize = composer.rememberedValue();
                            if (labelSizeChanged || rememberedLabelSize == empty) {
                                rememberedLabelSize = new SettingUpdater(14);
                                composer.updateRememberedValue(rememberedLabelSize);
                            }
                            ChoiceGroup(2131493143, labelSizeSummary, onItemFocused, labelSizeOptions, labelSize,
                                    (Function1) rememberedLabelSize, null, null, null, null, null, composer, 0, 1984);
                            String fontScaleSummary = StringResources_androidKt.stringResource(2131493684, composer, 0);
                            List fontScaleOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493683),
                                    CommonUi.pairOf(one, 2131493682), CommonUi.pairOf(two, 2131493685)});
                            Integer fontScale = AppSettings.getAppNameStyle();
                            boolean fontScaleChanged = composer.changedInstance(layoutSettings);
                            Object rememberedFontScale = composer.rememberedValue();
                            if (fontScaleChanged || rememberedFontScale == empty) {
                                rememberedFontScale = new SettingUpdater(15);
                                composer.updateRememberedValue(rememberedFontScale);
                            }
                            ChoiceGroup(2131493681, fontScaleSummary, onItemFocused, fontScaleOptions, fontScale,
                                    (Function1) rememberedFontScale, null, null, null, null, null, composer, 0, 1984);
                            Boolean homeLock = AppSettings.isHomeLocked();
                            // Focus goes to the home-lock row, through onAdd, only when the
                            // category is HomeUnlock.
                            FocusRequester homeLockFocus = category == homeUnlock ? onAdd : null;
                            // dirty1 << 12 & 0x70000 moves onCheck's bits from 0x70 to
                            // ChoiceGroup's choose slot. 0x30 marks the null label static.
                            // Defaults 1472 (0x5C0) keep focusTarget so homeLockFocus is used.
                            int homeLockFlags = dirty1 << 12 & 0x70000 | 0x30;
                            ChoiceGroup(2131493674, null, onItemFocused, booleanOptions, homeLock, onCheck, null, null, null,
                                    homeLockFocus, null, composer, homeLockFlags, 1472);
                            // Remembered once, so the hidden-apps row keeps one requester for
                            // bringing itself into view.
                            Object rememberedRequester = composer.rememberedValue();
                            if (rememberedRequester == empty) {
                                rememberedRequester = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                                composer.updateRememberedValue(rememberedRequester);
                            }
                            BringIntoViewRequester requester = (BringIntoViewRequester) rememberedRequester;
                            FocusRequester formFocus = (FocusRequester) composer.consume(LocalFormState);
                            Object rememberedFocused = composer.rememberedValue();
                            if (rememberedFocused == empty) {
                                rememberedFocused = RuntimeHelpers.mutableStateOf(off);
                                composer.updateRememberedValue(rememberedFocused);
                            }
                            MutableState hiddenFocused = (MutableState) rememberedFocused;
                            String effectLabel = StringResources_androidKt.stringResource(2131493669, composer, 0);
                            // While the hidden-apps row has focus, EffectBlock runs with
                            // onItemFocused, the label and the requester, keyed by the label.
                            if (isChecked(hiddenFocused)) {
                                composer.startReplaceGroup(-1638770820);
                                boolean taskChanged = composer.changed(onItemFocused) | composer.changed(effectLabel)
                                        | composer.changedInstance(requester);
                                Object rememberedTask = composer.rememberedValue();
                                if (taskChanged || rememberedTask == empty) {
                                    Function1 focusCallback;
                                    // focusCallback is only a temporary second name; onItemFocused
                                    // keeps the same value afterwards.
                                    EffectBlock task = new EffectBlock(focusCallback = onItemFocused, effectLabel,
                                            requester, null, 12);
                                    onItemFocused = focusCallback;
                                    composer.updateRememberedValue(task);
                                    rememberedTask = task;
                                }
                                RuntimeHelpers.launchedEffect(composer, effectLabel, (Function2) rememberedTask);
                            } else {
                                composer.startReplaceGroup(703887321);
                            }
                            composer.endReplaceGroup();
                            String rowTitle = StringResources_androidKt.stringResource(2131493668, composer, 0);
                            String rowSummary;
                            // Example: i2 = 0 shows the fixed summary; i2 = 3 formats 3 into the
                            // other summary.
                            if (i2 == 0) {
                                composer.startReplaceGroup(-1638757776);
                                rowSummary = StringResources_androidKt.stringResource(2131493671, composer, 0);
                            } else {
                                composer.startReplaceGroup(-1638756322);
                                rowSummary = StringResources_androidKt.stringResource(2131493670, new Object[]{i2}, composer, 0);
                            }
                            composer.endReplaceGroup();
                            FocusRequester rowFocus;
                            if (category == Category.HiddenApps) {
                                rowFocus = onAdd;
                            } else {
                                rowFocus = null;
                            }
                            boolean formFocusChanged = composer.changed(formFocus);
                            Object rememberedFocusHandler = composer.rememberedValue();
                            if (formFocusChanged || rememberedFocusHandler == empty) {
                                // Focus properties from the shared LocalFormState target, rebuilt
                                // when that target changes.
                                rememberedFocusHandler = new FocusPropertiesLambda(formFocus, 3);
                                composer.updateRememberedValue(rememberedFocusHandler);
                            }
                            Modifier rowModifier = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(
                                    androidx.compose.ui.focus.a_2.a(modifierCompanion, (Function1) rememberedFocusHandler),
                                    requester);
                            Object rememberedFocusSetter = composer.rememberedValue();
                            if (rememberedFocusSetter == empty) {
                                rememberedFocusSetter = new StateSetter(hiddenFocused, 2);
                                composer.updateRememberedValue(rememberedFocusSetter);
                            }
                            // dirty1 << 24 & 0xe000000 moves refuseText's bits into TextCard's
                            // action slot. Defaults 240 (0xF0) turn the false values passed for
                            // enabled, showStatus and showChevron into true.
                            TextCard(rowTitle, rowSummary, rowFocus,
                                    androidx.compose.ui.focus.a_2.c(rowModifier, (Function1) rememberedFocusSetter), false,
                                    false, false, refuseText, composer, dirty1 << 24 & 0xe000000, 240);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1270662906);
                        // Option order in the dialog is 3, 0, 1, 2, not numeric.
                        List alignOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(three, 2131492982),
                                CommonUi.pairOf(zero, 2131492988), CommonUi.pairOf(one, 2131492983),
                                CommonUi.pairOf(two, 2131492979)});
                        Integer alignState = AppSettings.getClockTextColor();
                        boolean alignChanged = composer.changedInstance(settings);
                        Object rememberedAlign = composer.rememberedValue();
                        if (alignChanged || rememberedAlign == empty) {
                            rememberedAlign = new SettingUpdater(4);
                            composer.updateRememberedValue(rememberedAlign);
                        }
                        ChoiceGroup(2131492987, null, onItemFocused, alignOptions, alignState, (Function1) rememberedAlign,
                                null, onDisplayMode, null, null, null, composer, dirty << 18 & 0x1c00000 | 0x30, 1856);
                        List clockSizeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493576),
                                CommonUi.pairOf(one, 2131493578), CommonUi.pairOf(two, 2131493579)});
                        // The stored value is read as a Number and unboxed, so any numeric type
                        // stored in the state works.
                        Integer clockSize = ((Number) AppSettings.settingsIconPosition.getValue()
).intValue();
                        boolean clockSizeChanged = composer.changedInstance(settings);
                        Object rememberedClockSize = composer.rememberedValue();
                        if (clockSizeChanged || rememberedClockSize == empty) {
                            rememberedClockSize = new SettingUpdater(7);
                            composer.updateRememberedValue(rememberedClockSize);
                        }
                        ChoiceGroup(2131493577, null, onItemFocused, clockSizeOptions, clockSize,
                                (Function1) rememberedClockSize, null, null, null, null, null, composer, 48, 1984);
                        String clockStyleSummary = StringResources_androidKt.stringResource(2131493574, composer, 0);
                        List clockStyleOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493572),
                                CommonUi.pairOf(one, 2131493573), CommonUi.pairOf(two, 2131493575)});
                        Integer clockStyle = AppSettings.settingsIconVisibility.getIntValue();
                        boolean clockStyleChanged = composer.changedInstance(settings);
                        Object rememberedClockStyle = composer.rememberedValue();
                        if (clockStyleChanged || rememberedClockStyle == empty) {
                            rememberedClockStyle = new SettingUpdater(8);
                            composer.updateRememberedValue(rememberedClockStyle);
                        }
                        ChoiceGroup(2131493580, clockStyleSummary, onItemFocused, clockStyleOptions, clockStyle,
                                (Function1) rememberedClockStyle, null, null, null, null, null, composer, 0, 1984);
                        // Shortcut list at the bottom of page 0, reporting focus through
                        // onItemFocused.
                        Showcase(onItemFocused, composer, 0);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
            }
            // Page 4 adds the effects rows after either branch above, so they show even when the
            // unlock prompt replaced the page's rows.
            if (i == 4) {
                composer.startReplaceGroup(1280978714);
                String renderSummary = StringResources_androidKt.stringResource(2131493661, composer, 0);
                Integer liteLabel = 2131493662;
                Pair liteOption = CommonUi.pairOf(EffectsMode.Lite, liteLabel);
                Integer autoLabel = 2131493658;
                Pair autoOption = CommonUi.pairOf(EffectsMode.Auto, autoLabel);
                Integer fullLabel = 2131493660;
                List renderOptions = ListHelpers.listOf(new Pair[]{liteOption, autoOption,
                        CommonUi.pairOf(EffectsMode.Full, fullLabel)});
                AppSettings renderSettings = AppSettings.INSTANCE;
                EffectsMode renderMode = (EffectsMode) AppSettings.effects.getValue();
                boolean renderChanged = composer.changedInstance(renderSettings);
                Object rememberedRender = composer.rememberedValue();
                if (renderChanged || rememberedRender == empty) {
                    rememberedRender = new SettingUpdater(5);
                    composer.updateRememberedValue(rememberedRender);
                }
                // Defaults 960 keep labelFor (PresetContentFactory(6)), and mask 0 compares the
                // non-null summary.
                ChoiceGroup(2131493657, renderSummary, onItemFocused, renderOptions, renderMode,
                        (Function1) rememberedRender, null, null, null, null, new PresetContentFactory(6), composer, 0, 960);
                Boolean reduceMotion = (Boolean) AppSettings.autoCleanIdle.getValue();
                boolean motionChanged = composer.changedInstance(renderSettings);
                Object rememberedMotion = composer.rememberedValue();
                if (motionChanged || rememberedMotion == empty) {
                    rememberedMotion = new SettingUpdater(6);
                    composer.updateRememberedValue(rememberedMotion);
                }
                Function1 onReduceMotion = (Function1) rememberedMotion;
                ChoiceGroup(2131493122, null, onItemFocused, booleanOptions, reduceMotion, onReduceMotion, null, null,
                        null, null, null, composer, 48, 1984);
                String motionNote = StringResources_androidKt.stringResource(2131493123, composer, 0);
                TextStyle noteStyle = M_2.a(TextStyles.caption, SliderColorsDefaults.secondaryText, 0L, null,
                        null, 0L, null, 0, 0L, 16777214);
                // Note under the motion row, with padding 12 in the secondary caption style.
                DeviceHelper.text(motionNote, androidx.compose.foundation.layout.a_2.k(modifierCompanion, 12), noteStyle,
                        null, 0, false, 0, 0, composer, 48, 248);
            } else {
                composer.startReplaceGroup(1241047335);
            }
            composer.endReplaceGroup();
            // Closing order mirrors opening: list node, movable group, content column, then, after
            // the back handler, the root column.
            composer.endNode();
            composer.endMovableGroup();
            composer.endNode();
            boolean activeChanged = composer.changed(activeSetting);
            Object rememberedReset = composer.rememberedValue();
            if (activeChanged || rememberedReset == empty) {
                // StateResetter tag 8 clears activeSetting; it is rebuilt when the state object
                // changes, which happens with the page.
                rememberedReset = new StateResetter(activeSetting, 8);
                composer.updateRememberedValue(rememberedReset);
            }
            BackHandlerEffect((StateResetter) rememberedReset, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LayoutLambda2(i, onDisplayMode, onRefresh, onAdd, onClear, category, i2,
                    onStateChange, listState, onItemClick, refuseText, onCheck, onChoice, onBgItemClick, rowScope,
                    modifier, i3));
        }
    }

    /**
     * Reads a MutableState that holds a Boolean. Unboxing throws NullPointerException if it holds
     * null.
     */
    public static final boolean isChecked(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Three-page switcher whose content is invoked with a page index. selected outside 0..2 draws
     * content once, in a plain box, with that value. Otherwise each index equal to selected or to
     * the remembered shownIndex gets its own box with the index as layout id, and
     * TargetIdLayout(selected) measures them.
     */
    public static final void ChoiceRow(int selected, boolean animate, Modifier modifier, ComposableLambda content, Composer composer,
            int changed) {
        Alignment alignment = Alignment.Companion.getTopStart();
        composer.startRestartGroup(-2019296873);
        int dirty = changed | (composer.changed(selected) ? 4 : 2) | (composer.changed(animate) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        ScopeUpdateScope scope;
        BingSwitchContent restart;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (selected < 0 || selected >= 3) {
                // Out-of-range selection: the content is shown once in a plain box.
                composer.startReplaceGroup(-1561041044);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                long keyHash = composer.getCompositeKeyHashCode();
                int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                C.b_2.D(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                    j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                }
                C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                // dirty & 0xe passes selected's bits on; 0x30 marks the composer slot static.
                content.invoke(selected, composer, dirty & 0xe | 0x30);
                composer.endNode();
                composer.endReplaceGroup();
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new BingSwitchContent(selected, animate, modifier, content, changed, 0);
                    scope.updateScope(restart);
                    // Early return after registering the restart; the shared restart code at the
                    // end is not reached on this path.
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1587937109);
            composer.endReplaceGroup();
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // shownIndex starts at -1, which matches no index, so the first composition draws only
            // the selected page.
            MutableIntState shownIndex = (MutableIntState) (remembered == empty ? A.l_2.x(-1, composer) : remembered);
            Integer selectedKey = selected;
            Boolean animateKey = animate;
            int selectedDirty = dirty & 0xe;
            int effectChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (selectedDirty == 4 ? 1 : 0);
            Object effect = composer.rememberedValue();
            if (effectChanged != 0 || effect == empty) {
                // DcTvIptvDialogKt gets animate, selected and shownIndex. It is rebuilt when
                // animate (slot 0x70 reads 32) or selected (selectedDirty reads 4) changed, and
                // runs keyed by both.
                effect = new DcTvIptvDialogKt(animate, selected, shownIndex, null);
                composer.updateRememberedValue(effect);
            }
            C.b_2.h(selectedKey, animateKey, (Function2) effect, composer);
            int policyChanged = selectedDirty == 4 ? 1 : 0;
            Object policy = composer.rememberedValue();
            if (policyChanged != 0 || policy == empty) {
                // The measure policy is rebuilt only when selected changes.
                policy = new TargetIdLayout(selected);
                composer.updateRememberedValue(policy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policy;
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-216824659);
            // Only the selected page and the page still being shown are composed.
            for (int index = 0; index < 3; index++) {
                if (index != selected && index != shownIndex.getIntValue()) {
                    // Both branches open the same key, so skipped indexes still hold a group and
                    // the slot table keeps the same shape.
                    composer.startReplaceGroup(1841137812);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1841137812);
                    // Movable group keyed by index, so a page's state stays with it when the other
                    // page enters or leaves.
                    composer.startMovableGroup(-216822499, index);
                    Modifier layoutId = androidx.compose.ui.layout.a_2.b(index);
                    MeasurePolicy itemPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                    long itemKeyHash = composer.getCompositeKeyHashCode();
                    int itemCompositeKeyHash = (int) (itemKeyHash ^ itemKeyHash >>> 32);
                    CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, layoutId);
                    ComposeUiNode.Companion.getClass();
                    Function0 itemFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(itemFactory);
                    } else {
                        composer.useNode();
                    }
                    C.b_2.D(composer, itemPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    C.b_2.D(composer, itemLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 itemSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemCompositeKeyHash)) {
                        j1.a_2.r(itemCompositeKeyHash, composer, itemCompositeKeyHash, itemSetKeyHash);
                    }
                    C.b_2.D(composer, itemMaterialized, ComposeUiNode.Companion.getSetModifier());
                    // 48 marks the composer slot static; the index is passed as a fresh int on
                    // each pass.
                    content.invoke(index, composer, 48);
                    composer.endNode();
                    composer.endMovableGroup();
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new BingSwitchContent(selected, animate, modifier, content, changed, 1);
        scope.updateScope(restart);
    }

    /**
     * Category column. An Elders row comes first, then one row per entry of categoryIndices with
     * the title and icon for that number. selectedOption is the current category, onSelect
     * receives a clicked category, and the focus requesters link rows to the panel's other parts.
     */
    public static final void ChoiceGroup(int selectedOption, FocusRequester firstSetting, FocusRequester selectedFocus,
            FocusRequester phoneFocus, FocusRequester islandFocus, FocusRequester eldersFocus, Function1 onSelect, Composer composer,
            int changed) {
        FocusRequester downFocus = phoneFocus;
        // Each check throws NullPointerException with the parameter name when the caller passes
        // null.
        Intrinsics.checkNotNullParameter(firstSetting, "firstSetting");
        Intrinsics.checkNotNullParameter(selectedFocus, "selectedFocus");
        Intrinsics.checkNotNullParameter(phoneFocus, "phoneFocus");
        Intrinsics.checkNotNullParameter(islandFocus, "islandFocus");
        Intrinsics.checkNotNullParameter(eldersFocus, "eldersFocus");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1188266270);
        // Only selectedOption, firstSetting and onSelect are compared; the five focus requesters
        // are not folded into the mask.
        int dirty = changed | (composer.changed(selectedOption) ? 4 : 2) | (composer.changed(firstSetting) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 1048576 : 524288);
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = C.b_2.u(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            // True while focus is inside the column. StateSetter tag 0 writes it and is remembered
            // once.
            MutableState hasFocus = (MutableState) remembered;
            Object focusCallback = composer.rememberedValue();
            if (focusCallback == empty) {
                focusCallback = new StateSetter(hasFocus, 0);
                composer.updateRememberedValue(focusCallback);
            }
            Function1 onFocusChanged = (Function1) focusCallback;
            Modifier.Companion modifierBase = Modifier.Companion;
            // Column width is maxWidth, 208; rows are spaced 5 apart.
            Modifier columnModifier = S0.e_2.f0(androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.a_2.c(androidx.compose.ui.focus.a_2.c(modifierBase,
                    onFocusChanged)), maxWidth).then(androidx.compose.foundation.layout.a_2.b), S0.e_2.S(composer));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(5), Alignment.Companion.getStart(), composer, 6);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            boolean highlightElders;
            MutableState focusState;
            // The Elders row is highlighted only when it is the selected category and the column
            // has no focus, so the highlight marks the current category while focus is elsewhere.
            if (selectedOption == 11 && !(Boolean) hasFocus.getValue()) {
                focusState = hasFocus;
                highlightElders = true;
            } else {
                focusState = hasFocus;
                highlightElders = false;
            }
            FocusRequester eldersRequester;
            if (selectedOption == 11) {
                eldersRequester = selectedFocus;
            } else {
                eldersRequester = null;
            }
            int selectedDirty = dirty & 0xe;
            int firstDirty = dirty & 0x70;
            int eldersChanged = (selectedDirty == 4 ? 1 : 0) | (firstDirty == 32 ? 1 : 0);
            Object eldersProperties = composer.rememberedValue();
            if (eldersChanged != 0 || eldersProperties == empty) {
                // ConsumerLambda tag 3 holds phoneFocus, selectedOption and firstSetting. It is
                // rebuilt when selectedOption or firstSetting changes.
                eldersProperties = new app.compose.ConsumerLambda(phoneFocus, selectedOption, firstSetting, 3);
                composer.updateRememberedValue(eldersProperties);
            }
            Modifier eldersModifier = androidx.compose.ui.focus.a_2.a(modifierBase, (Function1) eldersProperties);
            int selectDirty = dirty & 0x380000;
            int selectChanged = selectDirty == 1048576 ? 1 : 0;
            Object eldersClick = composer.rememberedValue();
            if (selectChanged != 0 || eldersClick == empty) {
                // FilterSelector tag 4 wraps onSelect for the Elders click and is rebuilt only
                // when onSelect changed (slot 0x380000 reads 1048576).
                eldersClick = new FilterSelector(onSelect, 4);
                composer.updateRememberedValue(eldersClick);
            }
            Function0 onEldersClick = (Function0) eldersClick;
            // 48 marks the icon static. Defaults 96 (0x60) make enabled true and maxLines 1.
            SettingsRow(2131493488, IconType.Elders, highlightElders, eldersRequester, eldersModifier, false, 0,
                    onEldersClick, composer, 48, 96);
            // Gap of iconSize2 - 10, which is 20 - 10 = 10, between the Elders row and the list.
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierBase, iconSize2 - 10));
            composer.startReplaceGroup(1347228914);
            Iterator iterator = categoryIndices.iterator();
            while (iterator.hasNext()) {
                int index = ((Number) iterator.next()).intValue();
                // Example with selectedOption 2: row 2 gets selectedFocus, row 10 gets phoneFocus,
                // and every other row gets none.
                FocusRequester itemRequester = selectedOption == index ? selectedFocus : index == 10 ? downFocus : null;
                // Titles are read by category number, not loop position, so the order comes from
                // categoryIndices alone.
                int titleId = ((Number) autoSyncAfterEveryActionIds.get(index)).intValue();
                IconType icon = (IconType) haloFeatures.get(index);
                // Same rule as the Elders row: highlight only the selected row and only while the
                // column lacks focus.
                boolean highlighted = selectedOption == index && !(Boolean) focusState.getValue();
                // Focus properties are rebuilt when the index, selectedOption or firstSetting
                // changed.
                boolean propertiesChanged = composer.changed(index) | selectedDirty == 4 | firstDirty == 32;
                Object itemProperties = composer.rememberedValue();
                int itemIndex;
                if (!propertiesChanged && itemProperties != empty) {
                    itemIndex = index;
                } else {
                    itemProperties = new app.player.FocusPropertiesLambda(itemIndex = index, selectedOption, phoneFocus, islandFocus,
                            eldersFocus, firstSetting);
                    composer.updateRememberedValue(itemProperties);
                }
                Modifier itemModifier = androidx.compose.ui.focus.a_2.a(modifierBase, (Function1) itemProperties);
                // The click wrapper is rebuilt when onSelect or the index changed; IndexedInvoker
                // gets the row's own category number.
                boolean clickChanged = selectDirty == 1048576 | composer.changed(itemIndex);
                Object itemClick = composer.rememberedValue();
                if (clickChanged || itemClick == empty) {
                    itemClick = new IndexedInvoker(onSelect, itemIndex, 1);
                    composer.updateRememberedValue(itemClick);
                }
                SettingsRow(titleId, icon, highlighted, itemRequester, itemModifier, false, 0, (Function0) itemClick,
                        composer, 0, 96);
                // Puts downFocus back to phoneFocus; it already holds that value, so every row
                // sees the same fallback requester.
                downFocus = phoneFocus;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PressableRowLambda(selectedOption, firstSetting, selectedFocus, phoneFocus, islandFocus,
                    eldersFocus, onSelect, changed));
        }
    }

    /**
     * Clickable row with a title and a status text. Default bits: 8 for modifier (Modifier), 0x20
     * for enabled (true), 0x40 for showStatus (true), 0x80 for showChevron (true). A defaulted
     * value replaces whatever the caller passed for that slot.
     */
    public static final void TextCard(String title, String status, FocusRequester focusRequester, Modifier modifier,
            boolean enabled, boolean showStatus, boolean showChevron, Function0 action, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1762251263);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(status) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(focusRequester) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }
        int statusDefault = defaults & 0x40;
        if (statusDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(showStatus) ? 1048576 : 524288;
        }
        int chevronDefault = defaults & 0x80;
        if (chevronDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(showChevron) ? 8388608 : 4194304;
        }
        int flags = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(action) ? 67108864 : 33554432) : dirty;
        // 0x2490493 picks the changed bit of each compared slot plus bit 0; 38339730 is the
        // all-unchanged pattern.
        if (composer.shouldExecute((flags & 0x2490493) != 38339730, flags & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            enabled = enabledDefault != 0 ? true : enabled;
            if (statusDefault != 0) {
                showStatus = true;
            }
            if (chevronDefault != 0) {
                showChevron = true;
            }
            // flags >> 24 & 0xe moves action's bits to slot 0. flags >> 9 & 0x380 moves enabled's
            // to slot 2. flags << 3 & 0x1c00 moves the focus requester's to slot 3. The content
            // lambda gets showChevron, enabled, title, status and showStatus.
            PressableKt.clickable(action, androidx.compose.foundation.layout.a_2.d(currentModifier, 1.0F), enabled,
                    focusRequester, 1.0F, null, null, null, false,
                    false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1695410595, true, new PressableChevronContent(showChevron, enabled, title, status, showStatus),
                            composer, 54), composer,
                    flags >> 24 & 0xe | 0x30006000 | flags >> 9 & 0x380 | flags << 3 & 0x1c00, 480);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On a skipped pass currentModifier is still the caller's argument, so the restart
            // repeats the same call with the same defaults mask.
            scope.updateScope(new TextRowContent(title, status, focusRequester, currentModifier, enabled, showStatus,
                    showChevron, action, changed, defaults));
        }
    }

    /**
     * Tile for one wallpaper. A produced state keyed by the id, the item list and a version index
     * drives PlayerModeButton. The tile is marked current when its id equals the selected id.
     */
    public static final void PhotoTile(Wallpaper wallpaper, FocusRequester focusRequester, Function0 source, Function0 action,
            Function0 secondaryAction, Composer composer, int changed) {
        composer.startRestartGroup(1859211885);
        int dirty = (composer.changed(wallpaper) ? 4 : 2) | changed | (composer.changed(focusRequester) ? 32 : 16);
        int flags = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(source) ? 256 : 128) : dirty)
                | (composer.changedInstance(action) ? 2048 : 1024)
                | (composer.changedInstance(secondaryAction) ? 16384 : 8192);
        int isChanged = 1;
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            AerialWallpaperState state = AerialWallpaperState.INSTANCE;
            String currentId = AerialWallpaperState.INSTANCE.getSelectedId();
            String id = wallpaper.id;
            String key = wallpaper.id;
            // isCurrent is computed from the selected id on each execution, so a selection change
            // elsewhere reaches the tile when this scope reruns.
            boolean isCurrent = Intrinsics.areEqual(currentId, id);
            WallpaperKind kind;
            int index;
            // Rotating and moving wallpapers follow the shared rotation index.
            if (!Intrinsics.areEqual(key, "photo:bingrotation") && (kind = wallpaper.kind) != WallpaperKind.Live
                    && kind != WallpaperKind.Video) {
                // Example: a plain photo tile uses index 0, while "photo:bingrotation" or a Live
                // or Video tile uses the current thumb version, so those refresh when it changes.
                index = 0;
            } else {
                index = AerialWallpaperState.INSTANCE.getThumbVersion();
            }
            List wallpapers = AerialWallpaperState.INSTANCE.getItems();
            Integer indexKey = index;
            // The producer is rebuilt only when wallpaper changed (slot 0x0e reads 4).
            int keyChanged = (flags & 0xe) != 4 ? 0 : isChanged;
            Object producer = composer.rememberedValue();
            if (keyChanged != 0 || producer == Composer.Companion.getEmpty()) {
                producer = new WallpaperKeyLambda(wallpaper, null, 0);
                composer.updateRememberedValue(producer);
            }
            MutableState produced = C.b_2.w(key, wallpapers, indexKey, (Function2) producer, composer);
            ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(66584777, true, new PlayerModeButton(source, isCurrent, wallpaper, produced), composer, 54);
            int shifted = flags << 6;
            // flags >> 9 & 0xe moves action's bits to slot 0. shifted & 0x1c00 moves the focus
            // requester's to slot 3. shifted & 0x380000 moves secondaryAction's to the slot of the
            // seventh argument.
            PressableKt.clickable(action, null, false, focusRequester, 1.06F, null, secondaryAction, null, false,
                    false, content, composer,
                    flags >> 9 & 0xe | 0x6000 | shifted & 0x1c00 | shifted & 0x380000, 934);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentWrapper(wallpaper, focusRequester, source, action, secondaryAction, changed, 0));
        }
    }

    /**
     * Hosts the whole panel with a fade driven by a MutableTransitionState that targets visible.
     * It keeps the last non-null flag and page so content stays while hidden or cleared, derives
     * which tab or page shows, and hands all focus requesters and callbacks to MediaPanelContent.
     */
    public static final void IslandSettingsContent(
            boolean visible,
            FlagPage showPlayerSetting,
            SettingsPage pickerContent,
            IslandSettings settings,
            Function0 islandApps,
            Function1 verifySystemAccess,
            Function0 onDismiss,
            int calibrationPosition,
            Function0 onHiddenApps,
            Function1 onHomeLock,
            Function0 onStartScreensaver,
            Function1 onPin,
            Function1 onKids,
            Composer composer,
            int changed) {
        FlagPage shownFlag = showPlayerSetting;
        SettingsPage shownPage = pickerContent;
        composer.startRestartGroup(-1105712426);
        int $dirty = changed
                | (composer.changed(visible) ? 4 : 2)
                | (composer.changed(showPlayerSetting) ? 32 : 16)
                | (composer.changed(pickerContent) ? 256 : 128)
                | (composer.changedInstance(settings) ? 2048 : 1024)
                | (composer.changedInstance(islandApps) ? 16384 : 8192)
                | (composer.changedInstance(verifySystemAccess) ? 131072 : 65536)
                | (composer.changedInstance(onDismiss) ? 1048576 : 524288)
                | (composer.changed(calibrationPosition) ? 8388608 : 4194304)
                | (composer.changedInstance(onHiddenApps) ? 67108864 : 33554432)
                | (composer.changedInstance(onHomeLock) ? 536870912 : 268435456);
        // Only onPin and onKids are compared in the second mask; onStartScreensaver is kept for
        // the restart but not compared.
        int $dirty1 = (composer.changedInstance(onPin) ? 32 : 16)
                | (composer.changedInstance(onKids) ? 256 : 128);
        if (composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x91) != 144, $dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int visibleBits = $dirty & 0xe;
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            Tab menuTab = null;
            if (cached == empty) {
                cached = C.b_2.u(null);
                composer.updateRememberedValue(cached);
            }
            MutableState lastFlag = (MutableState) cached;
            // True when visible's slot says changed, or the slot is uncertain and the composer
            // reports a change.
            boolean visibleChangedFlag = (visibleBits ^ 6) > 4 && composer.changed(visible) || ($dirty & 6) == 4;
            boolean flagInvalid = ((($dirty & 0x70) ^ 0x30) > 32 && composer.changed(showPlayerSetting) || ($dirty & 0x30) == 32)
                    | visibleChangedFlag;
            Object syncFlag = composer.rememberedValue();
            if (flagInvalid || syncFlag == empty) {
                // DeferredAction tag 3 gets showPlayerSetting, lastFlag and visible. It is rebuilt
                // when the flag or visible changed and is run through the helper on the next line.
                syncFlag = new DeferredAction(3, showPlayerSetting, lastFlag, visible);
                composer.updateRememberedValue(syncFlag);
            }
            C.b_2.j((Function0) syncFlag, composer);
            // While hidden, the content shows the flag kept in lastFlag instead of the argument,
            // so the fade-out does not flash empty content.
            if (!visible) {
                shownFlag = (FlagPage) lastFlag.getValue();
            }
            boolean hasPicker;
            if (shownFlag != null) {
                hasPicker = true;
            } else {
                hasPicker = false;
            }
            Boolean bool = shownFlag != null ? shownFlag.flag : null;
            boolean flagStateChanged = composer.changed(shownFlag);
            Object pageValue = composer.rememberedValue();
            if (flagStateChanged || pageValue == empty) {
                // Starts at 1 when the flag's value is TRUE, else 0, and is reset whenever the
                // shown flag changes.
                pageValue = C.b_2.u(shownFlag != null ? Intrinsics.areEqual(shownFlag.flag, Boolean.TRUE) ? 1 : 0 : 0);
                composer.updateRememberedValue(pageValue);
            }
            MutableState pageState = (MutableState) pageValue;
            Object lastPageValue = composer.rememberedValue();
            if (lastPageValue == empty) {
                lastPageValue = C.b_2.u(null);
                composer.updateRememberedValue(lastPageValue);
            }
            MutableState lastPage = (MutableState) lastPageValue;
            int pageBits = $dirty & 0x380;
            boolean pageParamChanged = pageBits == 256;
            Object syncPage = composer.rememberedValue();
            if (pageParamChanged || syncPage == empty) {
                syncPage = new UiActionTask(pickerContent, 25, lastPage);
                composer.updateRememberedValue(syncPage);
            }
            C.b_2.j((Function0) syncPage, composer);
            // Same rule for the page: a null argument falls back to the last page kept in
            // lastPage.
            if (pickerContent == null) {
                shownPage = (SettingsPage) lastPage.getValue();
            }
            Category category;
            if (shownPage != null) {
                category = shownPage.kind;
            } else {
                category = null;
            }
            boolean pageChanged = composer.changed(shownPage);
            Object indexValue = composer.rememberedValue();
            // Starts at the category's level, or 10 with no category, and is reset on each page
            // change.
            MutableIntState pageIndex = (MutableIntState) (pageChanged || indexValue == empty
                    ? A.l_2.x(category != null ? category.level : 10, composer) : indexValue);
            boolean pageOpenedChanged = composer.changed(shownPage);
            Object openedValue = composer.rememberedValue();
            if (pageOpenedChanged || openedValue == empty) {
                openedValue = C.b_2.u(Boolean.FALSE);
                composer.updateRememberedValue(openedValue);
            }
            MutableState pageOpened = (MutableState) openedValue;
            Object requestersValue = composer.rememberedValue();
            if (requestersValue == empty) {
                // Three requesters created once and passed as one list to the content.
                ArrayList<FocusRequester> requesters = new ArrayList<>(3);
                requestersValue = requesters;
                for (int i = 0; i < 3; i++) {
                    requesters.add(new FocusRequester());
                }
                composer.updateRememberedValue(requestersValue);
            }
            List list = (List) requestersValue;
            Object value1 = composer.rememberedValue();
            FocusRequester focusRequester1 = (FocusRequester) (value1 == empty ? A.l_2.y(composer) : value1);
            Object value2 = composer.rememberedValue();
            FocusRequester focusRequester2 = (FocusRequester) (value2 == empty ? A.l_2.y(composer) : value2);
            Object value3 = composer.rememberedValue();
            FocusRequester focusRequester3 = (FocusRequester) (value3 == empty ? A.l_2.y(composer) : value3);
            Object value4 = composer.rememberedValue();
            FocusRequester focusRequester4 = (FocusRequester) (value4 == empty ? A.l_2.y(composer) : value4);
            Object value5 = composer.rememberedValue();
            FocusRequester focusRequester5 = (FocusRequester) (value5 == empty ? A.l_2.y(composer) : value5);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = C.b_2.m(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object value6 = composer.rememberedValue();
            FocusRequester focusRequester6 = (FocusRequester) (value6 == empty ? A.l_2.y(composer) : value6);
            Object value7 = composer.rememberedValue();
            FocusRequester focusRequester7 = (FocusRequester) (value7 == empty ? A.l_2.y(composer) : value7);
            Object value8 = composer.rememberedValue();
            FocusRequester focusRequester8 = (FocusRequester) (value8 == empty ? A.l_2.y(composer) : value8);
            Object transitionValue = composer.rememberedValue();
            if (transitionValue == empty) {
                transitionValue = new MutableTransitionState(Boolean.FALSE);
                composer.updateRememberedValue(transitionValue);
            }
            MutableTransitionState transitionState = (MutableTransitionState) transitionValue;
            // Setting the target every pass lets the transition animate toward visible whenever it
            // flips.
            transitionState.setTargetState(Boolean.valueOf(visible));
            // The focus effect is rebuilt when pickerContent, the transition state, the category
            // ordinal or the page-opened state changed.
            boolean effectChanged = pageBits == 256 | composer.changedInstance(transitionState)
                    | composer.changed(category == null ? -1 : category.ordinal()) | composer.changed(pageOpened);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new PickerFocusEffect(pickerContent, category, focusRequester2, focusRequester1, focusRequester8,
                        focusRequester7, transitionState, pageOpened, null);
                composer.updateRememberedValue(effect);
            }
            C.b_2.f(composer, pickerContent, (Function2) effect);
            boolean reduceMotion = (Boolean) composer.consume(reducedMotionLocal);
            S0.e_2.a(visible, onDismiss, composer, $dirty >> 15 & 0x70 | visibleBits, 0);
            int pageNumber = ((Number) pageState.getValue()).intValue();
            boolean visibleChanged = visibleBits == 4;
            boolean flagOrVisibleChanged = composer.changed(shownFlag) | visibleChanged;
            // The dismiss dialog's flag is reset to false when the page number, the shown flag or
            // visible changes.
            boolean dialogChanged = composer.changed(pageNumber) | flagOrVisibleChanged;
            Object dialogValue = composer.rememberedValue();
            if (dialogChanged || dialogValue == empty) {
                dialogValue = C.b_2.u(Boolean.FALSE);
                composer.updateRememberedValue(dialogValue);
            }
            MutableState dialogShown = (MutableState) dialogValue;
            if ((Boolean) dialogShown.getValue()) {
                composer.startReplaceGroup(-1732611201);
                boolean dialogStateChanged = composer.changed(dialogShown);
                Object dismiss = composer.rememberedValue();
                if (dialogStateChanged || dismiss == empty) {
                    dismiss = new StateAccessor(dialogShown, 5);
                    composer.updateRememberedValue(dismiss);
                }
                showDismissDialog((Function0) dismiss, composer, 0);
            } else {
                composer.startReplaceGroup(2111691596);
            }
            composer.endReplaceGroup();
            boolean settingsOpened;
            // Example: no picker and page index 11 sets settingsOpened; page index 10 selects the
            // Settings tab instead.
            if (!hasPicker && pageIndex.getIntValue() == 11) {
                settingsOpened = true;
            } else {
                settingsOpened = false;
            }
            // Media tab when a picker is shown on page 4; Settings tab when no picker is shown and
            // the index is 10; otherwise no tab.
            if (hasPicker && ((Number) pageState.getValue()).intValue() == 4) {
                menuTab = Tab.Media;
            } else if (!hasPicker && pageIndex.getIntValue() == 10) {
                menuTab = Tab.Settings;
            }
            boolean panelVisible;
            // Visible with a tab always shows the panel. Visible with no tab shows it only when
            // settingsOpened is true and RestrictionManager is not restricting. Hidden never shows
            // it.
            if (visible) {
                if (menuTab == null) {
                    if (!settingsOpened) {
                        panelVisible = false;
                    } else {
                        if (app.family.RestrictionManager.isRestricting()) {
                            panelVisible = false;
                        } else {
                            panelVisible = true;
                        }
                    }
                } else {
                    panelVisible = true;
                }
            } else {
                panelVisible = false;
            }
            PhoneLinkState spec = DestinationScreens.rememberLinkState(panelVisible, composer, 0);
            PhoneLink position = spec.link;
            int offset = spec.message;
            int page;
            boolean topPage;
            // Top page means a picker is shown and its page number is 0 or 1.
            if (hasPicker && (page = ((Number) pageState.getValue()).intValue()) >= 0 && page < 2) {
                topPage = true;
            } else {
                topPage = false;
            }
            // With a picker, fade in over 160 ms and out over 130 ms, both shortened to 1 ms under
            // reduced motion; with no picker, both transitions are none.
            androidx.compose.animation.b_2.b(transitionState, null,
                    hasPicker ? androidx.compose.animation.EnterExitTransitionKt.fadeIn(l.d_2.l(reduceMotion ? 1 : 160, 2, Easings.standard), 0.0f) : EnterTransition.Companion.getNone(),
                    hasPicker ? androidx.compose.animation.EnterExitTransitionKt.fadeOut(l.d_2.l(reduceMotion ? 1 : 130, 2, Easings.standard), 0.0f) : ExitTransition.Companion.getNone(), null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-131525378, true,
                    new MediaPanelContent(hasPicker, shownFlag, shownPage, topPage, pageState, visible, focusRequester2,
                    focusRequester3, coroutineScope, focusRequester5, list, focusRequester1, focusRequester4,
                    focusRequester6, focusRequester8, pageOpened, pageIndex, settingsOpened, menuTab, transitionState,
                    category, position, offset, onHomeLock, onKids, bool, dialogShown, focusRequester7,
                    calibrationPosition, settings, islandApps, verifySystemAccess, onHiddenApps, onPin), composer, 54),
                    composer, 196608, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PickerContent(visible, showPlayerSetting, pickerContent, settings, islandApps,
                    verifySystemAccess, onDismiss, calibrationPosition, onHiddenApps, onHomeLock, onStartScreensaver,
                    onPin, onKids, changed));
        }
    }

    /**
     * Clickable icon tile. relWidth is the click action, relHeight the modifier, and the
     * FocusRequester named modifier the focus requester. RowContentLambda tag 1 draws offset, the
     * image, with title.
     */
    public static final void AnimatedIcon(String title, ImageBitmap offset, Modifier relHeight, FocusRequester modifier, Function0 relWidth,
            Composer composer, int changed) {
        composer.startRestartGroup(-1343310232);
        int $dirty = (composer.changed(title) ? 4 : 2)
                | changed
                | (composer.changedInstance(offset) ? 32 : 16)
                | (composer.changed(relHeight) ? 256 : 128);
        // The FocusRequester parameter gets no slot check, and its slot goes to the clickable as
        // static (0xc00).
        if ((changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(relWidth) ? 16384 : 8192;
        }
        if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            // $dirty >> 12 & 0xe moves relWidth's bits to slot 0, and $dirty >> 3 & 0x70 moves
            // relHeight's to slot 1.
            PressableKt.clickable(
                    relWidth,
                    relHeight,
                    false,
                    modifier,
                    1.0F,
                    null,
                    null,
                    null,
                    false,
                    false,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-618735932, true, new RowContentLambda(offset, 1, title), composer, 54),
                    composer,
                    $dirty >> 3 & 0x70 | ($dirty >> 12 & 0xe | 0x6000) | 0xc00,
                    996);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ContentWrapper(title, offset, relHeight, modifier, relWidth, changed));
        }
    }

    /**
     * Weather place card. The heading and the current place (or a fallback string when none is
     * stored) form a TextCard whose click runs ActionTask with the context, strings and a
     * remembered coroutine scope.
     */
    public static final void SetupPrompt(int changed, Composer composer) {
        composer.startRestartGroup(-192003082);
        // The only argument is the mask; with changed 0 the body runs only when the composer is
        // not skipping.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cs = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cs == empty) {
                cs = C.b_2.m(composer);
                composer.updateRememberedValue(cs);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cs;
            String title = s0.e_2.r(2131493780, composer);
            String createBtn = s0.e_2.r(2131493782, composer);
            String message = s0.e_2.r(2131493781, composer);
            FocusRequester controller = (FocusRequester) composer.consume(LocalFormState);
            String heading = s0.e_2.r(2131493825, composer);
            String city = WeatherLoader.getPlace();
            if (city == null) {
                // The fallback string is read inside its own group, and the empty group on the
                // other branch keeps the slot table aligned.
                city = A.l_2.B(composer, 168645598, 2131493827, composer, false);
            } else {
                composer.startReplaceGroup(168645071);
                composer.endReplaceGroup();
            }
            boolean controllerChanged = composer.changed(controller);
            Object focusValue = composer.rememberedValue();
            if (controllerChanged || focusValue == empty) {
                focusValue = new FocusPropertiesLambda(controller, 7);
                composer.updateRememberedValue(focusValue);
            }
            Function1 focusProperties = (Function1) focusValue;
            Modifier focusModifier = androidx.compose.ui.focus.a_2.a(Modifier.Companion, focusProperties);
            // ActionTask is rebuilt when the context, any of its three strings or the scope
            // changed.
            boolean actionChanged = composer.changedInstance(context) | composer.changed(createBtn) | composer.changed(title)
                    | composer.changedInstance(coroutineScope) | composer.changed(message);
            Object actionValue = composer.rememberedValue();
            if (actionChanged || actionValue == empty) {
                ActionTask action = new ActionTask(context, title, createBtn, coroutineScope, message);
                composer.updateRememberedValue(action);
                actionValue = action;
            }
            // 384 marks the null focus requester static. Defaults 240 put enabled, showStatus and
            // showChevron back to true.
            TextCard(heading, city, null, focusModifier, false, false, false, (Function0) actionValue, composer, 384, 240);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RecomposeBlock(changed, 6));
        }
    }

    /**
     * Derives a Boolean from dataSource and data through a state remembered per pair, then loads
     * the bitmap for mimeType with that flag through rememberSettingValue.
     */
    public static final ImageBitmap rememberPreviewState(
            String mimeType,
            LazyGridState dataSource,
            String data,
            Function0 onFrame,
            Composer composer,
            int changed) {
        // onFrame is passed on only when bit 8 of changed is clear.
        Function0 onFrame2 = (changed & 8) == 0 ? onFrame : null;
        // Rebuilt when either the grid state or data changes, so a new data string gives a fresh
        // derived flag.
        boolean invalid$iv = composer.changed(dataSource) | composer.changed(data);
        Object value$iv2 = composer.rememberedValue();
        if (invalid$iv || value$iv2 == Composer.Companion.getEmpty()) {
            value$iv2 = C.b_2.o(new UiActionTask(dataSource, 29, data));
            composer.updateRememberedValue(value$iv2);
        }
        return rememberSettingValue(mimeType, (Boolean) ((MutableState) value$iv2).getValue(), onFrame2, composer, 0, 0);
    }

    // Keeps only the most recently downloaded preview in the cache directory.
    public static final byte[] loadCachedPreview(Context context, String url) throws IOException, URISyntaxException {
        byte[] bytes;
        // Lookup, download, write and cleanup all run under one monitor. Concurrent callers are
        // serialized, network time included, and never write download.tmp at once.
        synchronized (cacheLock) {
            File dir = new File(context.getCacheDir(), "bing-preview");
            byte[] urlBytes = url.getBytes(Charsets.UTF_8);
            // Name-based UUID of the URL's UTF-8 bytes. The same URL always maps to the same file
            // name, and the name holds none of the URL's characters.
            String uuid = UUID.nameUUIDFromBytes(urlBytes).toString();
            File cached = new File(dir, uuid);
            // File.length() is 0 for a missing file, which the range check treats as a miss.
            long length = cached.length();
            // Accepts files of 1 to 16,000,000 bytes. An empty file or a larger one is read as a
            // miss and downloaded again.
            if (!(1L <= length && length < 16000001L)) {
                bytes = null;
            } else {
                Object result;
                try {
                    result = kotlin.io.FilesKt.readBytes(cached);
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
                // A read failure becomes null and falls through to a fresh download instead of
                // throwing.
                if (result instanceof Result.Failure) {
                    result = null;
                }
                bytes = (byte[]) result;
            }
            if (bytes == null) {
                // Same 16,000,000-byte cap as the cache check. Download errors propagate to the
                // caller and nothing is written.
                bytes = downloadPreview(url, 16000000);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Decodes bounds only. Bytes that are not an image give no size and throw
                // IllegalArgumentException before anything is cached.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // If the directory cannot be created the bytes are still returned, just not
                // cached.
                if (dir.isDirectory() || dir.mkdirs()) {
                    File tmp = new File(dir, "download.tmp");
                    try {
                        try {
                            kotlin.io.FilesKt.writeBytes(tmp, bytes);
                            // The file is written to download.tmp first and renamed into place, so
                            // a partial write never appears under the cache name.
                            if (tmp.renameTo(cached)) {
                                File[] listFiles = dir.listFiles();
                                if (listFiles != null) {
                                    ArrayList<File> stale = new ArrayList<>();
                                    // After a successful rename every other file in the directory
                                    // is deleted, including other URLs' previews; if the rename
                                    // fails the old files stay.
                                    for (File element : listFiles) {
                                        if (!Intrinsics.areEqual(element, cached)) {
                                            stale.add(element);
                                        }
                                    }
                                    for (File it : stale) {
                                        it.delete();
                                    }
                                }
                            }
                        } catch (Exception e2) { if (!(e2 instanceof IOException)) throw e2;
                        }
                    } finally {
                        // After a successful rename download.tmp no longer exists, so this delete
                        // does nothing; otherwise it clears the leftover.
                        tmp.delete();
                    }
                }
            }
        }
        return bytes;
    }

    /**
     * Downloads at most i bytes from an https URL on a fixed set of three hosts, with an 8 s
     * connect and 15 s read timeout and no redirects. Anything other than status 200 fails.
     */
    public static final byte[] downloadPreview(String str, int i) throws IOException, URISyntaxException {
        URI uri = new URI(str);
        // Scheme must be exactly "https" and the host must be one of the three listed; otherwise
        // IllegalArgumentException is thrown before any connection is made.
        if (!Intrinsics.areEqual(uri.getScheme(), "https") || !kotlin.collections.SetsKt.setOf(new String[]{"wallpaper-mirror.example",
                "www.bing.com", "cdn.bimg.cc"}).contains(uri.getHost())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        HttpURLConnection connection = TlsConnector.openConnection2(str);
        try {
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(15000);
            // With redirects off, a 3xx answer is returned as is and then fails the 200 check
            // below.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent", "HaloTV/2.1 (https://tvapp.example)");
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("Check failed.");
            }
            String header = connection.getHeaderField("Content-Length");
            Long declared;
            long contentLength;
            // A missing or non-numeric Content-Length counts as 0, which passes this check and
            // leaves the limit to the streaming check.
            if (header != null && (declared = kotlin.text.StringsKt.toLongOrNull(header)) != null) {
                contentLength = declared;
            } else {
                contentLength = 0L;
            }
            // Early reject when the server declares more than the limit, before any body is read.
            if (contentLength > i) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            InputStream responseStream = connection.getInputStream();
            byte[] byteArray;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads in 16 KiB chunks until read returns a negative count.
                byte[] bytes = new byte[16384];
                while (true) {
                    int n2 = responseStream.read(bytes);
                    if (n2 < 0) {
                        break;
                    }
                    // Checked before writing. Example with limit 16,000,000: at 15,990,000 bytes a
                    // 16,384-byte read would reach 16,006,384, so it throws and the partial data
                    // is dropped.
                    if (out.size() + n2 > i) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    out.write(bytes, 0, n2);
                }
                byteArray = out.toByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    R2.e_2.m(responseStream, th);
                    throw th2;
                }
            }
            // The stream is closed on success; the connection is always disconnected in the
            // finally block.
            responseStream.close();
            return byteArray;
        } finally {
            connection.disconnect();
        }
    }

    /** The bytes of the image at url, from the preview cache or downloaded into it. */
    public static final byte[] getCachedWallpaperBytes(Context context, String url) throws IOException, URISyntaxException {
        return loadCachedPreview(context, url);
    }

    /** The bytes at url, at most maxBytes of them. */
    public static final byte[] downloadBytes(String url, int maxBytes) throws IOException, URISyntaxException {
        return downloadPreview(url, maxBytes);
    }

    /** The image in bytes, downsampled to fit 640x400, or null for data that is not an image. */
    /**
     * The saved home wallpaper (home.jpg), decoded small for a dialog background, or null when
     * there is none or it cannot be read. The file is read on the calling thread.
     */
    public static final Bitmap loadWallpaper() {
        // Reads the whole file on the calling thread and decodes it downsampled; null when the
        // file is missing.
        try {
            File home = new File(AerialWallpaperState.INSTANCE.getBackdropDir(), "home.jpg");
            return home.isFile() ? decodePreviewBitmap(java.nio.file.Files.readAllBytes(home.toPath())) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static final Bitmap decodeSampledBitmap(byte[] bytes) {
        // Same result as decodePreviewBitmap for the same bytes.
        return decodePreviewBitmap(bytes);
    }

    // Decodes only JPEG, PNG and WebP data, downsampled to fit 640x400.
    public static final Bitmap decodePreviewBitmap(byte[] bytes) {
        // Fewer than 12 bytes cannot hold the longest signature checked below, which needs bytes 8
        // to 11.
        if (bytes.length < 12) {
            return null;
        }
        byte first = bytes[0];
        boolean jpeg = first == -1 && bytes[1] == -40 && bytes[2] == -1;
        boolean png = first == -119 && new String(bytes, 1, 3, Charsets.US_ASCII).equals("PNG");
        boolean webp = new String(bytes, 0, 4, Charsets.US_ASCII).equals("RIFF") && new String(bytes, 8, 4, Charsets.US_ASCII).equals("WEBP");
        // Data whose leading bytes match none of the three signatures returns null without calling
        // the decoder.
        if (!jpeg && !png && !webp) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        // A recognised header whose bounds decode fails still returns null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample size until both sides fit 640x400. Example: 1920x1080 tries 1 (1920 >
        // 640), 2 (960 > 640), then 4 (480 and 270 fit), so the result is 480x270.
        while (bounds.outWidth / sample > 640 || bounds.outHeight / sample > 400) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // BitmapFactory returns null when the full decode fails.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    /**
     * Returns the bitmap loaded for source, or null until it arrives. The state resets to null
     * when source changes. ThumbnailLoadEffect runs keyed by source and flag and writes the state;
     * bit 4 of defaults drops the callback.
     */
    public static final AndroidImageBitmap rememberSettingValue(
            String source,
            boolean flag,
            Function0 action,
            Composer composer,
            int changed,
            int defaults) {
        Function0 onLoaded;
        if ((defaults & 4) != 0) {
            onLoaded = null;
        } else {
            onLoaded = action;
        }
        // The application context is taken, so the effect does not hold the current activity's
        // context.
        Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getApplicationContext();
        boolean sourceChanged = composer.changed(source);
        Object stateValue = composer.rememberedValue();
        Object composeEmpty = Composer.Companion.getEmpty();
        if (sourceChanged || stateValue == composeEmpty) {
            stateValue = ComposerKt.mutableStateOf(null);
            composer.updateRememberedValue(stateValue);
        }
        MutableState mutableState = (MutableState) stateValue;
        Object scopeValue = composer.rememberedValue();
        if (scopeValue == composeEmpty) {
            scopeValue = ComposerKt.rememberScope(composer);
            composer.updateRememberedValue(scopeValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
        Boolean bool = flag;
        // The effect is rebuilt when any captured value changes, not only its two keys.
        boolean inputsChanged = composer.changed(source) | composer.changed(flag) | composer.changed(mutableState)
                | composer.changedInstance(coroutineScope) | composer.changedInstance(applicationContext);
        // bits 0x380 of the changed flags describe the callback argument
        boolean invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.changed(onLoaded) || (changed & 0x180) == 256)
                | inputsChanged;
        Object effectValue = composer.rememberedValue();
        if (invalid || effectValue == composeEmpty) {
            ThumbnailLoadEffect loadBitmapEffect = new ThumbnailLoadEffect(source, flag, coroutineScope, mutableState, onLoaded, applicationContext);
            composer.updateRememberedValue(loadBitmapEffect);
            effectValue = loadBitmapEffect;
        }
        // Keyed by source and flag only, so a change of the callback rebuilds the effect object
        // but does not restart a running load.
        ComposerKt.launchedEffect(source, bool, (Function2) effectValue, composer);
        return (AndroidImageBitmap) mutableState.getValue();
    }

    /**
     * About box: a rounded, lightly tinted full-width row with two weighted columns of text, the
     * app name and subtitle on the left and three lines on the right. The modifier argument is not
     * used when the body runs; the restart then gets the bare Modifier.
     */
    public static final void SettingsSection(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(277202175);
        // changed | 6 fills the modifier slot as static, so only bit 0 and the skipping state
        // decide.
        int flags = changed | 6;
        Modifier appliedModifier;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            appliedModifier = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(appliedModifier, 1.0F);
            float corner = 16;
            // Clipped to a radius-16 rounded shape, filled with white at 0.075 alpha, then padded
            // by 16.
            Modifier background = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(LazyFactory.clip(fillWidth, Shapes.rounded(corner)),
                    ColorValue.copy(ColorValue.WHITE, 0.075F), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), corner);
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(s.e_2.g(20), Alignment.Companion.getTop(), composer, 6);
            long keyHash = composer.getCompositeKeyHashCode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, background);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerKt.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerKt.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DrawStateRestorer.updateKeyHash(hash, composer, hash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerKt.set(composer, rowModifier, setModifier);

            // left column, weighted
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The weight is clamped to Float.MAX_VALUE; with 1.0 the clamp never changes it.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            float spacing = 10;
            Arrangement.HorizontalOrVertical columnArrangement = s.e_2.g(spacing);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 6);
            long keyHash2 = composer.getCompositeKeyHashCode();
            int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, layoutWeightElement);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, columnPolicy, setMeasurePolicy);
            ComposerKt.set(composer, localMap2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                DrawStateRestorer.updateKeyHash(hash2, composer, hash2, setKeyHash);
            }
            ComposerKt.set(composer, columnModifier, setModifier);
            String appName = DrawableRenderer.stringResource(R.string.app_name, composer);
            TextStyle textStyle = TextStyles.title;
            // All five lines share the title style at line height 20.
            DeviceHelper.text(appName, null, M_2.a(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.intToTextUnit(20), 16646143), null, 0, false, 0,
                    0, composer, 0, 250);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.app_subtitle, composer), null,
                    M_2.a(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.intToTextUnit(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            composer.endNode();

            // right column, weighted
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(s.e_2.g(spacing), columnAlignment, composer, 6);
            long keyHash3 = composer.getCompositeKeyHashCode();
            int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier2 = ComposedModifierKt.materializeModifier(composer, layoutWeightElement2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, columnPolicy2, setMeasurePolicy);
            ComposerKt.set(composer, localMap3, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                DrawStateRestorer.updateKeyHash(hash3, composer, hash3, setKeyHash);
            }
            ComposerKt.set(composer, columnModifier2, setModifier);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.playback, composer), null,
                    M_2.a(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.intToTextUnit(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.looping, composer), null,
                    M_2.a(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.intToTextUnit(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.configuration, composer), null,
                    M_2.a(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.intToTextUnit(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRestart(appliedModifier, changed, 10));
        }
    }

    /**
     * Clickable settings row with a title and an icon, whose focus properties come from
     * LocalFormState. Default bits: 4 makes the focus requester null, 0x100 makes
     * includePowerButtonFix false. PressableButton draws the content from the fix flag, the icon
     * and the title.
     */
    public static final void SettingsItem(String title, IconType iconType, FocusRequester focusRequester, boolean includePowerButtonFix, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1020392224);
        // iconType has no slot check and is never compared; a new icon alone does not rerun the
        // body.
        int flags = (composer.changed(title) ? 4 : 2) | changed;
        int focusDefault = defaults & 4;
        FocusRequester requester;
        if (focusDefault != 0) {
            flags |= 0x180;
            requester = focusRequester;
        } else if ((changed & 0x180) == 0) {
            requester = focusRequester;
            flags |= composer.changed(focusRequester) ? 256 : 128;
        } else {
            requester = focusRequester;
        }
        // 0xdb6c00 fills slots 3 to 7 as static; with the fix defaulted, 0x6db6c00 also fills slot
        // 8.
        int dirty = 0xdb6c00 | flags;
        int fixDefault = defaults & 0x100;
        if (fixDefault != 0) {
            dirty = 0x6db6c00 | flags;
        } else if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(includePowerButtonFix) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 536870912 : 268435456;
        }
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            if (focusDefault != 0) {
                requester = null;
            }
            if (fixDefault != 0) {
                includePowerButtonFix = false;
            }
            FocusRequester formState = (FocusRequester) composer.consume(LocalFormState);
            // An empty group kept so the slot table keeps the same shape as other builds of this
            // call.
            composer.startReplaceGroup(1274306470);
            composer.endReplaceGroup();
            boolean formStateChanged = composer.changed(formState);
            Object focusValue = composer.rememberedValue();
            if (formStateChanged || focusValue == Composer.Companion.getEmpty()) {
                // FocusPropertiesLambda tag 5 is rebuilt when the shared focus target changes.
                focusValue = new FocusPropertiesLambda(formState, 5);
                composer.updateRememberedValue(focusValue);
            }
            Function1 focusProperties = (Function1) focusValue;
            // dirty >> 27 & 0xe moves onClick's bits to slot 0, and dirty << 3 & 0x1c00 moves the
            // focus requester's to slot 3.
            PressableKt.clickable(onClick, androidx.compose.ui.focus.a_2.a(Modifier.Companion, focusProperties), false, requester, 1.0F, null, null, null, false,
                    false, ComposableLambdas.remember(-1425270524, new PressableButton(includePowerButtonFix, iconType, title), composer), composer,
                    dirty >> 27 & 0xe | 0x6000 | dirty << 3 & 0x1c00, 964);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts with the resolved requester; on a rerun the defaults mask resolves it the
            // same way.
            scope.updateScope(new TextContent(title, iconType, requester, includePowerButtonFix, onClick, changed, defaults));
        }
    }

    /**
     * Dialog listing catalogue entries. The list, two focus requesters, a scroll state, a map from
     * entry id to its own FocusRequester and two nullable states are all remembered, then
     * SettingsDialogContent draws them inside AppDialog, which closes through onDismiss.
     */
    public static final void ProvideSettingsState(Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1482485458);
        int flags = changed | (composer.changedInstance(onDismiss) ? 4 : 2);
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object aerialsValue = composer.rememberedValue();
            Object composeEmpty = Composer.Companion.getEmpty();
            if (aerialsValue == composeEmpty) {
                // The aerial list is fetched once per call site; later composition does not
                // refresh it.
                aerialsValue = AerialPhoneLink.selectionInstance.getAerials(context);
                composer.updateRememberedValue(aerialsValue);
            }
            List list = (List) aerialsValue;
            Object firstStateValue = composer.rememberedValue();
            if (firstStateValue == composeEmpty) {
                firstStateValue = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(firstStateValue);
            }
            MutableState mutableState = (MutableState) firstStateValue;
            LazyListState lazyState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            Object firstFocusValue = composer.rememberedValue();
            FocusRequester firstFocus = (FocusRequester) (firstFocusValue == composeEmpty ? DrawScopeKt.rememberNew(composer) : firstFocusValue);
            Object secondFocusValue = composer.rememberedValue();
            FocusRequester secondFocus = (FocusRequester) (secondFocusValue == composeEmpty ? DrawScopeKt.rememberNew(composer) : secondFocusValue);
            boolean listChanged = composer.changed(list);
            Object requestersValue = composer.rememberedValue();
            if (listChanged || requestersValue == composeEmpty) {
                // one focus handle per catalogue entry, keyed by its id
                int capacity = MapFactory.capacity(CollectionsKt.collectionSizeOrDefault(list, 10));
                // Capacity from the entry count, raised to at least 16.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
                requestersValue = linkedHashMap;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Entries with the same id share one map slot, and the later one's requester
                    // replaces the earlier.
                    linkedHashMap.put(((CatalogueEntry) iterator.next()).id, new FocusRequester());
                }
                composer.updateRememberedValue(requestersValue);
            }
            Map map = (Map) requestersValue;
            Object secondStateValue = composer.rememberedValue();
            if (secondStateValue == composeEmpty) {
                secondStateValue = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(secondStateValue);
            }
            MutableState mutableState2 = (MutableState) secondStateValue;
            // DialogProperties(true, true, false) are passed; flags & 0xe forwards onDismiss's
            // bits and 0x1b0 marks the other two slots static.
            SystemUtilsKt.AppDialog(onDismiss, new DialogProperties(true, true, false),
                    ComposableLambdas.remember(1445308523, new SettingsDialogContent(secondFocus, lazyState, list, map, mutableState, firstFocus, mutableState2, onDismiss), composer),
                    composer, flags & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionRestart(changed, 0, onDismiss));
        }
    }

    /**
     * Quality chooser. It reads the decoder's supported formats and whether the display is 4K
     * (both remembered per Context), builds the options the device can use, and writes the choice
     * through AppSettings.chooseAerialQuality. The same summary text is the fallback label and a
     * caption below.
     */
    public static final void QualityPicker(Function1 callback, Composer composer, int changed) {
        composer.startRestartGroup(1235980873);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changedInstance(callback) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.changed(context);
            Object supportedValue = composer.rememberedValue();
            DecoderCapabilities capabilities = DecoderCapabilities.INSTANCE;
            Object composeEmpty = Composer.Companion.getEmpty();
            if (contextChanged || supportedValue == composeEmpty) {
                supportedValue = capabilities.getCapabilities(context).formats;
                composer.updateRememberedValue(supportedValue);
            }
            Set set = (Set) supportedValue;
            boolean contextChanged2 = composer.changed(context);
            Object uhdDisplayValue = composer.rememberedValue();
            if (contextChanged2 || uhdDisplayValue == composeEmpty) {
                uhdDisplayValue = capabilities.has4kDisplay(context);
                composer.updateRememberedValue(uhdDisplayValue);
            }
            boolean booleanValue = (Boolean) uhdDisplayValue;
            AerialQuality auto = AerialQuality.Auto;
            Pair autoOption = new Pair(auto, 2131493626);
            AerialQuality hd = AerialQuality.Hd;
            Pair hdOption = new Pair(hd, 2131493628);
            AerialQuality uhd = AerialQuality.Uhd;
            // The UHD label resource differs on a 4K display.
            Pair uhdOption = new Pair(uhd, booleanValue ? 2131492870 : 2131493630);
            AerialQuality dolbyVision = AerialQuality.DolbyVision;
            Iterable iterable = ArrayUtils.asList(new Pair[]{autoOption, hdOption, uhdOption, new Pair(dolbyVision, 2131493627)});
            ArrayList arrayList = new ArrayList<>();
            for (Object option : iterable) {
                AerialQuality aerialQuality = (AerialQuality) ((Pair) option).getFirst();
                // Auto and Hd are always offered; others only when supported, and Uhd also on a 4K
                // display. Example: supported {Uhd} on a non-4K display keeps Auto, Hd and Uhd and
                // drops DolbyVision.
                if (aerialQuality == auto || aerialQuality == hd || set.contains(aerialQuality) || (aerialQuality == uhd && booleanValue)) {
                    arrayList.add(option);
                }
            }
            // Summary choice: 4K display first; else one text when UHD is unsupported; else
            // another when Dolby Vision is supported; else the plain UHD text.
            String label = DrawableRenderer.stringResource(booleanValue ? 2131492871
                    : !set.contains(uhd) ? 2131492872 : set.contains(dolbyVision) ? 2131492874 : 2131492873, composer);
            AppSettings settings = AppSettings.INSTANCE;
            AerialQuality currentQuality = AppSettings.getAerialQuality();
            boolean settingsChanged = composer.changedInstance(settings);
            Object chooser = composer.rememberedValue();
            if (settingsChanged || chooser == composeEmpty) {
                // A function reference bound to AppSettings; the descriptor strings name the
                // target method chooseAerialQuality.
                chooser = new SettingAction(1, settings, AppSettings.class, "chooseAerialQuality",
                        "chooseAerialQuality(Lapp/orchard/tv/wallpaper/AerialQuality;)V", 0, 0, 13);
                composer.updateRememberedValue(chooser);
            }
            // flags << 6 & 0x380 moves callback's bits from slot 0 to ChoiceGroup's onFocused
            // slot.
            ChoiceGroup(2131493625, label, callback, arrayList, currentQuality, (Function1) chooser, null, null, null, null, null, composer, flags << 6 & 0x380,
                    1984);
            float bottom = 9;
            DeviceHelper.text(label, androidx.compose.foundation.layout.a_2.o(Modifier.Companion, 12, 0.0F, bottom, bottom, 2),
                    M_2.a(TextStyles.label, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer,
                    48, 248);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConditionalContent(callback, changed, 1));
        }
    }

    /**
     * Image catalogue dialog. It remembers the catalogue, category filter, selected entry, a
     * three-item LruCache, image, detail, loading and failure flags, a reload counter and focus
     * targets. Two effects load the catalogue and the selected entry, and SearchScreen draws the
     * filtered entries inside AppDialog.
     */
    public static final void CachedContent(Function0 content, Composer composer, int changed) {
        composer.startRestartGroup(1322300020);
        int dirty = changed | (composer.changedInstance(content) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getApplicationContext();
            Object catalogSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (catalogSlot == empty) {
                catalogSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(catalogSlot);
            }
            MutableState catalogState = (MutableState) catalogSlot;
            Object categorySlot = composer.rememberedValue();
            if (categorySlot == empty) {
                // Empty category means no filter; see the entry selection below.
                categorySlot = ComposeHelpers.mutableStateOf("");
                composer.updateRememberedValue(categorySlot);
            }
            MutableState categoryState = (MutableState) categorySlot;
            Object selectedEntrySlot = composer.rememberedValue();
            if (selectedEntrySlot == empty) {
                selectedEntrySlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(selectedEntrySlot);
            }
            MutableState selectedEntryState = (MutableState) selectedEntrySlot;
            Object cacheSlot = composer.rememberedValue();
            if (cacheSlot == empty) {
                // Holds at most three loaded entries; the least recently used one is evicted
                // first.
                cacheSlot = new LruCache<>(3);
                composer.updateRememberedValue(cacheSlot);
            }
            LruCache lruCache = (LruCache) cacheSlot;
            Object imageSlot = composer.rememberedValue();
            if (imageSlot == empty) {
                imageSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(imageSlot);
            }
            MutableState imageState = (MutableState) imageSlot;
            Object detailSlot = composer.rememberedValue();
            if (detailSlot == empty) {
                detailSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(detailSlot);
            }
            MutableState detailState = (MutableState) detailSlot;
            Object loadingSlot = composer.rememberedValue();
            if (loadingSlot == empty) {
                // Loading starts true, so the first frame shows loading before the catalogue
                // effect runs.
                loadingSlot = ComposeHelpers.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(loadingSlot);
            }
            MutableState loadingState = (MutableState) loadingSlot;
            Object loadFailedSlot = composer.rememberedValue();
            if (loadFailedSlot == empty) {
                loadFailedSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadFailedSlot);
            }
            MutableState loadFailedState = (MutableState) loadFailedSlot;
            Object optionSlot = composer.rememberedValue();
            if (optionSlot == empty) {
                optionSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(optionSlot);
            }
            MutableState optionState = (MutableState) optionSlot;
            Object imageLoadingSlot = composer.rememberedValue();
            if (imageLoadingSlot == empty) {
                imageLoadingSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(imageLoadingSlot);
            }
            MutableState imageLoadingState = (MutableState) imageLoadingSlot;
            Object reloadCounterSlot = composer.rememberedValue();
            if (reloadCounterSlot == empty) {
                reloadCounterSlot = ComposeHelpers.mutableStateOf(0);
                composer.updateRememberedValue(reloadCounterSlot);
            }
            MutableState reloadCounterState = (MutableState) reloadCounterSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeHelpers.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            LazyGridState listScrollState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
            Object primarySlot = composer.rememberedValue();
            FocusRequester primaryCallback = (FocusRequester) (primarySlot == empty ? RememberHelpers.rememberFocusRequester(composer) : primarySlot);
            Object secondarySlot = composer.rememberedValue();
            FocusRequester secondaryCallback = (FocusRequester) (secondarySlot == empty ? RememberHelpers.rememberFocusRequester(composer) : secondarySlot);
            Object pendingSlot = composer.rememberedValue();
            if (pendingSlot == empty) {
                pendingSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(pendingSlot);
            }
            MutableState pendingState = (MutableState) pendingSlot;
            // Reloads the catalog whenever the counter changes.
            Integer reloadKey = ((Number) reloadCounterState.getValue()).intValue();
            boolean contextChanged = composer.changedInstance(applicationContext);
            Object catalogLoader = composer.rememberedValue();
            if (contextChanged || catalogLoader == empty) {
                catalogLoader = new TypefaceLoader(loadingState, loadFailedState, applicationContext, catalogState, null, 1);
                composer.updateRememberedValue(catalogLoader);
            }
            ComposeHelpers.launchedEffect(composer, reloadKey, (Function2) catalogLoader);
            // Loads the selected entry, keyed by its identifier.
            BingEntry selectedEntry = (BingEntry) selectedEntryState.getValue();
            // The effect key is the selected entry's date, so selecting another entry with the
            // same date does not restart the load; no selection gives a null key.
            String entryKey = selectedEntry != null ? selectedEntry.date : null;
            boolean loaderChanged = composer.changedInstance(lruCache) | composer.changedInstance(applicationContext);
            Object entryLoader = composer.rememberedValue();
            if (loaderChanged || entryLoader == empty) {
                entryLoader = new EntryLoadEffect(lruCache, imageState, detailState, imageLoadingState, selectedEntryState,
                        applicationContext, null);
                composer.updateRememberedValue(entryLoader);
            }
            ComposeHelpers.launchedEffect(composer, entryKey, (Function2) entryLoader);
            BingCatalog catalog = (BingCatalog) catalogState.getValue();
            List entries;
            if (catalog != null) {
                // Example: category "" shows every entry; "nature" shows byCategory's list for it,
                // and a missing key gives null, which becomes the empty list.
                if (((String) categoryState.getValue()).length() == 0) {
                    entries = catalog.entries;
                } else {
                    entries = (List) catalog.byCategory.get((String) categoryState.getValue());
                }
            } else {
                entries = null;
            }
            List list = entries == null ? EmptyList.INSTANCE : entries;
            // DialogProperties(true, true, false) are passed, and the dialog closes through
            // content.
            SystemUtilsKt.AppDialog(content, new DialogProperties(true, true, false),
                    ComposableLambdas.composableLambda(-895879951,
                    new SearchScreen(secondaryCallback, content, categoryState, coroutineScope, listScrollState,
                    selectedEntryState, catalogState, list, loadingState, loadFailedState, reloadCounterState, imageState,
                    primaryCallback, pendingState, detailState, imageLoadingState, applicationContext, optionState),
                    composer), composer, dirty & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OptionGroupContent(changed, 2, content));
        }
    }

    /**
     * Focusable labelled button whose focus properties come from UiLambda tag 5 with the next
     * requester, the onNext action and skipNext. Default bits: 4 modifier, 0x10 enabled (true),
     * 0x20 checked (false), 0x40 highlighted (false), 0x80 callback (null), 0x100 next requester
     * (null), 0x200 onNext (DownloadRequest 18), 0x400 skipNext (false).
     */
    public static final void LabeledInput(String text, boolean selected, Modifier modifier, boolean enabled, boolean checked,
            boolean highlighted, FocusRequester callback, FocusRequester nextCallback, Function0 onNext, boolean skipNext, Function0 onClick,
            Composer composer, int changed, int changed2, int defaults) {
        composer.startRestartGroup(1573071904);
        // Change mask for the parameters; defaulted parameters count as static.
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        int dirtyModifier;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirtyModifier = dirty | 0x180;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirtyModifier = dirty | (composer.changed(modifier) ? 256 : 128);
        }
        // 0xc00 fills the slot after modifier as static without comparison.
        int dirtyStatic = dirtyModifier | 0xc00;
        int enabledDefault = defaults & 0x10;
        int dirtyFlags;
        if (enabledDefault != 0) {
            dirtyFlags = dirtyModifier | 0x6c00;
        } else {
            dirtyFlags = dirtyStatic | (composer.changed(enabled) ? 16384 : 8192);
        }
        int checkedDefault = defaults & 0x20;
        if (checkedDefault != 0) {
            dirtyFlags |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyFlags |= composer.changed(checked) ? 131072 : 65536;
        }
        int highlightedDefault = defaults & 0x40;
        if (highlightedDefault != 0) {
            dirtyFlags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyFlags |= composer.changed(highlighted) ? 1048576 : 524288;
        }
        int callbackDefault = defaults & 0x80;
        FocusRequester currentCallback;
        if (callbackDefault != 0) {
            dirtyFlags |= 0xc00000;
            currentCallback = callback;
        } else {
            currentCallback = callback;
            if ((changed & 0xc00000) == 0) {
                dirtyFlags |= composer.changed(callback) ? 8388608 : 4194304;
            }
        }
        int nextCallbackDefault = defaults & 0x100;
        int dirtyNext;
        if (nextCallbackDefault != 0) {
            dirtyNext = dirtyFlags | 0x6000000;
        } else {
            dirtyNext = dirtyFlags | (composer.changed(nextCallback) ? 67108864 : 33554432);
        }
        int onNextDefault = defaults & 0x200;
        int dirtyAll;
        if (onNextDefault != 0) {
            dirtyAll = dirtyNext | 0x30000000;
        } else {
            dirtyAll = dirtyNext | (composer.changedInstance(onNext) ? 536870912 : 268435456);
        }
        int skipNextDefault = defaults & 0x400;
        int dirtySecond;
        if (skipNextDefault != 0) {
            dirtySecond = changed2 | 6;
        } else {
            dirtySecond = changed2 | (composer.changed(skipNext) ? 4 : 2);
        }
        int dirtySecondStatic = dirtySecond | 0x30;
        int dirtyClick = (changed2 & 0x180) == 0
                ? dirtySecondStatic | (composer.changedInstance(onClick) ? 256 : 128) : dirtySecondStatic;
        boolean resolvedChecked;
        FocusRequester resolvedNextCallback;
        Function0 resolvedOnNext;
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirtyClick & 0x93) != 146, dirtyAll & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            boolean checkedValue = checkedDefault != 0 ? false : checked;
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (callbackDefault != 0) {
                currentCallback = null;
            }
            if (nextCallbackDefault != 0) {
                resolvedNextCallback = null;
            } else {
                resolvedNextCallback = nextCallback;
            }
            Object empty = Composer.Companion.getEmpty();
            if (onNextDefault != 0) {
                // The default onNext is remembered once, so the focus lambda below sees a stable
                // instance.
                Object defaultOnNext = composer.rememberedValue();
                if (defaultOnNext == empty) {
                    defaultOnNext = new DownloadRequest(18);
                    composer.updateRememberedValue(defaultOnNext);
                }
                resolvedOnNext = (Function0) defaultOnNext;
            } else {
                resolvedOnNext = onNext;
            }
            if (skipNextDefault != 0) {
                skipNext = false;
            }
            // The focus lambda is rebuilt when the next requester (slot reads 67108864), onNext
            // (536870912) or skipNext (second mask slot reads 4) changed.
            int invalid = ((0xe000000 & dirtyAll) == 67108864 ? 1 : 0) | ((0x70000000 & dirtyAll) == 536870912 ? 1 : 0)
                    | ((dirtyClick & 0xe) != 4 ? 0 : 1);
            Object focusProperties = composer.rememberedValue();
            if (invalid != 0 || focusProperties == empty) {
                focusProperties = new UiLambda(5, resolvedNextCallback, resolvedOnNext, skipNext);
                composer.updateRememberedValue(focusProperties);
            }
            resolvedChecked = checkedValue;
            // The clickable gets onClick from the second mask (dirtyClick >> 6), enabled (dirtyAll
            // >> 6) and the requester (dirtyAll >> 12). The content lambda draws text from
            // selected, highlighted, enabled and checked.
            PressableKt.clickable(onClick, androidx.compose.ui.focus.a_2.a(currentModifier, (Function1) focusProperties),
                    enabled, currentCallback, 1.06F, null, null, null, false, false,
                    ComposableLambdas.composableLambda(-404692612,
                    new PressableLabelLambda(selected, highlighted, enabled, resolvedChecked, text), composer), composer,
                    dirtyClick >> 6 & 0xe | 0x30006000 | dirtyAll >> 6 & 0x380 | dirtyAll >> 12 & 0x1c00 | 0x30000, 448);
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass the raw arguments go to the restart, so defaults resolve again on
            // the rerun.
            resolvedChecked = checked;
            resolvedOnNext = onNext;
            resolvedNextCallback = nextCallback;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PressableWrapperLambda(text, selected, currentModifier, enabled, resolvedChecked,
                    highlighted, currentCallback, resolvedNextCallback, resolvedOnNext, skipNext, onClick, changed, changed2,
                    defaults));
        }
    }

    /**
     * Settings row for one value. A TextCard shows the title and the label of the option whose key
     * equals selected; clicking opens a dialog listing the options that pass filter. choose
     * receives the pick, and onFocused gets the row's label when focus changes.
     */
    public static final void ChoiceGroup(int titleRes, String fallbackLabel, Function1 onFocused, List options,
            Object selected, Function1 choose, Function1 filter, FocusRequester focusRequester, FocusRequester parentFocus,
            FocusRequester focusTarget, Function3 labelFor, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(choose, "choose");
        composer.startRestartGroup(374833530);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(fallbackLabel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onFocused) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(options) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Bit 0x8000 set by the caller means selected is compared by instance instead of
            // equality.
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(choose) ? 131072 : 65536;
        }
        int dirtyDefaults = 0x180000 | dirty;
        int focusRequesterDefault = defaults & 0x80;
        FocusRequester currentFocusRequester;
        if (focusRequesterDefault != 0) {
            dirtyDefaults = 0xd80000 | dirty;
            currentFocusRequester = focusRequester;
        } else if ((0xc00000 & changed) == 0) {
            currentFocusRequester = focusRequester;
            dirtyDefaults |= composer.changed(focusRequester) ? 8388608 : 4194304;
        } else {
            currentFocusRequester = focusRequester;
        }
        // 0x2000000 fills parentFocus's slot without comparing it.
        if ((0x6000000 & changed) == 0) {
            dirtyDefaults |= 0x2000000;
        }
        int focusTargetDefault = defaults & 0x200;
        FocusRequester currentFocusTarget;
        if (focusTargetDefault != 0) {
            dirtyDefaults |= 0x30000000;
            currentFocusTarget = focusTarget;
        } else {
            currentFocusTarget = focusTarget;
            if ((changed & 0x30000000) == 0) {
                dirtyDefaults |= composer.changed(focusTarget) ? 536870912 : 268435456;
            }
        }
        int labelForDefault = defaults & 0x400;
        int dirtyLabel;
        Function3 currentLabelFor;
        if (labelForDefault != 0) {
            dirtyLabel = 6;
            currentLabelFor = labelFor;
        } else {
            currentLabelFor = labelFor;
            if (composer.changedInstance(labelFor)) {
                dirtyLabel = 4;
            } else {
                dirtyLabel = 2;
            }
        }
        Function1 resolvedFilter;
        FocusRequester resolvedParentFocus;
        if (composer.shouldExecute((dirtyDefaults & 0x12492493) != 306783378 || (dirtyLabel & 3) != 2, dirtyDefaults & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            Object matchedIndex = null;
            Function1 currentFilter;
            int dirtyResolved;
            // Caller-resolved defaults (bit 0 set and defaults still valid) keep the passed filter
            // and parentFocus.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyResolved = dirtyDefaults & 0xf1ffffff;
                currentFilter = filter;
                resolvedParentFocus = parentFocus;
            } else {
                Object defaultFilter = composer.rememberedValue();
                if (defaultFilter == empty) {
                    defaultFilter = new DefaultFilterLambda(29);
                    composer.updateRememberedValue(defaultFilter);
                }
                currentFilter = (Function1) defaultFilter;
                if (focusRequesterDefault != 0) {
                    currentFocusRequester = null;
                }
                // Here the parent focus always comes from LocalFormState, whatever was passed.
                resolvedParentFocus = (FocusRequester) composer.consume(LocalFormState);
                dirtyResolved = dirtyDefaults & 0xf1ffffff;
                if (focusTargetDefault != 0) {
                    currentFocusTarget = null;
                }
                if (labelForDefault != 0) {
                    currentLabelFor = null;
                }
            }
            composer.endDefaults();
            FocusRequester menuFocus;
            // With no requester, one is remembered locally, so the row and its dialog always share
            // a target.
            if (currentFocusRequester == null) {
                composer.startReplaceGroup(-248752693);
                Object rememberedFocus = composer.rememberedValue();
                menuFocus = (FocusRequester) (rememberedFocus == empty ? RememberHelpers.rememberFocusRequester(composer) : rememberedFocus);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-562214322);
                composer.endReplaceGroup();
                menuFocus = currentFocusRequester;
            }
            Object expandedSlot = composer.rememberedValue();
            if (expandedSlot == empty) {
                expandedSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedSlot);
            }
            MutableState expandedState = (MutableState) expandedSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeHelpers.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            // Looks up the option whose value equals the selected one.
            Iterator optionIterator = options.iterator();
            Object found;
            do {
                if (!optionIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = optionIterator.next();
            } while (!Intrinsics.areEqual(((Pair) found).getFirst(), selected));
            Pair selectedOption = (Pair) found;
            Object selectedLabel;
            if (selectedOption != null) {
                selectedLabel = selectedOption.getSecond();
            } else {
                selectedLabel = null;
            }
            String valueText;
            // Label forms: an Integer is a string resource, a String or other object is its
            // toString, and no match shows a dash.
            if (selectedLabel instanceof Integer) {
                composer.startReplaceGroup(-562197610);
                valueText = DrawableRenderer.stringResource(((Number) selectedLabel).intValue(), composer);
                composer.endReplaceGroup();
            } else if (selectedLabel == null) {
                composer.startReplaceGroup(-248204649);
                composer.endReplaceGroup();
                valueText = "\u2014";
            } else {
                composer.startReplaceGroup(-562195132);
                composer.endReplaceGroup();
                valueText = selectedLabel.toString();
            }
            String label;
            if (currentLabelFor == null) {
                composer.startReplaceGroup(-248133128);
                composer.endReplaceGroup();
                label = null;
            } else {
                composer.startReplaceGroup(-562193623);
                // labelFor gets selected and its own bits (dirtyResolved >> 12 and dirtyLabel <<
                // 3); its result replaces fallbackLabel only when non-null.
                label = (String) currentLabelFor.invoke(selected, composer, dirtyResolved >> 12 & 0xe | dirtyLabel << 3 & 0x70);
                composer.endReplaceGroup();
            }
            if (label == null) {
                label = fallbackLabel;
            }
            String title = DrawableRenderer.stringResource(titleRes, composer);
            Modifier baseModifier = Modifier.Companion;
            if (currentFocusTarget != null) {
                baseModifier = androidx.compose.ui.focus.a_2.b(baseModifier, currentFocusTarget);
            }
            boolean parentChanged = composer.changed(resolvedParentFocus);
            Object focusProperties = composer.rememberedValue();
            if (parentChanged || focusProperties == empty) {
                focusProperties = new FocusPropertiesLambda(resolvedParentFocus, 4);
                composer.updateRememberedValue(focusProperties);
            }
            Modifier focusModifier = androidx.compose.ui.focus.a_2.a(baseModifier, (Function1) focusProperties);
            // The focus callback is rebuilt when onFocused (slot 0x380 reads 256) or the label
            // changed.
            boolean labelChanged = (dirtyResolved & 0x380) == 256 | composer.changed(label);
            Object focusChange = composer.rememberedValue();
            if (labelChanged || focusChange == empty) {
                focusChange = new ClickCallbackLambda(onFocused, label, 1);
                composer.updateRememberedValue(focusChange);
            }
            Modifier cardModifier = androidx.compose.ui.focus.a_2.c(focusModifier, (Function1) focusChange);
            boolean collapsed = !(Boolean) expandedState.getValue();
            Object openMenu = composer.rememberedValue();
            if (openMenu == empty) {
                openMenu = new StateAccessor(expandedState, 9);
                composer.updateRememberedValue(openMenu);
            }
            // 100663296 (0x6000000) marks the action static. Defaults 112 (0x70) keep enabled and
            // showStatus at true. The chevron shows only while collapsed.
            TextCard(title, valueText, menuFocus, cardModifier, false, false, collapsed, (Function0) openMenu, composer,
                    100663296, 112);
            if ((Boolean) expandedState.getValue()) {
                composer.startReplaceGroup(-247653030);
                IntRange indices = Failures.indices(options);
                ArrayList visibleIndices = new ArrayList<>();
                Iterator indexIterator = indices.iterator();
                while (((IntIterator) indexIterator).hasNext()) {
                    Object index = ((IntIterator) indexIterator).next();
                    // Filtered by option key; the indexes kept point into options, so focus
                    // requesters stay matched to their options.
                    if ((Boolean) currentFilter.invoke(((Pair) options.get(((Number) index).intValue())).getFirst())) {
                        visibleIndices.add(index);
                    }
                }
                boolean optionsChanged = composer.changed(options);
                Object focusSlot = composer.rememberedValue();
                // One requester per option, not per visible option, recreated when the options
                // list changes.
                if (optionsChanged || focusSlot == empty) {
                    int optionCount = options.size();
                    ArrayList focusList = new ArrayList<>(optionCount);
                    focusSlot = focusList;
                    for (int i = 0; i < optionCount; i++) {
                        focusList.add(new FocusRequester());
                    }
                    composer.updateRememberedValue(focusSlot);
                }
                List itemFocus = (List) focusSlot;
                int visibleCount = visibleIndices.size();
                int position = 0;
                while (position < visibleCount) {
                    Object candidate = visibleIndices.get(position);
                    position++;
                    if (Intrinsics.areEqual(((Pair) options.get(((Number) candidate).intValue())).getFirst(), selected)) {
                        matchedIndex = candidate;
                        break;
                    }
                }
                Integer initialIndex = (Integer) matchedIndex;
                // Initial focus is the visible selected option, else the first visible option,
                // else null when the filter hides all.
                if (initialIndex == null) {
                    initialIndex = (Integer) CollectionOps.firstOrNull(visibleIndices);
                }
                Object pendingSlot = composer.rememberedValue();
                if (pendingSlot == empty) {
                    // Remembered once, so the pending choice starts at the value selected when the
                    // dialog first opened.
                    pendingSlot = ComposeHelpers.mutableStateOf(selected);
                    composer.updateRememberedValue(pendingSlot);
                }
                MutableState pendingState = (MutableState) pendingSlot;
                boolean closeChanged = composer.changedInstance(coroutineScope) | composer.changed(menuFocus);
                Object closeMenu = composer.rememberedValue();
                if (closeChanged || closeMenu == empty) {
                    // DelegatingTask closes the dialog with the scope, the expanded flag and the
                    // row's requester, and is rebuilt when either of the last two changes.
                    closeMenu = new DelegatingTask(coroutineScope, expandedState, menuFocus);
                    composer.updateRememberedValue(closeMenu);
                }
                resolvedFilter = currentFilter;
                // 384 and defaults 2 call AppDialog with no properties argument; BingCategoryList
                // gets everything needed to draw, filter and commit.
                SystemUtilsKt.AppDialog((Function0) closeMenu, null,
                        ComposableLambdas.composableLambda(-1724701726,
                        new BingCategoryList(initialIndex, visibleIndices, titleRes, currentLabelFor, dirtyResolved,
                        fallbackLabel, options, selected, itemFocus, resolvedFilter, coroutineScope, menuFocus, choose,
                        pendingState, expandedState),
                        composer), composer, 384, 2);
            } else {
                resolvedFilter = currentFilter;
                composer.startReplaceGroup(-348640056);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
            resolvedParentFocus = parentFocus;
            resolvedFilter = filter;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BingEntryListContent(titleRes, fallbackLabel, onFocused, options, selected, choose,
                    resolvedFilter, currentFocusRequester, resolvedParentFocus, currentFocusTarget, currentLabelFor, changed,
                    defaults));
        }
    }

    /**
     * Desktop shortcut block: a labelled field whose content ItemListContent lists the shortcuts
     * from AppSettings with a shared map and the LocalFormState target. onSelect is its focus
     * callback.
     */
    public static final void Showcase(Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(237721188);
        int dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            AppSettings settings = AppSettings.INSTANCE;
            List shortcuts = (List) AppSettings.desktopShortcuts.getValue();
            FocusRequester callback = (FocusRequester) composer.consume(SettingsScreenKt.LocalFormState);
            Object mapSlot = composer.rememberedValue();
            if (mapSlot == Composer.Companion.getEmpty()) {
                // An empty map remembered once and shared with the content across recompositions.
                mapSlot = new LinkedHashMap<>();
                composer.updateRememberedValue(mapSlot);
            }
            Map map = (Map) mapSlot;
            // dirty << 6 & 0x380 moves onSelect's bits to labeledField's onValueChange slot; 0xc30
            // marks the null value and the content static.
            labeledField(2131492995, null, onSelect,
                    ComposableLambdas.composableLambda(263882498, new ItemListContent(shortcuts, map, callback, 1), composer),
                    composer, dirty << 6 & 0x380 | 0xc30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(onSelect, changed, 9));
        }
    }

    /**
     * True when the entry at index is chosen or fewer than 3 are chosen. Example: any index passes
     * with 2 chosen; with 3 chosen only those 3 pass. An index outside DesktopShortcut.entries
     * throws.
     */
    public static final boolean shouldShowItem(int index, List list) {
        return list.contains(DesktopShortcut.entries.get(index)) || list.size() < 3;
    }

    /** Whether the entry at index is among the chosen entries, by the rule of shouldShowItem. */
    public static final boolean isSelectedAt(int index, List list) {
        return shouldShowItem(index, list);
    }

    /**
     * Finds the dialog window this composition lives in, when its parent view is a
     * DialogWindowProvider, and runs LazyInitializer tag 16 with that window after each successful
     * composition. Outside a dialog the window is null.
     */
    public static final void updateWindowParent(int changed, Composer composer) {
        composer.startRestartGroup(-1284183928);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            ViewParent parent = ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
            boolean isDialog = parent instanceof DialogWindowProvider;
            Window window = null;
            DialogWindowProvider dialogLayout;
            if (isDialog) {
                dialogLayout = (DialogWindowProvider) parent;
            } else {
                dialogLayout = null;
            }
            if (dialogLayout != null) {
                window = dialogLayout.getWindow();
            }
            boolean windowChanged = composer.changedInstance(window);
            Object rememberedValue = composer.rememberedValue();
            if (windowChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LazyInitializer(16, window);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposerKt.SideEffect((Function0) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeBlock(changed, 3));
        }
    }

    /**
     * Column that hands its content a text callback. The text counts only while the column has
     * focus. With onChange, an effect keyed by that text passes it to onChange; without, the text
     * shows as a caption under the content. Bit 4 of defaults makes onChange null, and the
     * modifier argument is not used.
     */
    public static final void LabeledTextField(Modifier modifier, Function1 onChange, kotlin.jvm.functions.Function4 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-891922688);
        // 0x36 fills the modifier and onChange slots as static before onChange is checked.
        int dirty = changed | 0x36;
        int defaultMask = defaults & 4;
        int dirty2;
        Function1 onChange2;
        if (defaultMask != 0) {
            dirty2 = changed | 0x1b6;
            onChange2 = onChange;
        } else {
            onChange2 = onChange;
            dirty2 = dirty | (composer.changedInstance(onChange) ? 256 : 128);
        }
        Modifier modifier2;
        if (composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            if (defaultMask != 0) {
                onChange2 = null;
            }
            Object textValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (textValue == empty) {
                textValue = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(textValue);
            }
            MutableState textState = (MutableState) textValue;
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                focusValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusValue);
            }
            MutableState focusState = (MutableState) focusValue;
            // The text only counts while the field has focus
            String value;
            // Example: text "abc" while focused gives "abc"; after focus leaves, null, so the
            // effect or caption sees null.
            if (!(Boolean) focusState.getValue() || (value = (String) textState.getValue()) == null) {
                value = null;
            }
            if (onChange2 != null) {
                composer.startReplaceGroup(1855769163);
                // Rebuilt when onChange (slot reads 256) or the text changed.
                boolean effectChanged = (dirty2 & 0x380) == 256 | composer.changed(value);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new SuspendStringCall(onChange2, value, null, 0);
                    composer.updateRememberedValue(effect);
                }
                ComposerKt.LaunchedEffect(composer, value, (Function2) effect);
            } else {
                composer.startReplaceGroup(1596591586);
            }
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
            Object focusCallback = composer.rememberedValue();
            if (focusCallback == empty) {
                focusCallback = new StateSetter(focusState, 5);
                composer.updateRememberedValue(focusCallback);
            }
            Modifier focusModifier = androidx.compose.ui.focus.a_2.c(fillWidth, (Function1) focusCallback);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(5), Alignment.Companion.getStart(), composer, 6);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, focusModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerKt.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposerKt.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            Object textCallback = composer.rememberedValue();
            if (textCallback == empty) {
                // StateSetter tag 6 is the callback the content calls with new text; 438 marks the
                // three content arguments static.
                textCallback = new StateSetter(textState, 6);
                composer.updateRememberedValue(textCallback);
            }
            Function1 onTextChange = (Function1) textCallback;
            Integer flags = 438;
            content.invoke(ColumnScopeInstance.INSTANCE, onTextChange, composer, flags);
            if (onChange2 == null) {
                composer.startReplaceGroup(203816268);
                if (value == null) {
                    composer.startReplaceGroup(2023337013);
                } else {
                    composer.startReplaceGroup(2023337014);
                    TextStyle style = M_2.a(TextStyles.caption, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214);
                    DeviceHelper.text(value, androidx.compose.foundation.layout.a_2.l(companion, 12, 4), style, null, 0, false, 0, 0, composer,
                            48, 248);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1925406092);
            }
            composer.endReplaceGroup();
            composer.endNode();
            modifier2 = companion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableBlock(modifier2, onChange2, content, changed, defaults));
        }
    }

    /**
     * Full-width chip button. labelChipContent draws the label, the fifth argument is 1.02, and
     * onChange and onClick go to the clickable. Bit 4 of defaults makes enabled true.
     */
    public static final void TextButton(String label, FocusRequester callback, boolean enabled, Function1 onChange, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2027036442);
        int dirty = changed | (composer.changed(label) ? 4 : 2);
        int defaultMask = defaults & 4;
        int dirty2;
        if (defaultMask != 0) {
            dirty2 = dirty | 0x180;
        } else {
            dirty2 = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        int dirty3 = dirty2 | (composer.changedInstance(onChange) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute((dirty3 & 0x2493) != 9362, dirty3 & 1)) {
            if (defaultMask != 0) {
                enabled = true;
            }
            // dirty3 >> 12 & 0xe moves onClick's bits to slot 0, dirty3 & 0x380 keeps enabled's,
            // and dirty3 << 6 & 0x70000 moves onChange's to slot 5.
            PressableKt.clickable(onClick, androidx.compose.foundation.layout.a_2.d(Modifier.Companion, 1.0F), enabled, callback, 1.02F, onChange, null, null, false,
                    false, (androidx.compose.runtime.internal.ComposableLambda) (Object) SettingsScreenContentKt.labelChipContent(label), composer,
                    dirty3 >> 12 & 0xe | 0x6030 | dirty3 & 0x380 | 0xc00 | dirty3 << 6 & 0x70000, 960);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextButtonBlock(label, callback, enabled, onChange, onClick, changed, defaults));
        }
    }

    /**
     * Full-width chip with no focus requester whose content RenderBlock tag 3 draws the label and
     * selected state; the fifth argument is 1.02.
     */
    public static final void SelectableChip(String label, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1223252947);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            PressableKt.clickable(onClick, androidx.compose.foundation.layout.a_2.d(Modifier.Companion, 1.0F), false, null, 1.02F, null, null, null,
                    false, false, ComposableLambdas.rememberComposableLambda(-285264759, new RenderBlock(3, label, selected), composer), composer, dirty >> 6 & 0xe | 0x6030, 1004);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeferredContent(label, selected, onClick, changed, 3));
        }
    }

    /**
     * Title line in body style, then, when a subtitle resource is given, a gap of 3 and the
     * subtitle in secondary caption style.
     */
    public static final void TitledLabel(int titleRes, Integer subtitleRes, Composer composer, int changed) {
        composer.startRestartGroup(1602330043);
        int dirty = (composer.changed(titleRes) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitleRes) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerKt.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposerKt.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            DeviceHelper.text(DrawableRenderer.stringResource(titleRes, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
            if (subtitleRes != null) {
                composer.startReplaceGroup(-1984676603);
                Closer.Spacer(composer, androidx.compose.foundation.layout.a_2.f(companion, 3));
                DeviceHelper.text(DrawableRenderer.stringResource(subtitleRes, composer), null,
                        M_2.a(TextStyles.caption, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 2, 0,
                        composer, 1572864, 186);
            } else {
                composer.startReplaceGroup(-2067349263);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconLambda(titleRes, subtitleRes, changed));
        }
    }

    /**
     * 16:9 card (aspect 1.7777778 = 16 / 9) clipped to a radius-12 shape on a dark fill. It draws
     * the bitmap cropped, an inner highlight border when selected, a play badge at bottom start
     * when showPlay, and a check badge at top end when checked. Bit 8 of defaults makes showPlay
     * false.
     */
    public static final void StatusIndicator(ImageBitmap bitmapHolder, boolean selected, boolean checked, boolean showPlay, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-176546420);
        int dirty = (composer.changedInstance(bitmapHolder) ? 4 : 2) | changed | (composer.changed(selected) ? 32 : 16) | (composer.changed(checked) ? 256 : 128);
        int defaultMask = defaults & 8;
        if (defaultMask != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(showPlay) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultMask != 0) {
                showPlay = false;
            }
            RoundedCornerShape shape = RoundedShapes.rounded(12);
            Modifier clipped = Drawing.clip(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(Modifier.Companion,
                    1.0F), 1.7777778F), shape);
            long backgroundColor = ColorKt.Color(4281090136L);
            Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            Modifier background = androidx.compose.foundation.a_2.a(clipped, backgroundColor, rectangle);
            // Border of 2 in a light colour when selected, else 1 in a translucent one, on the
            // same shape as the clip.
            float borderWidth = selected ? (float) 2 : 1;
            Modifier bordered = Closer.border(background, borderWidth, selected ? ColorKt.Color(-2762013) : ColorKt.Color(945778825), shape);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, bordered);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerKt.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerKt.set(composer, localMap, setCompositionLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerKt.set(composer, materialized, setModifier);
            if (bitmapHolder == null) {
                composer.startReplaceGroup(1859068202);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1859068203);
                Drawing.Image(bitmapHolder, null, androidx.compose.foundation.layout.a_2.c, ContentScale.Companion.getCrop(), composer, 25008, 232);
                composer.endReplaceGroup();
            }
            if (selected) {
                composer.startReplaceGroup(1168351897);
                long highlight = ColorKt.Color(-2762013);
                BoxLayout.Box(Closer.border(androidx.compose.foundation.layout.a_2.c, 2, highlight, shape), composer, 0);
            } else {
                composer.startReplaceGroup(1775761500);
            }
            composer.endReplaceGroup();
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            if (showPlay) {
                composer.startReplaceGroup(1168355341);
                // Play badge: size 25, padded 7, black at 0.55 alpha on a circle, icon size 13.
                Modifier playBadge = androidx.compose.foundation.a_2.a(Drawing.clip(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.k(boxScope.align(Modifier.Companion, Alignment.Companion.getBottomStart()),
                        7), 25), RoundedShapes.CIRCLE), ColorValue.withAlpha(ColorValue.BLACK, 0.55F), rectangle);
                MeasurePolicy badgePolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                long badgeKeyHash = composer.getCompositeKeyHashCode();
                int badgeCompositeKeyHash = (int) (badgeKeyHash ^ badgeKeyHash >>> 32);
                CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, playBadge);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(composer, badgePolicy, setMeasurePolicy);
                ComposerKt.set(composer, badgeLocalMap, setCompositionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeCompositeKeyHash)) {
                    CompositeKeyHashUpdater.update(badgeCompositeKeyHash, composer, badgeCompositeKeyHash, setKeyHash);
                }
                ComposerKt.set(composer, badgeMaterialized, setModifier);
                long iconColor = ColorValue.WHITE;
                GlyphIconsKt.GlyphIcon(IconType.Play, iconColor, 13, null, 0.0F, false, composer, 438, 56);
                composer.endNode();
            } else {
                composer.startReplaceGroup(1775761500);
            }
            composer.endReplaceGroup();
            if (checked) {
                composer.startReplaceGroup(1168363453);
                // Check badge: size 22, padded 7, accent colour on a circle.
                Modifier checkBadge = androidx.compose.foundation.a_2.a(Drawing.clip(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.k(boxScope.align(Modifier.Companion, Alignment.Companion.getTopEnd()),
                        7), 22), RoundedShapes.CIRCLE), SliderColorsDefaults.accent, rectangle);
                MeasurePolicy badgePolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                long badgeKeyHash = composer.getCompositeKeyHashCode();
                int badgeCompositeKeyHash = (int) (badgeKeyHash ^ badgeKeyHash >>> 32);
                CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, checkBadge);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(composer, badgePolicy, setMeasurePolicy);
                ComposerKt.set(composer, badgeLocalMap, setCompositionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeCompositeKeyHash)) {
                    CompositeKeyHashUpdater.update(badgeCompositeKeyHash, composer, badgeCompositeKeyHash, setKeyHash);
                }
                ComposerKt.set(composer, badgeMaterialized, setModifier);
                long checkColor = SliderColorsDefaults.onAccent;
                GlyphIconsKt.GlyphIcon(IconType.Check, checkColor, 13, null, 0.0F, false, composer, 438, 56);
                composer.endNode();
            } else {
                composer.startReplaceGroup(1775761500);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PanelContent(bitmapHolder, selected, checked, showPlay, changed, defaults));
        }
    }

    /**
     * Local screensaver source block. The single flag and chosen ids come from the
     * "local_saver_selection" preferences, separately for video and photo, and items are loaded
     * through a produced state. It shows a ChoiceGroup for the flag, the picker card and dialog
     * when the flag is true, and an interval row unless the flag is true with at most one id
     * chosen.
     */
    public static final void LocalSaverSection(boolean isVideo, Function1 callback, Composer composer, int changed) {
        composer.startRestartGroup(-123155822);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (composer.changed(isVideo) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirty0 | (composer.changedInstance(callback) ? 32 : 16) : dirty0;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int videoBits = dirty & 0xe;
            int resetSingle = videoBits == 4 ? 1 : 0;
            Object rememberedSingle = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each remembered value keyed on isVideo is reread from preferences when the
            // video/photo side changes.
            if (resetSingle != 0 || rememberedSingle == empty) {
                rememberedSingle = C.b_2.u(context.getSharedPreferences("local_saver_selection", 0)
                        .getBoolean(isVideo ? "video_single" : "photo_single", false));
                composer.updateRememberedValue(rememberedSingle);
            }
            MutableState singleState = (MutableState) rememberedSingle;
            int resetIds = videoBits == 4 ? 1 : 0;
            Object rememberedIds = composer.rememberedValue();
            if (resetIds != 0 || rememberedIds == empty) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("local_saver_selection", 0);
                String idsKey;
                if (isVideo) {
                    idsKey = "video_ids";
                } else {
                    idsKey = "photo_ids";
                }
                boolean contains = sharedPreferences.contains(idsKey);
                Set emptySet = SetsKt.emptySet();
                Set set;
                if (contains) {
                    // A stored set is copied into a Kotlin set; a null from getStringSet falls
                    // back to the empty set.
                    Set<String> stringSet = sharedPreferences.getStringSet(idsKey, emptySet);
                    set = kotlin.collections.CollectionsKt.toSet((Iterable) (stringSet != null ? stringSet : emptySet));
                } else {
                    // Older single-id entry
                    String string = sharedPreferences.getString(isVideo ? "video_id" : "photo_id", null);
                    // With no set stored, a single id saved under the older key becomes a
                    // one-element set, else the empty set.
                    set = string != null ? S.f_2.L(string) : emptySet;
                }
                rememberedIds = C.b_2.u(set);
                composer.updateRememberedValue(rememberedIds);
            }
            MutableState selectedIds = (MutableState) rememberedIds;
            int resetDialog = videoBits == 4 ? 1 : 0;
            Object rememberedDialog = composer.rememberedValue();
            if (resetDialog != 0 || rememberedDialog == empty) {
                rememberedDialog = C.b_2.u(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState dialogShown = (MutableState) rememberedDialog;
            Boolean key = isVideo;
            AerialWallpaperState sources = AerialWallpaperState.INSTANCE;
            List sourceList = AerialWallpaperState.INSTANCE.getItems();
            boolean producerChanged = videoBits == 4 | composer.changedInstance(context);
            Object rememberedProducer = composer.rememberedValue();
            if (producerChanged || rememberedProducer == empty) {
                rememberedProducer = new LoadItemsLambda(isVideo, context, null, 5);
                composer.updateRememberedValue(rememberedProducer);
            }
            Function2 producer = (Function2) rememberedProducer;
            int shifted = dirty << 3;
            // Produced by LoadItemsLambda, keyed by isVideo and the item list, so a change of
            // either reloads.
            MutableState itemsState = C.b_2.w(null, key, sourceList, producer, composer);
            String title = s0.e_2.r(2131493200, composer);
            Boolean multipleOption = Boolean.FALSE;
            Integer multipleLabel = 2131493194;
            Pair multiplePair = new Pair(multipleOption, multipleLabel);
            Boolean singleOption = Boolean.TRUE;
            Integer singleLabel = 2131493208;
            List options = kotlin.collections.ArraysKt.asList(new Pair[]{multiplePair, new Pair(singleOption, singleLabel)});
            Boolean value = (Boolean) singleState.getValue();
            // SelectionLambda gets the context, isVideo, both states and the dialog flag, and is
            // rebuilt when any of them changed.
            boolean selectChanged = videoBits == 4 | (composer.changed(singleState) | composer.changedInstance(context)) | composer.changed(dialogShown)
                    | composer.changed(itemsState);
            Object rememberedSelect = composer.rememberedValue();
            Object onSelect;
            MutableState singleValue;
            MutableState itemsValue;
            Context localContext;
            MutableState dialogState;
            if (!selectChanged && rememberedSelect != empty) {
                onSelect = rememberedSelect;
                dialogState = dialogShown;
                localContext = context;
                singleValue = singleState;
                itemsValue = itemsState;
            } else {
                onSelect = new SelectionLambda(localContext = context, isVideo, singleState, itemsState,
                        dialogState = dialogShown);
                singleValue = singleState;
                itemsValue = itemsState;
                composer.updateRememberedValue(onSelect);
            }
            // shifted & 0x380 moves callback's bits to onFocused; defaults 1984 leave the trailing
            // five parameters to ChoiceGroup.
            ChoiceGroup(2131493204, title, callback, options, value, (Function1) onSelect, null, null, null, null, null,
                    composer, shifted & 0x380, 1984);
            // Counts the loaded items whose id is selected
            List items = (List) itemsValue.getValue();
            int selectedCount;
            if (items != null) {
                if (items.isEmpty()) {
                    selectedCount = 0;
                } else {
                    Iterator iterator = items.iterator();
                    selectedCount = 0;
                    while (iterator.hasNext()) {
                        Pair item = (Pair) iterator.next();
                        // Counts loaded items whose first value is a chosen id; the negative check
                        // catches int overflow of the count.
                        if (((Set) selectedIds.getValue()).contains(item.getFirst()) && ++selectedCount < 0) {
                            S0.e_2.Y();
                            throw null;
                        }
                    }
                }
            } else {
                selectedCount = 0;
            }
            if ((Boolean) singleValue.getValue()) {
                composer.startReplaceGroup(-1031778510);
                Object rememberedFocus = composer.rememberedValue();
                FocusRequester focusRequester = (FocusRequester) (rememberedFocus == empty ? A.l_2.y(composer) : rememberedFocus);
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == empty) {
                    rememberedScope = C.b_2.m(composer);
                    composer.updateRememberedValue(rememberedScope);
                }
                CoroutineScope scope = (CoroutineScope) rememberedScope;
                List loaded = (List) itemsValue.getValue();
                // A loaded but empty list shows a notice. A non-empty list shows the picker card
                // with the count. A list still loading shows nothing.
                if (loaded != null && loaded.isEmpty()) {
                    composer.startReplaceGroup(-1031649209);
                    String emptyText = s0.e_2.r(2131493198, composer);
                    TextStyle style = TextStyles.caption;
                    DeviceHelper.label(emptyText,
                            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(Modifier.Companion,
                            1.0F), 18, 12), style, null, 0, false, 0, 0, composer, 432, 248);
                    composer.endReplaceGroup();
                } else {
                    if ((List) itemsValue.getValue() != null) {
                        composer.startReplaceGroup(1906389998);
                        String pickTitle = s0.e_2.r(2131493202, composer);
                        String countText = s0.e_2.s(2131493207, new Object[]{selectedCount}, composer);
                        boolean dialogChanged = composer.changed(dialogState);
                        Object rememberedOpen = composer.rememberedValue();
                        if (dialogChanged || rememberedOpen == empty) {
                            rememberedOpen = new StateAccessor(dialogState, 4);
                            composer.updateRememberedValue(rememberedOpen);
                        }
                        TextCard(pickTitle, countText, focusRequester, null, false, false, false,
                                (Function0) rememberedOpen, composer, 384, 248);
                    } else {
                        composer.startReplaceGroup(-1159275248);
                    }
                    composer.endReplaceGroup();
                }
                if ((Boolean) dialogState.getValue()) {
                    composer.startReplaceGroup(1906397415);
                    List dialogItems = (List) itemsValue.getValue();
                    // An empty or missing list leaves the dialog closed even if its flag is set.
                    if (dialogItems == null || dialogItems.isEmpty()) {
                        dialogItems = null;
                    }
                    if (dialogItems == null) {
                        composer.startReplaceGroup(-1031222278);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1031222277);
                        Set selected = (Set) selectedIds.getValue();
                        boolean selectionChanged = composer.changed(selectedIds) | composer.changedInstance(localContext) | videoBits == 4;
                        Object rememberedChange = composer.rememberedValue();
                        if (selectionChanged || rememberedChange == empty) {
                            // UiLambda writes the new set for this context and side; rebuilt when
                            // the set state, context or side changes.
                            rememberedChange = new UiLambda(localContext, isVideo, selectedIds);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        Function1 onSelectionChange = (Function1) rememberedChange;
                        boolean closeChanged = composer.changed(dialogState) | composer.changedInstance(scope);
                        Object rememberedClose = composer.rememberedValue();
                        if (closeChanged || rememberedClose == empty) {
                            // CloseDialogLambda tag 1 gets the scope, the dialog flag and the
                            // card's requester.
                            rememberedClose = new CloseDialogLambda(scope, dialogState, focusRequester, 1);
                            composer.updateRememberedValue(rememberedClose);
                        }
                        LocalSaverPickerDialog(isVideo, dialogItems, selected, onSelectionChange, (Function0) rememberedClose,
                                composer, videoBits);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1159275248);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1159275248);
            }
            composer.endReplaceGroup();
            boolean single = (Boolean) singleValue.getValue();
            boolean always = true;
            // Example: flag true with 1 id chosen hides the interval; flag true with 2 ids, or
            // flag false, shows it.
            if (single && selectedCount <= 1) {
                composer.startReplaceGroup(-1159275248);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1030786913);
                int resetSeconds = videoBits == 4 ? 1 : 0;
                Object rememberedSeconds = composer.rememberedValue();
                if (resetSeconds != 0 || rememberedSeconds == empty) {
                    int storedSeconds = localContext.getSharedPreferences("local_saver_selection", 0)
                            .getInt(isVideo ? "video_seconds" : "photo_seconds", isVideo ? 0 : 18);
                    Integer stored = storedSeconds;
                    // Out-of-range stored values fall back to the default
                    if ((!isVideo ? 1 : 0) > storedSeconds || storedSeconds >= 3601) {
                        stored = null;
                    }
                    rememberedSeconds = A.l_2.x(stored != null ? stored.intValue() : isVideo ? 0 : 18, composer);
                }
                MutableIntState secondsState = (MutableIntState) rememberedSeconds;
                int seconds = secondsState.getIntValue();
                boolean saveChanged = composer.changedInstance(localContext) | (videoBits != 4 ? false : always) | composer.changed(secondsState);
                Object rememberedSave = composer.rememberedValue();
                if (saveChanged || rememberedSave == empty) {
                    // SecondsPreferenceSaver tag 0 saves under this block's preferences and is
                    // rebuilt when the context, side or seconds state changes.
                    rememberedSave = new SecondsPreferenceSaver(localContext, isVideo, secondsState, 0);
                    composer.updateRememberedValue(rememberedSave);
                }
                // dirty << 6 & 0x1f80 moves isVideo's and callback's bits to SettingsItem's z and
                // function1 slots.
                SettingsItem(2131493199, seconds, isVideo, callback, (Function1) rememberedSave, composer,
                        dirty << 6 & 0x1f80);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActionContent(isVideo, callback, changed, 0));
        }
    }

    /**
     * Dialog, with DialogProperties(true, true, false), around SelectedCountLayout. It gets a
     * remembered requester, the items, the chosen ids, the change callback and isVideo, and closes
     * through onDismiss.
     */
    public static final void LocalSaverPickerDialog(boolean isVideo, List items, Set selected, Function1 onSelectionChange,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1070397965);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isVideo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(items) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelectionChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            FocusRequester focusRequester = (FocusRequester) (remembered == Composer.Companion.getEmpty() ? A.l_2.y(composer) : remembered);
            a.a_2.e(onDismiss, new DialogProperties(true, true, false),
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(708229936, true, new SelectedCountLayout(focusRequester, items, selected, onSelectionChange, isVideo),
                    composer, 54), composer, dirty >> 12 & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PickerDialogRestart(isVideo, items, selected, onSelectionChange, onDismiss, changed));
        }
    }

    /**
     * Source picker dialog. For videos it lists the video sources, led by a synthetic
     * "videos:mine" entry when there is more than one or it is current. For photos it lists the
     * photo items plus every Auto item and the current Builtin one. It finds the initial and
     * current positions and hands everything to SourcePickerContent.
     */
    public static final void SourcePickerDialog(boolean isVideo, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1515478503);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = changed | (composer.changed(isVideo) ? 4 : 2);
        } else {
            dirty0 = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirty0 | (composer.changedInstance(onDismiss) ? 32 : 16) : dirty0;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object rememberedFirst = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            FocusRequester firstFocus = (FocusRequester) (rememberedFirst == empty ? A.l_2.y(composer) : rememberedFirst);
            Object rememberedSecond = composer.rememberedValue();
            FocusRequester secondFocus = (FocusRequester) (rememberedSecond == empty ? A.l_2.y(composer) : rememberedSecond);
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == empty) {
                rememberedSelection = C.b_2.u(null);
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState selectionState = (MutableState) rememberedSelection;
            LazyGridState listState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = C.b_2.m(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            AerialWallpaperState sources = AerialWallpaperState.INSTANCE;
            String currentId = sources.getSelectedId();
            List userSources = sources.photoItems();
            Iterable allSources = sources.getItems();
            ArrayList videoSources = new ArrayList<>();
            for (Object element : allSources) {
                // Video sources are the items whose id starts with "video:".
                if (kotlin.text.StringsKt.startsWith(((Wallpaper) element).id, "video:", false)) {
                    videoSources.add(element);
                }
            }
            if (isVideo) {
                userSources = videoSources;
            }
            List entries;
            if (isVideo) {
                composer.startReplaceGroup(1076732779);
                List builder = S0.e_2.r();
                // Example: one video source and a current id other than "videos:mine" adds no
                // synthetic entry; two sources add it first.
                if (videoSources.size() <= 1 && !Intrinsics.areEqual(currentId, "videos:mine")) {
                    composer.startReplaceGroup(-114396212);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1664113265);
                    String mineTitle = s0.e_2.r(2131493820, composer);
                    WallpaperKind videoType = WallpaperKind.Video;
                    builder.add(new Wallpaper("videos:mine", videoType, mineTitle, null));
                    composer.endReplaceGroup();
                }
                builder.addAll(videoSources);
                entries = S0.e_2.i(builder);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-380901485);
                composer.endReplaceGroup();
                AerialWallpaperState sourcesInstance = AerialWallpaperState.INSTANCE;
                Iterable photoCandidates = sourcesInstance.getItems();
                ArrayList extraSources = new ArrayList<>();
                for (Object element : photoCandidates) {
                    Wallpaper source = (Wallpaper) element;
                    WallpaperKind type = source.kind;
                    // Keeps Auto items, and Builtin items only when their id equals the current
                    // id; every other kind is skipped.
                    if (type != WallpaperKind.Auto && (type != WallpaperKind.Builtin || !Intrinsics.areEqual(source.id, currentId))) {
                        continue;
                    }
                    extraSources.add(element);
                }
                entries = kotlin.collections.CollectionsKt.plus(userSources, extraSources);
            }
            Wallpaper first = (Wallpaper) kotlin.collections.CollectionsKt.firstOrNull(userSources);
            String initialId;
            // Initial id: the first user source, else the first entry, else null.
            if (first == null || (initialId = first.id) == null) {
                Wallpaper firstEntry = (Wallpaper) kotlin.collections.CollectionsKt.firstOrNull(entries);
                if (firstEntry != null) {
                    initialId = firstEntry.id;
                } else {
                    initialId = null;
                }
            }
            Iterator iterator = entries.iterator();
            int initialIndex = 0;
            while (true) {
                // -1 when the initial id is not among the entries, including when it is null.
                if (!iterator.hasNext()) {
                    initialIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Wallpaper) iterator.next()).id, initialId)) {
                    break;
                }
                initialIndex++;
            }
            Object rememberedFocusState = composer.rememberedValue();
            if (rememberedFocusState == empty) {
                rememberedFocusState = C.b_2.u(null);
                composer.updateRememberedValue(rememberedFocusState);
            }
            MutableState focusState = (MutableState) rememberedFocusState;
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == empty) {
                rememberedConfirm = C.b_2.u(null);
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableState confirmState = (MutableState) rememberedConfirm;
            int currentIndex;
            if (isVideo) {
                AerialWallpaperState playback = AerialWallpaperState.INSTANCE;
                // indexOf gives -1 for a missing item, raised to 0 by max. The position counts
                // only when the current id starts with "video:"; otherwise it is 0.
                Integer index = Math.max(0, userSources.indexOf(playback.findItem(currentId)));
                if (!kotlin.text.StringsKt.startsWith(currentId, "video:", false)) {
                    index = null;
                }
                if (index != null) {
                    currentIndex = index;
                } else {
                    currentIndex = 0;
                }
            } else {
                AerialWallpaperState rotation = AerialWallpaperState.INSTANCE;
                Integer index = Math.max(0, userSources.indexOf(rotation.findItem(currentId)));
                // For photos the position counts only when the current id is "photos:rotate";
                // otherwise it is 0.
                if (!Intrinsics.areEqual(currentId, "photos:rotate")) {
                    index = null;
                }
                if (index != null) {
                    currentIndex = index;
                } else {
                    currentIndex = 0;
                }
            }
            a.a_2.e(onDismiss, new DialogProperties(true, true, false),
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2056920918, true, new SourcePickerContent(initialIndex, firstFocus, secondFocus, isVideo, currentIndex,
                    userSources, entries, listState, initialId, scope, selectionState, confirmState, focusState),
                    composer, 54), composer, dirty >> 3 & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActionContent(isVideo, onDismiss, changed, 3));
        }
    }

    /**
     * Row of the category column. PressableRowContent draws it from the special flag, selected,
     * the icon, the title and maxLines, and FocusChangeLambda tag 4, built from onClick, is
     * attached for focus changes. Default bits: 0x20 makes enabled true and 0x40 makes maxLines 1.
     */
    public static final void SettingsRow(int titleRes, IconType kind, boolean selected, FocusRequester focusRequester, Modifier modifier,
            boolean enabled, int maxLines, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-918138797);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (composer.changed(titleRes) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        if ((changed & 0x30) == 0) {
            // The icon is compared by ordinal.
            dirty0 |= composer.changed(kind.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty0 |= composer.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty0 |= composer.changed(focusRequester) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty0 |= composer.changed(modifier) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty0 |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty0 |= composer.changed(enabled) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x40;
        if (maxLinesDefault != 0) {
            dirty0 |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty0 |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        int dirty = (0xc00000 & changed) == 0 ? dirty0 | (composer.changedInstance(onClick) ? 8388608 : 4194304) : dirty0;
        int zero = 0;
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (maxLinesDefault != 0) {
                maxLines = 1;
            }
            // True only for the title resource that the Elders row uses.
            boolean isSpecialItem = titleRes == 2131493488;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(Modifier.Companion, 1.0F).then(modifier);
            int clickChanged = (0x1c00000 & dirty) == 8388608 ? 1 : zero;
            Object remembered = composer.rememberedValue();
            if (clickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new FocusChangeLambda(onClick, 4);
                composer.updateRememberedValue(remembered);
            }
            // dirty >> 21 & 0xe moves onClick's bits to slot 0, dirty >> 9 & 0x380 moves enabled's
            // to slot 2, and dirty & 0x1c00 keeps the requester's in slot 3.
            PressableKt.clickable(onClick, androidx.compose.ui.focus.a_2.c(rowModifier, (Function1) remembered), enabled,
                    focusRequester, 1.0F, null, null, null, false,
                    false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-386938449, true, new PressableRowContent(isSpecialItem, selected, kind, titleRes, maxLines),
                    composer, 54), composer,
                    dirty >> 21 & 0xe | 0x30006000 | dirty >> 9 & 0x380 | dirty & 0x1c00, 480);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ChipLambda(titleRes, kind, selected, focusRequester, modifier, enabled, maxLines,
                    onClick, changed, defaults));
        }
    }

    /**
     * Interval row for online sources: seconds come from the "online_saver" preferences and are
     * saved through SecondsPreferenceSaver tag 1, shown by the count-based SettingsItem.
     */
    public static final void OnlineSaverInterval(boolean isVideo, Function1 callback, Composer composer, int changed) {
        composer.startRestartGroup(-305875604);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isVideo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(callback) ? 32 : 16;
        }
        boolean falseValue = false;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int videoBits = dirty & 0xe;
            int resetSeconds = videoBits == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (resetSeconds != 0 || remembered == empty) {
                int defaultSeconds;
                if (isVideo) {
                    defaultSeconds = 0;
                } else {
                    defaultSeconds = 30;
                }
                // Photo default 30 s, video 0. Accepted range is 1..3600 for photos and 0..3600
                // for videos. Example: a stored photo value of 5000 falls back to 30.
                int minSeconds = !isVideo ? 1 : 0;
                int storedSeconds = context.getSharedPreferences("online_saver", 0)
                        .getInt(isVideo ? "video_seconds" : "photo_seconds", defaultSeconds);
                Integer stored = storedSeconds;
                // Out-of-range stored values fall back to the default
                if (minSeconds > storedSeconds || storedSeconds >= 3601) {
                    stored = null;
                }
                remembered = A.l_2.x(stored != null ? stored.intValue() : defaultSeconds, composer);
            }
            MutableIntState secondsState = (MutableIntState) remembered;
            int seconds = secondsState.getIntValue();
            // The saver is rebuilt when the context, the side or the state changes.
            boolean saveChanged = composer.changedInstance(context) | (videoBits == 4 ? true : falseValue) | composer.changed(secondsState);
            Object rememberedSave = composer.rememberedValue();
            if (saveChanged || rememberedSave == empty) {
                rememberedSave = new SecondsPreferenceSaver(context, isVideo, secondsState, 1);
                composer.updateRememberedValue(rememberedSave);
            }
            SettingsItem(2131493209, seconds, isVideo, callback, (Function1) rememberedSave, composer,
                    dirty << 6 & 0x1f80);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActionContent(isVideo, callback, changed, 1));
        }
    }

    /**
     * Dialog, with DialogProperties(true, true, false), whose content ComposableBlock tag 2 gets
     * the link state's message, the current Density, a remembered requester and the link.
     */
    public static final void showDismissDialog(Function0 onDismiss, Composer $composer, int $changed) {
        // Throws NullPointerException naming onDismiss when it is null.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer.startRestartGroup(1981946895);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(onDismiss) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            PhoneLinkState remember = DestinationScreens.rememberLinkState(true, $composer, 6);
            PhoneLink phoneLink = remember.link;
            int coPermission = remember.message;
            Object remembered = $composer.rememberedValue();
            FocusRequester dialogFormState = (FocusRequester) (remembered == Composer.Companion.getEmpty() ? A.l_2.y($composer) : remembered);
            Density brush = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            a.a_2.e(onDismiss, new DialogProperties(true, true, false), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-904754420, true, new ComposableBlock(coPermission, 2, brush, dialogFormState, phoneLink), $composer, 54), $composer, $dirty & 0xe | 0x1b0, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ComposableUpdater(onDismiss, $changed));
        }
    }

    /**
     * Two-button choice for the PIN setting. The FALSE button comes first with optionLabel1, the
     * TRUE one second with optionLabel2. A button is selected when AppSettings.isPinEnabled()
     * equals its value, and a click sends its value to onSelect.
     */
    public static final void showTwoOptionChooser(Function1 onSelect, FocusRequester optionLabel1, FocusRequester optionLabel2, Composer $composer, int $changed) {
        $composer.startRestartGroup(-600735056);
        int $dirty = $changed | ($composer.changedInstance(onSelect) ? 4 : 2) | ($composer.changed(optionLabel1) ? 32 : 16) | ($composer.changed(optionLabel2) ? 256 : 128);
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            FocusRequester formState = (FocusRequester) $composer.consume(LocalFormState);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(s.e_2.g(10), Alignment.Companion.getTop(), $composer, 6);
            long compositeKeyHash = $composer.getCompositeKeyHashCode();
            int keyHash = (int) (compositeKeyHash >>> 32 ^ compositeKeyHash);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            C.b_2.D($composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D($composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
            }
            C.b_2.D($composer, materialized, ComposeUiNode.Companion.getSetModifier());
            $composer.startReplaceGroup(619066576);
            Iterator iterator = kotlin.collections.ArraysKt.asList(new Pair[]{
                    new Pair(Boolean.FALSE, 2131493697), new Pair(Boolean.TRUE, 2131493698)
            }).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                FocusRequester focusTarget = null;
                // The index only grows from 0, so this guard never trips in practice.
                if (index < 0) {
                    S0.e_2.Z();
                    throw null;
                }
                Pair option = (Pair) item;
                boolean value = (Boolean) option.getFirst();
                String choiceLabel = s0.e_2.r(((Number) option.getSecond()).intValue(), $composer);
                AppSettings appSettings = AppSettings.INSTANCE;
                boolean isSelected = AppSettings.isPinEnabled() == value;
                FocusRequester choiceFormState = value ? optionLabel2 : optionLabel1;
                boolean isLast = false;
                if (index == 0) {
                    // The first button's next-focus target is the shared LocalFormState requester,
                    // and the second is marked last.
                    focusTarget = formState;
                }
                if (index == 1) {
                    isLast = true;
                }
                boolean invalid = $composer.changed(value) | ($dirty & 0xe) == 4;
                Object onClick = $composer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = new BooleanDispatch(onSelect, value);
                    $composer.updateRememberedValue(onClick);
                }
                // Defaults 2684 (0xA7C) leave modifier, enabled (true), checked (false),
                // highlighted (false) and onNext to LabeledInput; the requester, next target and
                // skipNext are passed.
                LabeledInput(choiceLabel, isSelected, null, false, false, false, choiceFormState, focusTarget, null, isLast, (Function0) onClick, $composer, 0, 0, 2684);
                index = nextIndex;
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new MultiActionLambda(onSelect, optionLabel1, optionLabel2, $changed));
        }
    }

    /**
     * Avatar at the given size: the stored bitmap cropped into a circle, or a fallback drawable
     * when none is set.
     */
    public static final void HomeAvatar(float size, Composer $composer, int $changed) {
        $composer.startRestartGroup(4229492);
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            AppSettings appSettings = AppSettings.INSTANCE;
            Bitmap value = (Bitmap) AppSettings.homeAvatarBitmap.getValue();
            Modifier.Companion modifier = Modifier.Companion;
            if (value != null) {
                $composer.startReplaceGroup(1446864529);
                // The image-bitmap wrapper is rebuilt only when the stored Bitmap object changes.
                boolean invalid = $composer.changed(value);
                Object image = $composer.rememberedValue();
                if (invalid || image == Composer.Companion.getEmpty()) {
                    image = AndroidImageBitmap_androidKt.asImageBitmap(value);
                    $composer.updateRememberedValue(image);
                }
                S.f_2.c((ImageBitmap) image, null, S.f_2.i(androidx.compose.foundation.layout.a_2.q(modifier, size), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), ContentScale.Companion.getCrop(),
                        $composer, 24624, 232);
                $composer.endReplaceGroup();
            } else {
                // Fallback picture when no avatar has been chosen
                $composer.startReplaceGroup(1447024489);
                S.f_2.b(S0.e_2.N(2131034118, $composer), null, androidx.compose.foundation.layout.a_2.q(modifier, size), null, null,
                        0.0F, null, $composer, 48, 120);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SpacerContent(size, $changed));
        }
    }

    /**
     * Home personalisation card. With effects allowed it shows only an unlock prompt and returns
     * early. Otherwise a row holds the titled preview and a column with texts, an open button,
     * avatar and greeting options split by a divider, and a delete row when an avatar exists;
     * delete opens a dialog.
     */
    public static final void SettingsContent(PhoneLink phoneLink, int coPermission, FocusRequester homePreview, Function1 onLaunchApp, Function0 onToast, Composer $composer, int $changed) {
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getStart();
        $composer.startRestartGroup(-1012008481);
        int $dirty = $changed | ($composer.changedInstance(phoneLink) ? 4 : 2) | ($composer.changed(coPermission) ? 32 : 16) | ($composer.changedInstance(onLaunchApp) ? 2048 : 1024) | ($composer.changedInstance(onToast) ? 16384 : 8192);
        ScopeUpdateScope restartScope;
        LayoutLambda recompose;
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            FocusRequester formState = (FocusRequester) $composer.consume(LocalFormState);
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean isEffectsAllowed = AppSettings.isEffectsAllowed();
            Object empty = Composer.Companion.getEmpty();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            if (isEffectsAllowed) {
                $composer.startReplaceGroup(1926066824);
                Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 18);
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(12), centerHorizontally, $composer, 6);
                long compositeKeyHash = $composer.getCompositeKeyHashCode();
                int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                C.b_2.D($composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D($composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                    j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
                }
                C.b_2.D($composer, materialized, ComposeUiNode.Companion.getSetModifier());
                DeviceHelper.text(s0.e_2.r(2131492993, $composer), null, TextStyles.caption, null, 0, false, 0, 0, $composer, 384, 250);
                String upgradeTitle = s0.e_2.r(2131492996, $composer);
                // The unlock task is rebuilt when onToast (slot 0xe000 reads 16384) or onLaunchApp
                // (slot 0x1c00 reads 2048) changed.
                boolean invalid = (0xe000 & $dirty) == 16384 | ($dirty & 0x1c00) == 2048;
                Object onUpgrade = $composer.rememberedValue();
                if (invalid || onUpgrade == empty) {
                    onUpgrade = new UiActionTask(onLaunchApp, 26, onToast);
                    $composer.updateRememberedValue(onUpgrade);
                }
                SettingsItem(upgradeTitle, IconType.Shield, homePreview, false, (Function0) onUpgrade, $composer, 432, 504);
                $composer.endNode();
                $composer.endReplaceGroup();
                restartScope = $composer.endRestartGroup();
                if (restartScope != null) {
                    // Registers the restart and returns here, so nothing after this branch runs
                    // while effects are allowed.
                    recompose = new LayoutLambda(phoneLink, coPermission, homePreview, onLaunchApp, onToast, $changed, 1);
                    restartScope.updateScope(recompose);
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(1872023811);
            $composer.endReplaceGroup();
            Object rememberedScope = $composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = C.b_2.m($composer);
                $composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedFormState = $composer.rememberedValue();
            FocusRequester avatarFormState = (FocusRequester) (rememberedFormState == empty ? A.l_2.y($composer) : rememberedFormState);
            Object rememberedDialog = $composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = C.b_2.u(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedDialog);
            }
            MutableState showModeDialog = (MutableState) rememberedDialog;
            boolean showHomeAvatar = (Boolean) AppSettings.showHomeAvatar.getValue();
            boolean showHomeGreeting = AppSettings.getShowHomeGreeting();
            int defaultMode = DialogStyles.defaultMode;
            long dividerColor = V.M_2.c(945778825);
            float previewWidth = 171;
            float rowSpacing = 18;
            Modifier cardModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.d(modifierCompanion,
                    1.0F), V.M_2.c(-2010105264), y.e_2.b(13)), 17);
            Object shadow = $composer.rememberedValue();
            if (shadow == empty) {
                // ShadowDrawBehind gets the preview width 171, the spacing 18 and the divider
                // colour, and is remembered once.
                shadow = new ShadowDrawBehind(previewWidth, rowSpacing, dividerColor);
                $composer.updateRememberedValue(shadow);
            }
            Modifier rowModifier = androidx.compose.ui.draw.a_2.a(cardModifier, (Function1) shadow);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(s.e_2.g(rowSpacing), Alignment.Companion.getTop(), $composer, 6);
            long compositeKeyHash = $composer.getCompositeKeyHashCode();
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            C.b_2.D($composer, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            C.b_2.D($composer, localMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            C.b_2.D($composer, rowMaterialized, setModifier);
            // Passes phoneLink's and coPermission's bits through and marks the width static
            // (0x180).
            DestinationScreens.TitledSection(phoneLink, coPermission, previewWidth, $composer, $dirty & 0xe | 0x180 | $dirty & 0x70);
            float dividerThickness = 1;
            Spacers.spacer($composer, androidx.compose.foundation.layout.a_2.s(modifierCompanion, dividerThickness));
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(8), centerHorizontally, $composer, 6);
            long columnKeyHashLong = $composer.getCompositeKeyHashCode();
            int columnKeyHash = (int) (columnKeyHashLong ^ columnKeyHashLong >>> 32);
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, weight);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            C.b_2.D($composer, columnMeasurePolicy, setMeasurePolicy);
            C.b_2.D($composer, columnLocalMap, setLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), columnKeyHash)) {
                j1.a_2.r(columnKeyHash, $composer, columnKeyHash, setCompositeKeyHash);
            }
            C.b_2.D($composer, columnMaterialized, setModifier);
            DeviceHelper.text(s0.e_2.r(2131493480, $composer), null, TextStyles.label, null, 0, false, 0, 0, $composer, 384, 250);
            DeviceHelper.text(s0.e_2.r(2131493481, $composer), null,
                    x0.M_2.a(TextStyles.footnote, SliderColorsDefaults.thumbColors, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, $composer,
                    0, 250);
            Modifier fullWidth = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
            boolean formStateChanged = $composer.changed(formState);
            Object focusProperties = $composer.rememberedValue();
            if (formStateChanged || focusProperties == empty) {
                focusProperties = new FocusPropertiesLambda(formState, 2);
                $composer.updateRememberedValue(focusProperties);
            }
            Modifier buttonModifier = androidx.compose.ui.focus.a_2.a(fullWidth, (Function1) focusProperties);
            String comprehend = s0.e_2.r(2131493482, $composer);
            boolean contextChanged = $composer.changedInstance(context);
            Object onOpen = $composer.rememberedValue();
            if (contextChanged || onOpen == empty) {
                // HomeLauncherTask tag 15 gets the context and is rebuilt when the context
                // changes.
                onOpen = new HomeLauncherTask(context, 15);
                $composer.updateRememberedValue(onOpen);
            }
            PressableKt.clickable((Function0) onOpen, buttonModifier, false, homePreview, 1.0F, null, null, comprehend, false, false,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(772610721, true, new PressableButtonContent(showHomeAvatar, showHomeGreeting), $composer, 54), $composer, 27648, 868);
            boolean settingsChanged = $composer.changedInstance(appSettings);
            Object chooseAvatar = $composer.rememberedValue();
            if (settingsChanged || chooseAvatar == empty) {
                // Writes the avatar flag straight to AppSettings; rebuilt only if the AppSettings
                // instance changes.
                chooseAvatar = (Function1<Boolean, Unit>) show -> { AppSettings.setShowHomeAvatar(show); return Unit.INSTANCE; };
                $composer.updateRememberedValue(chooseAvatar);
            }
            OptionGroup(2131493490, showHomeAvatar, (Function1) chooseAvatar, $composer, 0);
            // Thin divider between the two option rows
            BoxKt.Box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(modifierCompanion,
                    1.0F), dividerThickness), dividerColor, V.M_2.a), $composer, 6);
            boolean settingsChangedAgain = $composer.changedInstance(appSettings);
            Object chooseGreeting = $composer.rememberedValue();
            if (settingsChangedAgain || chooseGreeting == empty) {
                chooseGreeting = (Function1<Boolean, Unit>) show -> { AppSettings.setShowHomeGreeting(show); return Unit.INSTANCE; };
                $composer.updateRememberedValue(chooseGreeting);
            }
            OptionGroup(2131493491, showHomeGreeting, (Function1) chooseGreeting, $composer, 0);
            if ((Bitmap) AppSettings.homeAvatarBitmap.getValue() != null) {
                $composer.startReplaceGroup(-189017061);
                String deleteLabel = s0.e_2.r(2131493478, $composer);
                Object onDelete = $composer.rememberedValue();
                if (onDelete == empty) {
                    onDelete = new StateAccessor(showModeDialog, 7);
                    $composer.updateRememberedValue(onDelete);
                }
                // Delete row with the trash icon and includePowerButtonFix true; it only sets the
                // dialog flag.
                SettingsItem(deleteLabel, IconType.Trash, avatarFormState, true, (Function0) onDelete, $composer, 905970096, 248);
            } else {
                $composer.startReplaceGroup(-246794179);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.endNode();
            // The dialog follows the row in the outer composition, outside both nodes.
            if ((Boolean) showModeDialog.getValue()) {
                $composer.startReplaceGroup(1930072520);
                Object rememberedDialogState = $composer.rememberedValue();
                FocusRequester dialogFormState = (FocusRequester) (rememberedDialogState == empty ? A.l_2.y($composer) : rememberedDialogState);
                boolean scopeChanged = $composer.changedInstance(coroutineScope);
                Object onDismissDialog = $composer.rememberedValue();
                if (scopeChanged || onDismissDialog == empty) {
                    // StartAction tag 0 gets the scope, the dialog flag and both focus targets,
                    // and is rebuilt when the scope changes.
                    StartAction startAction = new StartAction(coroutineScope, showModeDialog, homePreview, avatarFormState, 0);
                    $composer.updateRememberedValue(startAction);
                    onDismissDialog = startAction;
                }
                a.a_2.e((Function0) onDismissDialog, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(275225008, true, new ScreenContent2(dialogFormState, coroutineScope, homePreview, context, showModeDialog, avatarFormState), $composer, 54), $composer,
                        384, 2);
            } else {
                $composer.startReplaceGroup(1872023811);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        restartScope = $composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        recompose = new LayoutLambda(phoneLink, coPermission, homePreview, onLaunchApp, onToast, $changed, 0);
        restartScope.updateScope(recompose);
    }

    /**
     * Closes the dialog first, then launches DialogFocusReturn in scope with value and both focus
     * targets, so the focus work runs after the dialog flag is already false.
     */
    public static final void dismissAndApply(CoroutineScope scope, MutableState showModeDialog, FocusRequester formState, FocusRequester otherFormState, boolean value) {
        showModeDialog.setValue(Boolean.FALSE);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DialogFocusReturn(value, formState, otherFormState, null, 5));
    }

    /**
     * Label with a weight of 1, followed by one LabeledInput per entry of the static options list,
     * TRUE first. The entry equal to selectedValue is selected, and a click sends its value to
     * onSelect.
     */
    public static final void OptionGroup(int labelRes, boolean selectedValue, Function1 onSelect, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1129642316);
        int $dirty = $changed | ($composer.changed(labelRes) ? 4 : 2) | ($composer.changed(selectedValue) ? 32 : 16) | ($composer.changedInstance(onSelect) ? 256 : 128);
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            FocusRequester formState = (FocusRequester) $composer.consume(LocalFormState);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Full-width row with a minimum height of 43 and horizontal padding of 8.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(modifierCompanion,
                    1.0F), 43, 0.0F, 2), 8, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(s.e_2.g(6), centerVertically, $composer, 54);
            long compositeKeyHash = $composer.getCompositeKeyHashCode();
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            C.b_2.D($composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D($composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
            }
            C.b_2.D($composer, materialized, ComposeUiNode.Companion.getSetModifier());
            String optionLabel = s0.e_2.r(labelRes, $composer);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            DeviceHelper.text(optionLabel, new LayoutWeightElement(1.0F, true), TextStyles.caption, null, 0, false, 0, 0, $composer, 384, 248);
            $composer.startReplaceGroup(1179970702);
            // options here is the static field, the same list as booleanOptions.
            for (Pair option : (List<Pair>) options) {
                boolean value = (Boolean) option.getFirst();
                String choiceLabel = s0.e_2.r(((Number) option.getSecond()).intValue(), $composer);
                boolean isSelected = selectedValue == value;
                boolean invalid = ($dirty & 0x70) == 32 | $composer.changed(value);
                Object semantics = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (invalid || semantics == empty) {
                    // SliderThumbDrawer tag 1 gets selectedValue and this button's value for
                    // semantics, rebuilt when either changes.
                    semantics = new SliderThumbDrawer(1, selectedValue, value);
                    $composer.updateRememberedValue(semantics);
                }
                Modifier choiceModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) semantics);
                // The TRUE button's next target is the shared focus target; the FALSE button is
                // marked last.
                FocusRequester choiceFormState = value ? formState : null;
                boolean isLast = !value;
                boolean invalidClick = ($dirty & 0x380) == 256 | $composer.changed(value);
                Object onClick = $composer.rememberedValue();
                if (invalidClick || onClick == empty) {
                    onClick = new BooleanDispatch(onSelect, value, 1);
                    $composer.updateRememberedValue(onClick);
                }
                // 1769472 (0x1B0000) marks checked and highlighted static. Defaults 2712 (0xA98)
                // leave enabled (true), the requester (null) and onNext to LabeledInput.
                LabeledInput(choiceLabel, isSelected, choiceModifier, false, true, true, null, choiceFormState, null, isLast, (Function0) onClick, $composer, 1769472, 0, 2712);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new OptionRowUpdater(labelRes, selectedValue, onSelect, $changed));
        }
    }

    /**
     * BACK resets the page's active setting and goes on to the page's route. The active setting is
     * the focused row's note (the rows' focus callbacks), which no view shows, so BACK does not stop
     * at it; an open option menu is a dialog, which takes BACK itself.
     */
    public static final void BackHandlerEffect(StateResetter onBack, Composer composer, int changed) {
        // Reads the nearest back-press dispatcher owner from the composition.
        androidx.activity.OnBackPressedDispatcher dispatcher = LocalOnBackPressedDispatcherOwner.INSTANCE
                .getCurrent(composer, 6).getOnBackPressedDispatcher();
        // Keyed by the dispatcher and onBack, so a new reset lambda removes the old callback and
        // adds a new one.
        EffectsKt.DisposableEffect(dispatcher, onBack, scope -> {
            androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBack.invoke();
                    // Disabling itself before redispatching makes the dispatcher pass this press
                    // to the next enabled callback instead of calling this one again.
                    setEnabled(false);
                    dispatcher.onBackPressed();
                    // Re-enabled afterwards so the next press reaches this callback first again.
                    setEnabled(true);
                }
            };
            dispatcher.addCallback(callback);
            // Disposal removes the callback, so a page that leaves the composition no longer
            // catches BACK.
            return (androidx.compose.runtime.DisposableEffectResult) callback::remove;
        }, composer, 0);
    }

    /** The focus look of a settings control; see SettingsScreenParts.applyHighlight. */
    public static final Modifier applyHighlight(Modifier modifier, boolean focused, boolean selected, Composer composer, int changed, int defaults) {
        return SettingsScreenParts.applyHighlight(modifier, focused, selected, composer, changed, defaults);
    }

    /** The focus look of a settings row; see SettingsScreenParts.applyHighlight. */
    public static final Modifier pressable(Modifier modifier, boolean focused, boolean selected, Composer composer, int changed, int defaults) {
        return SettingsScreenParts.applyHighlight(modifier, focused, selected, composer, changed, defaults);
    }

    /** A numbered step with its text. */
    public static final void titledValue(String number, String text, Composer composer, int changed) {
        SettingsScreenParts.titledValue(number, text, composer, changed);
    }

    /** The dialog showing a wallpaper just received from the phone link. */
    public static final void PhotoThumbnail(Wallpaper wallpaper, Function0 onDismiss, Composer composer, int changed) {
        SettingsScreenParts.PhotoThumbnail(wallpaper, onDismiss, composer, changed);
    }

    /** The clock page shown in place of the settings while restricted use is on; see ClockPanels.clockPanel. */
    public static final void clockPanel(app.launcher.SourcesViewModel viewModel, java.time.LocalDateTime time, boolean focusable, Composer composer, int changed) {
        ClockPanels.clockPanel(viewModel, time, focusable, composer, changed);
    }

    /** The control center's main page; see ControlCenterPages.settingsPage. */
    public static final void settingsPage(app.launcher.SourcesViewModel viewModel, boolean enabled, boolean focused, Function1 content, Composer composer, int changed) {
        ControlCenterPages.settingsPage(viewModel, enabled, focused, content, composer, changed);
    }

    /** The control center's inputs page; see ControlCenterPages.inputList. */
    public static final void inputList(app.launcher.SourcesViewModel viewModel, boolean enabled, boolean focusSettings, Function1 content, Composer composer, int changed) {
        ControlCenterPages.inputList(viewModel, enabled, focusSettings, content, composer, changed);
    }

    /** The control center's input settings page; see ControlCenterPages.homeScreen. */
    public static final void homeScreen(app.launcher.SourcesViewModel viewModel, boolean enabled, Composer composer, int changed) {
        ControlCenterPages.homeScreen(viewModel, enabled, composer, changed);
    }

    /** The control center's update page; see ControlCenterPages.networkPage. */
    public static final void networkPage(app.launcher.SourcesViewModel viewModel, boolean enabled, Composer composer, int changed) {
        ControlCenterPages.networkPage(viewModel, enabled, composer, changed);
    }

    /** The control center's setup guide; see ControlCenterPages.mainMenu. */
    public static final void mainMenu(app.launcher.SourcesViewModel viewModel, boolean enabled, Composer composer, int changed) {
        ControlCenterPages.mainMenu(viewModel, enabled, composer, changed);
    }

    /** Opens the system page of a setup step, or shows its guide (titleRes, messageRes) when none opens. */
    public static final void applyDisplayMode(app.launcher.SourcesViewModel viewModel, Context context, app.aerial.guard.SetupStep step, int titleRes, int messageRes) {
        // titleRes and messageRes go to SetupManager.openStep unchanged.
        app.aerial.guard.SetupManager.openStep(context, step, titleRes, messageRes);
    }

    /** Opens the system page of a setup step, or shows its guide (messageRes) when none opens. */
    public static final void applyCurrentDisplayMode(app.launcher.SourcesViewModel viewModel, Context context, app.aerial.guard.SetupStep step, int messageRes) {
        // messageRes is given as both the title and the message.
        app.aerial.guard.SetupManager.openStep(context, step, messageRes, messageRes);
    }

    /** The settings row that checks for a software update: a button labelled "Check for updates" running action. */
    public static final void softwareUpdateRow(boolean enabled, FocusRequester callback, Function0 action, Composer composer, int changed) {
        // Changed and defaults masks of 0 make TextButton compare every slot; onChange is null.
        TextButton(DrawableRenderer.string(2131493278, composer), callback, enabled, null, action, composer, 0, 0);
    }

    /** The message for the outcome of the last update attempt: why it failed, or null when it did not fail. */
    public static final Integer iconResFor(app.update2.UpdateState result) {
        // Only a FailedState maps to a message; every other state returns null.
        if (!(result instanceof app.update2.FailedState)) {
            return null;
        }
        switch (((app.update2.FailedState) result).reason) {
            case Download:
                return R.string.update_failed_download;
            case Blocked:
                return R.string.update_failed_blocked;
            case NotOfficial:
                return R.string.update_failed_not_official;
            // NotNewer, and any reason not listed above, maps to the "not newer" message.
            default:
                return R.string.update_failed_not_newer;
        }
    }
}
