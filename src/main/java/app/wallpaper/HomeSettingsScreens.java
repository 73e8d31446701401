package app.wallpaper;

import aerial.tiles.AppEntry;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import app.compose.ComposeRuntime;
import app.family.AppSettings;
import app.family.LockState;
import app.font.TextStyles;
import app.font.TypefaceKt;
import app.halo.ui.SettingsProvider;
import app.launcher.AppMenuPage;
import app.launcher.ControlCenterState;
import app.launcher.FlagPage;
import app.launcher.FolderPage;
import app.launcher.HomeState;
import app.launcher.PinPage;
import app.launcher.KidsPage;
import app.coroutines.SettingAction;
import app.player.SettingsScreenKt;
import app.preview.UiActionTask;
import app.launcher.Tab;
import app.launcher.ViewModelState;
import app.preview.ActionDispatcher;
import app.ui.IslandLayout;
import app.ui.IslandOptions;
import app.ui.IslandSessionState;
import app.ui.IslandSettings;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import apps.AppNames;
import aerial.tiles.Folder;
import app.announcements.AnnouncementBanner;
import app.halo.ui.ScreenContent2;
import app.ui.GuardSession;
import app.ui.IslandCardContent;
import app.ui.IslandSection;
import app.update2.PageListener;
import app.update2.UpdateUploads;
import app.wallpaper2.AerialWallpaperState;
import app.weather.WeatherLoader;
import app.weather.WeatherResult;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.Pair;
import app.font.IconType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import themes.ThemeStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.family.KidsMode;
import app.family.RestrictionManager;
import app.launcher.Category;
import app.launcher.SettingsPage;
import app.launcher.SourcesViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions of the home settings screens on a kids or elders mode.
 */
public final class HomeSettingsScreens {

    private HomeSettingsScreens() {
    }

