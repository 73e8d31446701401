/*
 * Captures every value that HomeSettingsScreens.ScreenContent needs, so that call can run as a
 * three-argument box content lambda. The constructor stores each value. invoke casts the box
 * scope, composer and changed mask from its arguments and forwards everything to ScreenContent in
 * one call. No captured value is read or changed here. The MutableState, MutableIntState and
 * Animatable fields are the same objects the creator holds, so writes made during ScreenContent
 * reach the creator's state. The order of captured values must match ScreenContent's parameter
 * list, with scope, composer and mask appended last.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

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

public final class ScreenContentLambda implements Function3 {
    /**
     * Lists and maps are held by reference, not copied, so each invoke passes the owner's current
     * contents.
     */
    public final List items;
    public final int extras2;
    public final boolean compact;
    public final SourcesViewModel viewModel;
    public final boolean dark;
    public final Density brush;
    /**
     * The same Animatable instance is forwarded on every invoke, so its running animation and
     * current value carry over between recompositions.
     */
    public final Animatable measure;
    public final ViewModelState state;
    public final LockState lockState;
    public final int pathLength;
    public final List extras;
    public final int selectedIndex;
    public final Bitmap bitmap;
    public final int secondaryIndex;
    public final float scale;
    public final String title;
    public final Pair pair;
    public final boolean enabled;
    /**
     * Forwarded for any coroutine work the content starts; this class launches nothing itself.
     */
    public final CoroutineScope scope;
    public final String label;
    public final boolean showBadge;
    public final boolean showHeader;
    public final Animatable measureStart;
    public final NavigationController playback;
    public final VisibilityController visibility;
    public final boolean focused;
    /**
     * Shared with the creator: ScreenContent reading such a state ties the composition to its
     * changes, and writing it updates the owner's value.
     */
    public final MutableState hiddenState;
    public final Animatable measureEnd;
    public final IslandLayout islandLayout;
    public final MutableState readyState;
    public final Map overrides;
    public final Function1 onSelect;
    public final IslandSessionState sessionState;
    /**
     * Declared as HashMap rather than Map, so the creator must supply a HashMap or a subclass of
     * it.
     */
    public final HashMap tapHandler;
    public final boolean highlighted;
    public final IslandOptions options;
    public final IslandSettings settings;
    public final FocusRequester callback;
    public final Function2 onAction;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final Function0 action;
    public final StateHolder stateHolder;
    /**
     * These states, like the nine slots below, are forwarded in declaration order, and
     * ScreenContent tells them apart only by position.
     */
    public final MutableState selection;
    public final MutableState anchor;
    public final MutableIntState animated;
    public final MutableState alpha;
    public final MutableState offset;
    public final MutableState focusedState;
    public final MutableState hoverState;
    public final MutableState pressState;
    public final Animatable measureTop;
    public final Animatable measureBottom;
    public final Function1 onDismiss;
    public final MutableState progress;
    public final MutableState ripple;
    public final MutableState timer;
    public final Animatable sizing;
    public final Map labels;
    /**
     * The nine slots share one type and are forwarded in index order, slot0 through slot8,
     * directly before the box scope.
     */
    public final MutableState slot0;
    public final MutableState slot1;
    public final MutableState slot2;
    public final MutableState slot3;
    public final MutableState slot4;
    public final MutableState slot5;
    public final MutableState slot6;
    public final MutableState slot7;
    public final MutableState slot8;

    /**
     * Parameters, fields and the arguments in f follow one order. Many neighbours share a type
     * (several Animatable values, the MutableState slots, runs of booleans and ints), so a swapped pair still
     * compiles and passes the wrong value.
     */
    public ScreenContentLambda(List items, int extras2, boolean compact, SourcesViewModel viewModel, boolean dark, Density brush, Animatable measure, ViewModelState state, LockState lockState, int pathLength, List extras, int selectedIndex, Bitmap bitmap, int secondaryIndex, float scale, String title, Pair pair, boolean enabled, CoroutineScope scope, String label, boolean showBadge, boolean showHeader, Animatable measureStart, NavigationController playback, VisibilityController visibility, boolean focused, MutableState hiddenState, Animatable measureEnd, IslandLayout islandLayout, MutableState readyState, Map overrides, Function1 onSelect, IslandSessionState sessionState, HashMap tapHandler, boolean highlighted, IslandOptions options, IslandSettings settings, FocusRequester callback, Function2 onAction, Function1 onLeft, Function1 onRight, Function0 action, StateHolder stateHolder, MutableState selection, MutableState anchor, MutableIntState animated, MutableState alpha, MutableState offset, MutableState focusedState, MutableState hoverState, MutableState pressState, Animatable measureTop, Animatable measureBottom, Function1 onDismiss, MutableState progress, MutableState ripple, MutableState timer, Animatable sizing, Map labels, MutableState slot0, MutableState slot1, MutableState slot2, MutableState slot3, MutableState slot4, MutableState slot5, MutableState slot6, MutableState slot7, MutableState slot8) {
        // All fields are final and set only here, so every invoke forwards the same captured
        // objects; only the state inside those objects can change.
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
     * Can run many times over the lambda's life, once per composition of the box content, each
     * time with a fresh composer and mask.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Casts throw ClassCastException if the caller passes the arguments in another order.
        BoxScope boxScope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException on a null mask and ClassCastException on any
        // non-Integer value.
        int changed = (Integer) changedArg;
        // Captured values come first in constructor order, then the box scope, composer and
        // changed mask. The mask is forwarded unchanged, not recomputed.
        HomeSettingsScreens.ScreenContent(items, extras2, compact, viewModel, dark, brush, measure, state, lockState, pathLength, extras, selectedIndex, bitmap, secondaryIndex, scale, title, pair, enabled, scope, label, showBadge, showHeader, measureStart, playback, visibility, focused, hiddenState, measureEnd, islandLayout, readyState, overrides, onSelect, sessionState, tapHandler, highlighted, options, settings, callback, onAction, onLeft, onRight, action, stateHolder, selection, anchor, animated, alpha, offset, focusedState, hoverState, pressState, measureTop, measureBottom, onDismiss, progress, ripple, timer, sizing, labels, slot0, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, boxScope, composer, changed);
        // Returns the shared a3.n_2.a object whatever ScreenContent did.
        return a3.n_2.a;
    }
}
