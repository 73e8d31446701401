package app.wallpaper;

import android.graphics.Bitmap;

import app.family.LockState;
import app.launcher.SourcesViewModel;
import app.launcher.ViewModelState;
import app.ui.IslandLayout;
import app.ui.IslandOptions;
import app.ui.IslandSessionState;
import app.ui.IslandSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Captures every argument of HomeSettingsScreens.ScreenContent so the call can run later from f
 * with a box scope, composer and change flags. All fields are final, so a different value needs a
 * new instance.
 */
public final class ScreenContentLambda implements p3.f_2 {
    public final List items;
    public final int extras2;
    public final boolean compact;
    public final SourcesViewModel viewModel;
    public final boolean dark;
    public final I0.c_2 brush;
    public final l.c_2 measure;
    public final ViewModelState state;
    public final LockState lockState;
    public final int pathLength;
    public final List extras;
    public final int selectedIndex;
    public final Bitmap bitmap;
    public final int secondaryIndex;
    public final float scale;
    public final String title;
    public final a3.g_2 pair;
    public final boolean enabled;
    public final A3.B_2 scope;
    public final String label;
    public final boolean showBadge;
    public final boolean showHeader;
    public final l.c_2 measureStart;
    public final NavigationController playback;
    public final VisibilityController visibility;
    public final boolean focused;
    public final C.g0_2 hiddenState;
    public final l.c_2 measureEnd;
    public final IslandLayout islandLayout;
    public final C.c1_2 readyState;
    public final Map overrides;
    public final p3.c_2 onSelect;
    public final IslandSessionState sessionState;
    public final HashMap tapHandler;
    public final boolean highlighted;
    public final IslandOptions options;
    public final IslandSettings settings;
    public final T.t_2 callback;
    public final p3.e_2 onAction;
    public final p3.c_2 onLeft;
    public final p3.c_2 onRight;
    public final p3.a_2 action;
    public final StateHolder stateHolder;
    public final C.g0_2 selection;
    public final C.c1_2 anchor;
    public final C.m0_2 animated;
    public final C.g0_2 alpha;
    public final C.g0_2 offset;
    public final C.c1_2 focusedState;
    public final C.c1_2 hoverState;
    public final C.c1_2 pressState;
    public final l.c_2 measureTop;
    public final l.c_2 measureBottom;
    public final p3.c_2 onDismiss;
    public final C.g0_2 progress;
    public final C.g0_2 ripple;
    public final C.g0_2 timer;
    public final l.c_2 sizing;
    public final Map labels;
    /**
     * slot0 to slot8 are nine values of one type passed in index order; their position in the call
     * is the only thing that tells them apart.
     */
    public final C.g0_2 slot0;
    public final C.g0_2 slot1;
    public final C.g0_2 slot2;
    public final C.g0_2 slot3;
    public final C.g0_2 slot4;
    public final C.g0_2 slot5;
    public final C.g0_2 slot6;
    public final C.g0_2 slot7;
    public final C.g0_2 slot8;