    /**
     * Runs action for the mode kind when that mode can be used (it has allowed apps and, for kids,
     * a PIN). Otherwise the mode's settings page opens instead, where it is set up.
     */
    public static void open(SourcesViewModel viewModel, KidsMode kind, Function0 action) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(kind, "kind");
        if (RestrictionManager.canUse(kind)) {
            action.invoke();
        } else {
            viewModel.setCancelTo(new SettingsPage(kind == KidsMode.Kids ? Category.Family : Category.Elders));
        }
    }

    /** Stores value in a Boolean state. */
    public static void setFlag(MutableState flag, boolean value) {
        flag.setValue(Boolean.valueOf(value));
    }

    /** Whether a Boolean state holds true (the idle flag). */
    public static boolean isIdle(MutableState flag) {
        return Boolean.TRUE.equals(flag.getValue());
    }

    /** The sign of a number state against zero: negative, 0 or positive. */
    public static int compareValue(MutableState value) {
        return Integer.compare(((Number) value.getValue()).intValue(), 0);
    }

    /** Opens page: it becomes the view model's current page. */
    public static void openPage(SourcesViewModel viewModel, app.launcher.AppMenuPage page) {
        viewModel.setCancelTo(page);
    }

    /** The same as {@link #open}: action runs only for a mode that can be used. */
    public static void handleKind(SourcesViewModel viewModel, KidsMode kind, Function0 action) {
        open(viewModel, kind, action);
    }

    /** After an edit made from the app menu page: rebuilds the tiles and closes the menu. */
    public static void refreshSources(SourcesViewModel viewModel, AppMenuPage page) {
        viewModel.recomputeState();
        Animations.closeMenu(viewModel, page);
    }

    /** Whether the home shows full screen: a state holding a Boolean. */
    public static boolean isFullscreen(MutableState fullscreen) {
        return (Boolean) fullscreen.getValue();
    }

    /** The index the home goes back to, from a state holding an Integer; negative for none. */
    public static int getBackIndex(MutableState back) {
        return ((Number) back.getValue()).intValue();
    }

    /** A state remembered in the next slot, holding value at first. */
    private static MutableState rememberState(Composer composer, Object value) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            slot = ComposeRuntime.mutableStateOf(value);
            composer.updateRememberedValue(slot);
        }
        return (MutableState) slot;
    }

    /** The value remembered in the next slot, made by create at first. */
    private static Object rememberInstance(Composer composer, Function0 create) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            slot = create.invoke();
            composer.updateRememberedValue(slot);
        }
        return slot;
    }

    /**
     * The home screen (HomeScreen.render is the same function): the tiles and the page shown over
     * them, in a box that takes the home keys first (KeyEventHandler2: MENU the control center,
     * SETTINGS, TV_INPUT, moving a tile) and BACK. launch opens a tile from its bounds, open an
     * intent; onInfo and onUninstall are the app menu's system actions; onBack runs for BACK on
     * Home while that is to start the screensaver; selection is the tile last opened with its
     * bounds.
     */
    public static final void settingsScreen(SourcesViewModel viewModel, Function2 launch, Function1 open, Function1 onInfo,
            Function1 onUninstall, Function0 onBack, Pair selection, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1720938527);
        // One 3-bit field per argument: 4 (or 32, 256, ...) when it changed, 2 (16, 128, ...) when
        // not.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(launch) ? 32 : 16)
                | (composer.changedInstance(open) ? 256 : 128) | (composer.changedInstance(onInfo) ? 2048 : 1024)
                | (composer.changedInstance(onUninstall) ? 16384 : 8192) | (composer.changedInstance(onBack) ? 131072 : 65536)
                | (composer.changed(selection) ? 1048576 : 524288);
        if (composer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            Object empty = Composer.Companion.getEmpty();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            ViewModelState page = viewModel.getCancelTo();
            String movingKey = (String) viewModel.selectedKeyState.getValue();
            LockState lockState = RestrictionManager.getLockState();
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeRuntime.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            // The states the key handler reads and writes, and the focused tile's key.
            MutableState focusState = rememberState(composer, Boolean.FALSE);
            MutableState fullscreenState = rememberState(composer, Boolean.FALSE);
            MutableState backState = rememberState(composer, Integer.valueOf(-1));
            MutableState focusedKey = rememberState(composer, null);
            Object counterSlot = composer.rememberedValue();
            if (counterSlot == empty) {
                counterSlot = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counterSlot);
            }
            MutableIntState repeatCounter = (MutableIntState) counterSlot;
            androidx.compose.foundation.lazy.LazyListState rowState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            boolean rowChanged = composer.changed(rowState);
            Object holderSlot = composer.rememberedValue();
            if (rowChanged || holderSlot == empty) {
                holderSlot = new StateHolder(rowState);
                composer.updateRememberedValue(holderSlot);
            }
            StateHolder holder = (StateHolder) holderSlot;
            boolean navigationChanged = composer.changedInstance(viewModel) | composer.changedInstance(launch);
            Object navigationSlot = composer.rememberedValue();
            if (navigationChanged || navigationSlot == empty) {
                navigationSlot = new NavigationController(viewModel, launch, focusedKey);
                composer.updateRememberedValue(navigationSlot);
            }
            NavigationController navigation = (NavigationController) navigationSlot;
            int columns = AppSettings.getHomeColumns();
            // The key handler is rebuilt when the page, the tile being moved or the lock changes;
            // UP and DOWN move a tile by a row's worth of tiles.
            boolean keysChanged = composer.changed(page) | composer.changed(movingKey) | composer.changed(lockState)
                    | composer.changedInstance(viewModel) | composer.changedInstance(open) | composer.changed(columns);
            Object keysSlot = composer.rememberedValue();
            if (keysChanged || keysSlot == empty) {
                keysSlot = new KeyEventHandler2(true, viewModel, movingKey, columns, false, lockState, page, context, repeatCounter,
                        focusState, fullscreenState, backState, open);
                composer.updateRememberedValue(keysSlot);
            }
            // The dynamic island: where its sections lie, the session it shows, and its settings.
            IslandLayout islandLayout = (IslandLayout) rememberInstance(composer, IslandLayout::new);
            IslandSessionState sessionState = (IslandSessionState) rememberInstance(composer, IslandSessionState::new);
            IslandSettings islandSettings = IslandSettings.defaults.getInstance(context);
            boolean dark = (Boolean) ThemeStore.dark.getValue();
            Modifier root = KeyInputModifierKt.onPreviewKeyEvent(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c,
                    dark ? 0xFF00000000000000L : 0xFFECECEC00000000L, RectangleShapeKt.getRectangleShape()), (Function1) keysSlot);
            // BACK leaves the page: the control center steps back through its tabs, a flag or
            // settings page returns to the control center or Home, any other page to Home. On Home
            // it starts the screensaver when the setting asks for that, and does nothing else.
            Function0 back;
            if (page instanceof ControlCenterState) {
                back = new ActionDispatcher(viewModel, 8);
            } else if (page instanceof FlagPage || page instanceof SettingsPage) {
                back = new ActionDispatcher(viewModel, 23);
            } else if (page instanceof HomeState && (Boolean) AppSettings.backStartsScreensaver.getValue()) {
                back = onBack;
            } else {
                back = new ActionDispatcher(viewModel, 17);
            }
            BackHandlerKt.BackHandler(true, back, composer, 6, 0);
            // On a flag or settings page a focused row would take BACK to move the focus out of its
            // group, and the page's back handlers would never hear it: BACK goes to them instead.
            if (page instanceof FlagPage || page instanceof SettingsPage) {
                root = KeyInputModifierKt.onPreviewKeyEvent(root, event -> {
                    android.view.KeyEvent key = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                    if (key.getKeyCode() != android.view.KeyEvent.KEYCODE_BACK) return Boolean.FALSE;
                    if (key.getAction() == android.view.KeyEvent.ACTION_UP && !key.isCanceled()) {
                        ((androidx.activity.ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
                    }
                    return Boolean.TRUE;
                });
            }
            // The tiles: the strip on Home and its pages, a folder's apps on its page.
            List items;
            String folderName = null;
            if (page instanceof FolderPage) {
                String folderId = ((FolderPage) page).id;
                items = (List) viewModel.getFolderMap().get(folderId);
                Folder folder = (Folder) viewModel.settingsStore.folders.get(folderId);
                folderName = folder != null ? folder.name : null;
                if (items == null) {
                    items = Collections.emptyList();
                }
            } else {
                items = viewModel.getVisibleSources();
            }
            int movingIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (((AppEntry) items.get(i)).packageName.equals(movingKey)) {
                    movingIndex = i;
                }
            }
            // Tiles fill the screen's width less the margins, columns of them, at 16:9.
            float screenWidth = context.getResources().getDisplayMetrics().widthPixels / density.getDensity();
            float tileWidth = (screenWidth - 96 - (columns - 1) * TileComponents.tileGap) / columns;
            boolean enabled = (page instanceof HomeState || page instanceof FolderPage) && lockState == null;
            // The wallpaper the wallpaper state shows now; a new choice recomposes Home with it.
            ImageBitmap wallpaper = AerialWallpaperState.INSTANCE.getDisplay();
            BoxKt.Box(root, Alignment.Companion.getTopStart(), false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1208471236, true,
                    new ScreenContentLambda(items, columns, false, viewModel, dark, density, null, page, lockState, items.size(),
                            viewModel.getSourcesList(), movingIndex,
                            wallpaper != null ? AndroidImageBitmap_androidKt.asAndroidBitmap(wallpaper) : null, AppSettings.getAppNameStyle(), tileWidth, folderName,
                            selection, enabled, scope, null, false, false, null, navigation,
                            VisibilityController.instance, false, null, null, islandLayout, viewModel.readyState,
                            (Map) AppNames.names.getValue(), open, sessionState, null, false, islandSettings.getOptions(), islandSettings,
                            null, launch, onInfo, onUninstall,
                            onBack, holder, viewModel.selectedKeyState, null, repeatCounter, null, null, focusedKey, focusState,
                            fullscreenState, null, null, null, null, null, ClockState.rememberClockState(composer), null, null, null,
                            null, null, null, null, null, null, null, null), composer, 54), composer, 3072, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TileDrawAction(viewModel, launch, open, onInfo, onUninstall, onBack, selection, changed));
        }
    }

    /**
     * The home's content in its box (ScreenContentLambda): the wallpaper, the clock, a folder's name on its page,
     * the row of tiles (HomeTileItem) and the page over them. Focus goes to a tile whenever the
     * tiles take keys: to the first one when the view model asks for that, else to the focused
     * one, else to the one last opened, else to the first. Arguments not named here are parts of
     * the home that are drawn elsewhere; they may be null.
     */
    public static final void ScreenContent(List items, int columns, boolean compact, SourcesViewModel viewModel, boolean dark,
            Density density, Animatable measure, ViewModelState page, LockState lockState, int count, List sources,
            int movingIndex, Bitmap bitmap, int nameStyle, float tileWidth, String folderName, Pair selection, boolean enabled,
            CoroutineScope scope, String clock, boolean showBadge, boolean showHeader, Animatable measureStart,
            NavigationController navigation, VisibilityController visibility, boolean focused, MutableState hiddenState,
            Animatable measureEnd, IslandLayout islandLayout, MutableState readyState, Map names, Function1 open,
            IslandSessionState sessionState, HashMap tapHandler, boolean highlighted, IslandOptions options,
            IslandSettings settings, FocusRequester callback, Function2 launch, Function1 onInfo, Function1 onUninstall,
            Function0 onBack, StateHolder holder, MutableState movingKey, MutableState anchor, MutableIntState repeatCounter,
            MutableState alpha, MutableState offset, MutableState focusedKey, MutableState keyFlag, MutableState fullscreen,
            Animatable measureTop, Animatable measureBottom, Function1 onDismiss, MutableState progress, MutableState ripple,
            MutableState timer, Animatable sizing, Map labels, MutableState slot0, MutableState slot1, MutableState slot2,
            MutableState slot3, MutableState slot4, MutableState slot5, MutableState slot6, MutableState slot7,
            MutableState slot8, BoxScope boxScope, Composer composer, int changed) {
        long textColor = dark ? 0xFFFFFFFF00000000L : 0xFF00000000000000L;
        Modifier companion = Modifier.Companion;
        // The wallpaper (bitmap) behind everything else, filling the screen.
        composer.startReplaceGroup(-1183811111);
        if (bitmap != null) {
            ScreensaverParts.cover(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), composer, 0);
        }
        composer.endReplaceGroup();
        // The widgets: the clock block top left (the time of the clock state, timer, with the avatar, the date
        // under it), the weather line top right, the media island at its position on top, a pending update's
        // card over the home and the announcement banner at the foot; the island layout measures each section.
        LocalDateTime now = (LocalDateTime) timer.getValue();
        Bitmap avatar = (Boolean) AppSettings.showHomeAvatar.getValue() ? (Bitmap) AppSettings.homeAvatarBitmap.getValue() : null;
        WidgetRenderer.drawClockBlock(now, 64, null, textColor, avatar, islandLayout.sectionLayout(IslandSection.Time)
                .then(androidx.compose.foundation.layout.a_2.n(companion, 48, 32, 0, 0)), islandLayout.sectionLayout(IslandSection.Date)
                .then(androidx.compose.foundation.layout.a_2.n(companion, 48, 0, 0, 0)), 4, composer, 0);
        WeatherResult weather = WeatherLoader.getWeather();
        if (AppSettings.isShowWeather() && weather != null) {
            composer.startReplaceGroup(-1183780341);
            WidgetRenderer.drawTemperature(weather, WeatherLoader.getPlace(), x0.M_2.a(TextStyles.title, textColor, 0L, null, null, 0L,
                    null, 0, 0L, 16777214), 28, boxScope.align(androidx.compose.foundation.layout.a_2.n(companion, 0, 40, 48, 0),
                    Alignment.Companion.getTopEnd()).then(islandLayout.sectionLayout(IslandSection.Weather)), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1183780342);
            composer.endReplaceGroup();
        }
        GuardSession position = options.position;
        IslandCardContent.mediaIsland(settings, sessionState, boxScope.align(androidx.compose.foundation.layout.a_2.n(companion, 48, 24,
                48, 0), position == GuardSession.Left ? Alignment.Companion.getTopStart() : position == GuardSession.Right
                ? Alignment.Companion.getTopEnd() : Alignment.Companion.getTopCenter()).then(islandLayout.sectionLayout(IslandSection.Block)),
                composer, 0);
        AnnouncementBanner.announcementBanner(boxScope.align(androidx.compose.foundation.layout.a_2.n(companion, 48, 0, 48, 16),
                Alignment.Companion.getBottomCenter()), composer, 0);
        if (folderName != null) {
            composer.startReplaceGroup(-1183734716);
            DeviceHelper.text(folderName, boxScope.align(androidx.compose.foundation.layout.a_2.n(companion, 48, 0, 48, 0),
                    Alignment.Companion.getCenterStart()), x0.M_2.a(TextStyles.title, textColor, 0L, null, null, 0L, null, 0, 0L,
                    16777214), null, 1, true, 1, 1, composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1183571391);
            composer.endReplaceGroup();
        }
        String focusKey = (String) focusedKey.getValue();
        HomeTileItem tile = new HomeTileItem(items, holder, navigation, tileWidth, tileWidth * 9 / 16, enabled,
                (String) movingKey.getValue(), focusKey, nameStyle, names, page instanceof FolderPage ? ((FolderPage) page).id : null);
        // The row sits below the middle; its padding leaves room for the names under the tiles
        // and for a focused tile's growth. Default bits 64 and 256: the fling and overscroll are
        // the row's own.
        LazyDslKt.LazyRow(boxScope.align(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.e(companion),
                0, 140, 0, 0), Alignment.Companion.getCenterStart()), holder.rowState,
                androidx.compose.foundation.layout.a_2.paddingValues(48, 24, 48, 48), false, s.e_2.g(TileComponents.tileGap),
                Alignment.Companion.getCenterVertically(), null, true, null, new HomeRowContent(items, tile, 0), composer, 0, 320);
        // Only once the row has laid its tiles out can one of them take the focus.
        if (enabled && !items.isEmpty() && !holder.rowState.getLayoutInfo().getVisibleItemsInfo().isEmpty()) {
            composer.startReplaceGroup(-1183196284);
            String target = ((AppEntry) items.get(0)).packageName;
            if (!(Boolean) viewModel.busyState.getValue()) {
                String opened = selection != null ? ((AppEntry) selection.getFirst()).packageName : null;
                for (Object item : items) {
                    String key = ((AppEntry) item).packageName;
                    if (key.equals(focusKey)) {
                        target = key;
                        break;
                    }
                    if (key.equals(opened)) {
                        target = key;
                    }
                }
            }
            SystemUtilsKt.RestoreFocus(holder.requester(target), null, composer, 0, 2);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1183029163);
            composer.endReplaceGroup();
        }
        // The app menu of a tile, over the tiles while its page shows; with no page it is passed
        // no app, and leaves.
        AppMenuPage menuPage = page instanceof AppMenuPage ? (AppMenuPage) page : null;
        AppEntry menuApp = menuPage != null ? viewModel.findSource(menuPage.key) : null;
        MenuFolderAction folderAction = new MenuFolderAction(viewModel, menuPage);
        AppMenus.AppMenu(menuApp, menuPage != null ? menuPage.anchor : null, menuPage != null && menuPage.inFolder != null,
                new ArrayList(viewModel.settingsStore.folders.values()), new KeyActionHandler(viewModel, menuPage, 0),
                new KeyActionHandler(viewModel, menuPage, 1), onInfo, onUninstall, new KeyActionHandler(viewModel, menuPage, 2),
                new KeyActionHandler(viewModel, menuPage, 3), new KeyActionHandler(viewModel, menuPage, 4),
                new IdNameUpdateLambda(viewModel, menuPage, 0), folderAction, new KeyActionHandler(viewModel, menuPage, 5),
                new IdNameUpdateLambda(viewModel, menuPage, 1), new KeyActionHandler(viewModel, menuPage, 6), folderAction,
                composer, 0);
        // A pending update (an APK the phone sent) shows its card over the home, with the focus on its
        // install button, until it is installed, deleted or put away with Back.
        MutableState dismissed = rememberState(composer, null);
        Object requesterSlot = composer.rememberedValue();
        if (requesterSlot == Composer.Companion.getEmpty()) {
            requesterSlot = new FocusRequester();
            composer.updateRememberedValue(requesterSlot);
        }
        PageListener upload = UpdateUploads.getUpload();
        if (upload != null && upload != dismissed.getValue()) {
            composer.startReplaceGroup(-1182887455);
            Function0 putAway = () -> {
                dismissed.setValue(upload);
                return Unit.INSTANCE;
            };
            Function1 install = task -> ((Function0) task).invoke();
            new ScreenContent2(putAway, upload, (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()),
                    install, (FocusRequester) requesterSlot, null).invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1182887456);
            composer.endReplaceGroup();
        }
        // The control center over the tiles while its page shows; it fades out when the page
        // closes. It moves without motion or glass while animations are off, opens what its pages
        // start through open, and steps back through its tabs on BACK or a tap beside it.
        ControlCenterState center = page instanceof ControlCenterState ? (ControlCenterState) page : null;
        boolean plain = (Boolean) composer.consume(TypefaceKt.getCache());
        SettingsProvider.statusBar(plain, center != null ? center.page : Tab.Main, viewModel, timer, open,
                new ActionDispatcher(viewModel, 8), true, null, true, composer, 0);
        // The support page (ActionDispatcher 3) over Home while it shows.
        app.player.ControlCenterPages.supportPage(viewModel, page instanceof app.launcher.SupportPage
                ? (app.launcher.SupportPage) page : null, composer, 0);
        // The settings pages of the control center's Settings row while a flag or settings page
        // shows; the family page's kids mode row opens the kids page (SettingAction 10) behind the
        // PIN, which is created first where there is none.
        FlagPage flagPage = page instanceof FlagPage ? (FlagPage) page : null;
        SettingsPage settingsPage = page instanceof SettingsPage ? (SettingsPage) page : null;
        // The focus notes of the island page and the kids page's phone-link row take no action here.
        // The Apps dock page's Hidden apps row counts the hidden apps.
        Function1 none = value -> Unit.INSTANCE;
        SettingsScreenKt.IslandSettingsContent(flagPage != null || settingsPage != null, flagPage, settingsPage, settings,
                new UiActionTask(items, 16, viewModel), none, new ActionDispatcher(viewModel, 23), ((List) viewModel.pinnedItems.getValue()).size(),
                new ActionDispatcher(viewModel, 24), new app.halo.ui.ActionHandler(viewModel, 7), onBack, none,
                new SettingAction(1, viewModel, SourcesViewModel.class, "openKidsPage", "openKidsPage(Lapp/family/KidsMode;)V", 0, 0, 10),
                composer, 0);
        // The hidden apps (the Apps dock page's row, behind the PIN where one is set) over Home: a
        // tile unhides its app; BACK returns to the settings page.
        AppMenus.HiddenAppsSheet(page == app.launcher.UnlockedState.INSTANCE, (List) viewModel.pinnedItems.getValue(),
                new app.halo.ui.ActionHandler(viewModel, 5), new ActionDispatcher(viewModel, 22), composer, 0);
        // The page of kids or elders mode, once the PIN has opened it.
        app.launcher.KidsPages.kidsPage(viewModel, page instanceof KidsPage ? (KidsPage) page : null, composer, 0);
        // The lock of kids or elders mode while the time is used (the day, a break, bedtime); its
        // exit button leaves the mode behind the PIN.
        LockPanels.animatedPanel(lockState, false, new app.halo.ui.ActionHandler(viewModel, 4),
                new app.preview.ActionReference(viewModel, 4), composer, 0);
        // The PIN screen over everything while a PIN page shows; BACK or a tap beside it returns
        // to the page it was asked from.
        PinPage pinPage = page instanceof PinPage ? (PinPage) page : null;
        PinScreenKt.showAnimatedOverlay(pinPage, new app.halo.ui.ActionHandler(viewModel, 9),
                new UiActionTask(pinPage, 17, viewModel), composer, 0);
        // The view model's message (the screensaver's hint among them) at the bottom, and the
        // screensaver over everything while it is on; a key ends it in the activity.
        // The label keeps its last text while it leaves; its last icon is kept here for the same time.
        Pair message = (Pair) viewModel.messageState.getValue();
        Object iconSlot = composer.rememberedValue();
        if (iconSlot == Composer.Companion.getEmpty()) {
            iconSlot = new IconType[1];
            composer.updateRememberedValue(iconSlot);
        }
        IconType[] icon = (IconType[]) iconSlot;
        if (message != null) {
            icon[0] = (IconType) message.getSecond();
        }
        AppMenus.NamedLabel(message != null ? (String) message.getFirst() : null, boxScope.align(androidx.compose.foundation.layout.a_2.n(companion,
                0, 0, 0, 64), Alignment.Companion.getBottomCenter()), icon[0], composer, 0);
        ScreensaverScreensKt.screensaverLayer((Boolean) viewModel.screensaverOn.getValue(), kotlin.collections.CollectionsKt.emptyList(),
                timer, viewModel.saverKeys, null, null, null, null, composer, 0, 240);
    }
}
