package app.player;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.launcher.Category;
import app.launcher.FlagPage;
import app.ui.IslandSettings;
import app.wallpaper2.Tab;

import java.util.List;

/**
 * The settings panel's body below its header, as MediaPanelContent hands it over: it holds every
 * value the body needs and draws them through PanelBodyKt.PanelBody. The fields keep the names
 * MediaPanelContent gives them.
 */
public final class PanelBodyContent implements Function2 {
    public final boolean isRefreshing;
    public final Modifier modifier;
    public final ScrollState focusHandle;
    public final Tab mediaSource;
    public final boolean expanded;
    public final FocusRequester secondaryColor;
    public final boolean isLoading;
    public final MutableTransitionState shapeSpec;
    public final Category listState;
    public final PanelPosition panelHandler;
    public final int columns;
    public final FocusRequester accentColor;
    public final Function1 onTabSelected;
    public final Function1 onRefresh;
    public final MutableState selectedIndex;
    public final FlagPage owner;
    public final Boolean isBuffering;
    public final MutableState shuffleSlot;
    public final MutableIntState tabState;
    public final List tabColors;
    public final FocusRequester fallbackColor;
    public final List requesters;
    public final FocusRequester selectedColor;
    public final FocusRequester highlightColor;
    public final FocusRequester unselectedColor;
    public final int maxItems;
    public final IslandSettings islandSettings;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final Function0 onCancel;
    public final Function1 onSelect;

    public PanelBodyContent(boolean isRefreshing, Modifier modifier, ScrollState focusHandle, Tab mediaSource, boolean expanded,
            FocusRequester secondaryColor, boolean isLoading, MutableTransitionState shapeSpec, Category listState,
            PanelPosition panelHandler, int columns, FocusRequester accentColor, Function1 onTabSelected, Function1 onRefresh,
            MutableState selectedIndex, FlagPage owner, Boolean isBuffering, MutableState shuffleSlot, MutableIntState tabState,
            List tabColors, FocusRequester fallbackColor, List requesters, FocusRequester selectedColor,
            FocusRequester highlightColor, FocusRequester unselectedColor, int maxItems, IslandSettings islandSettings,
            Function0 onDismiss, Function1 onItemClick, Function0 onCancel, Function1 onSelect) {
        this.isRefreshing = isRefreshing;
        this.modifier = modifier;
        this.focusHandle = focusHandle;
        this.mediaSource = mediaSource;
        this.expanded = expanded;
        this.secondaryColor = secondaryColor;
        this.isLoading = isLoading;
        this.shapeSpec = shapeSpec;
        this.listState = listState;
        this.panelHandler = panelHandler;
        this.columns = columns;
        this.accentColor = accentColor;
        this.onTabSelected = onTabSelected;
        this.onRefresh = onRefresh;
        this.selectedIndex = selectedIndex;
        this.owner = owner;
        this.isBuffering = isBuffering;
        this.shuffleSlot = shuffleSlot;
        this.tabState = tabState;
        this.tabColors = tabColors;
        this.fallbackColor = fallbackColor;
        this.requesters = requesters;
        this.selectedColor = selectedColor;
        this.highlightColor = highlightColor;
        this.unselectedColor = unselectedColor;
        this.maxItems = maxItems;
        this.islandSettings = islandSettings;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PanelBodyKt.PanelBody(this, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