    /**
     * Parameters, fields and the arguments in f follow one order. Many neighbours share a type
     * (several l.c_2 values, the C.g0_2 slots, runs of booleans and ints), so a swapped pair still
     * compiles and passes the wrong value.
     */
    public ScreenContentLambda(List items, int extras2, boolean compact, SourcesViewModel viewModel, boolean dark, I0.c_2 brush, l.c_2 measure, ViewModelState state, LockState lockState, int pathLength, List extras, int selectedIndex, Bitmap bitmap, int secondaryIndex, float scale, String title, a3.g_2 pair, boolean enabled, A3.B_2 scope, String label, boolean showBadge, boolean showHeader, l.c_2 measureStart, NavigationController playback, VisibilityController visibility, boolean focused, C.g0_2 hiddenState, l.c_2 measureEnd, IslandLayout islandLayout, C.g0_2 readyState, Map overrides, p3.c_2 onSelect, IslandSessionState sessionState, HashMap tapHandler, boolean highlighted, IslandOptions options, IslandSettings settings, T.t_2 callback, p3.e_2 onAction, p3.c_2 onLeft, p3.c_2 onRight, p3.a_2 action, StateHolder stateHolder, C.g0_2 selection, C.c1_2 anchor, C.m0_2 animated, C.g0_2 alpha, C.g0_2 offset, C.c1_2 focusedState, C.c1_2 hoverState, C.c1_2 pressState, l.c_2 measureTop, l.c_2 measureBottom, p3.c_2 onDismiss, C.g0_2 progress, C.g0_2 ripple, C.g0_2 timer, l.c_2 sizing, Map labels, C.g0_2 slot0, C.g0_2 slot1, C.g0_2 slot2, C.g0_2 slot3, C.g0_2 slot4, C.g0_2 slot5, C.g0_2 slot6, C.g0_2 slot7, C.g0_2 slot8) {
        // Collections (items, extras, overrides, tapHandler, labels) are kept by reference, not
        // copied, so edits the caller makes before f runs are seen by ScreenContent.
        this.items = items;
        this.extras2 = extras2;
        this.compact = compact;
        this.viewModel = viewModel;
        this.dark = dark;
        this.brush = brush;
        this.measure = measure;
        this.state = state;
        this.lockState = lockState;
        this.pathLength = pathLength;
        this.extras = extras;
        this.selectedIndex = selectedIndex;
        this.bitmap = bitmap;
        this.secondaryIndex = secondaryIndex;
        this.scale = scale;
        this.title = title;
        this.pair = pair;
        this.enabled = enabled;
        this.scope = scope;
        this.label = label;
        this.showBadge = showBadge;
        this.showHeader = showHeader;
        this.measureStart = measureStart;
        this.playback = playback;
        this.visibility = visibility;
        this.focused = focused;
        this.hiddenState = hiddenState;
        this.measureEnd = measureEnd;
        this.islandLayout = islandLayout;
        this.readyState = readyState;
        this.overrides = overrides;
        this.onSelect = onSelect;
        this.sessionState = sessionState;
        this.tapHandler = tapHandler;
        this.highlighted = highlighted;
        this.options = options;
        this.settings = settings;
        this.callback = callback;
        this.onAction = onAction;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.action = action;
        this.stateHolder = stateHolder;
        this.selection = selection;
        this.anchor = anchor;
        this.animated = animated;
        this.alpha = alpha;
        this.offset = offset;
        this.focusedState = focusedState;
        this.hoverState = hoverState;
        this.pressState = pressState;
        this.measureTop = measureTop;
        this.measureBottom = measureBottom;
        this.onDismiss = onDismiss;
        this.progress = progress;
        this.ripple = ripple;
        this.timer = timer;
        this.sizing = sizing;
        this.labels = labels;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
    }

    /**
     * The three arguments are cast without checks, so a caller passing other types gets a
     * ClassCastException here rather than inside ScreenContent.
     */
    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.c_2 boxScope = (androidx.compose.foundation.layout.c_2) scopeArg;
        C.u_2 composer = (C.u_2) composerArg;
        // Unboxing throws a NullPointerException if changedArg is null.
        int changed = (Integer) changedArg;
        // The captured values go first in field order, then boxScope, composer and changed last;
        // keep this order in step with the ScreenContent signature.
        HomeSettingsScreens.ScreenContent(items, extras2, compact, viewModel, dark, brush, measure, state, lockState, pathLength, extras, selectedIndex, bitmap, secondaryIndex, scale, title, pair, enabled, scope, label, showBadge, showHeader, measureStart, playback, visibility, focused, hiddenState, measureEnd, islandLayout, readyState, overrides, onSelect, sessionState, tapHandler, highlighted, options, settings, callback, onAction, onLeft, onRight, action, stateHolder, selection, anchor, animated, alpha, offset, focusedState, hoverState, pressState, measureTop, measureBottom, onDismiss, progress, ripple, timer, sizing, labels, slot0, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, boxScope, composer, changed);
        return a3.n_2.a;
    }
}
