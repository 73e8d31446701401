/*
 * Packs many small callbacks into one Function1: the int state picks a branch in invoke, and first
 * and second hold the two values that branch captured, cast back to the types it expects. The
 * argument handed to invoke is the callback's own input, such as a focus state, layout
 * coordinates, a draw scope, a view, an Intent or a preferences editor. Each branch returns either
 * Unit or a value its caller consumes, such as a draw result, a boxed offset, a cleanup object or
 * package info. All three fields are final, so one instance always runs the same branch on the
 * same captured pair, and branches share no state with one another.
 */
package app.animation;



import app.actions.EnterAction;
import app.ui.StateAction;

import app.halo.ui.LayeredBitmapDrawer;
import app.banner.BannerPainter;

import app.feedback.ClickFeedback;

import app.graphics.Appearance;
import app.graphics.Bitmaps;

import app.images.EditableField;

import app.media.MediaItem;

import app.navigation.IdleState;
import app.navigation.ScreenController;
import app.navigation.TransitionState;


import app.player.PlayerView;

import app.family.DesktopShortcut;
import app.settings.Toggle;

import app.tasks.ViewTask;

import app.theme.Palette;

import app.tv.TvTask;

import app.ui.FocusMemory;
import app.ui.IslandSettingsAction;

import app.wallpaper.CleanupRunnable;
import app.wallpaper.FlipClockView;
import app.wallpaper.ProgressUpdateListener;
import app.wallpaper.TimelineLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.tv.TvView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;


import S.CacheDrawScopeOps;
import aerial.tiles.AppEntry;
import aerial.tiles.IconArt;
import app.aerial.uhd.DrawBehindAction;
import app.family.AppSettings;
import app.ui.IslandLayout;
import app.ui.IslandSection;
import app.wallpaper.ViewStateLambda;
import kotlin.math.MathKt;
import I0.IntOffsetOps;
import app.ui.DeferredAction;
import app.ui.MediaUtils;
import app.weather.CityRecord;

/**
 * Each instance is one callback; which one is fixed at construction by state, and nothing checks
 * that first and second have the types that branch casts them to, so a mismatch only shows up as a
 * ClassCastException inside invoke.
 */
public final class ActionContinuation implements kotlin.jvm.functions.Function1 {
    /**
     * Branch selector read by invoke; 2 and 5 through 28 have their own cases, and every other
     * value, for example 0, 1, 3 or 4, runs the default branch.
     */
    public final int state;
    /**
     * First captured value; its type depends on state, for example a ScreenController for 2 and 19
     * or a Context for 7 and 26.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch just like first.
     */
    public final Object second;

    /**
     * Always selects branch 10, with focusRequester as first and onClick as second; owner is not
     * stored.
     */
    public ActionContinuation(Object owner, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState onClick) {
        state = 10;
        this.first = focusRequester;
        this.second = onClick;
    }

    @Override
    public final Object invoke(Object second) {
        int index = state;
        // Read only by branch 12, as the floor for the corner radius.
        float zero = 0.0F;
        switch (index) {
            case 2:
                {
                    // Starts an entry transition: wraps enter and the target state in an
                    // EnterAction and hands it to the controller.
                    ScreenController controller = (ScreenController) this.first;
                    TransitionState target = (TransitionState) this.second;
                    kotlin.jvm.functions.Function0 enter = (kotlin.jvm.functions.Function0) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enter, "enter");
                    EnterAction action = new EnterAction(controller, enter, target);
                    // The state passed alongside the action depends on where the controller is
                    // now: a fresh TransitionState(false) when it is already in a TransitionState,
                    // otherwise IdleState.INSTANCE.
                    controller.transition(controller.current() instanceof TransitionState ? new TransitionState(false) : IdleState.INSTANCE, action);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    // Remembers focus for later restoration, with keepState able to force an
                    // update.
                    FocusMemory memory = (FocusMemory) this.first;
                    androidx.compose.runtime.MutableState keepState = (androidx.compose.runtime.MutableState) this.second;
                    androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    boolean focused = focusState.getHasFocus();
                    boolean forced = (Boolean) keepState.getValue();
                    // getClass() here only forces a NullPointerException when memory is null,
                    // before any write.
                    memory.getClass();
                    // Focus gain is always recorded, but focus loss is recorded only while
                    // keepState holds true; with keepState false, losing focus leaves
                    // memory.focused at its last value, true.
                    if (focused || forced) {
                        memory.focused = focused;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    // Keeps a map from each section to its bounds in root coordinates, updated on
                    // every layout pass.
                    androidx.compose.runtime.snapshots.SnapshotStateMap boundsMap = ((IslandLayout) this.first).state;
                    IslandSection key = (IslandSection) this.second;
                    androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                    androidx.compose.ui.geometry.Rect rect = androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, false);
                    // An empty rect, with zero or negative width or height, removes the entry, so
                    // the map only holds sections that currently take up space.
                    if (!rect.isEmpty()) {
                        boundsMap.put(key, rect);
                    } else {
                        boundsMap.remove(key);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    // Disposable effect that watches notification-listener changes on the main
                    // thread and mirrors access into status.
                    Context context = (Context) this.first;
                    androidx.compose.runtime.MutableState status = (androidx.compose.runtime.MutableState) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) second, "$this$DisposableEffect");
                    IslandSettingsAction onChange = new IslandSettingsAction(context, status, 0);
                    Set registered = MediaUtils.SUPPORTED_PACKAGES;
                    Looper mainLooper = Looper.getMainLooper();
                    // The observer's callbacks are posted through a Handler on the main Looper, so
                    // onChange runs on the UI thread.
                    DeferredAction handle = MediaUtils.registerListenerObserver(context, new Handler(mainLooper), onChange);
                    // Status is seeded at once from the current access check, not left until the
                    // first observed change.
                    status.setValue(MediaUtils.hasNotificationAccess(context));
                    // Returned as the effect's disposal result; it carries the handle from the
                    // registration above.
                    return new app.ui.CleanupRunnable(1, handle);
                }
            case 8:
                {
                    // Reloads the pin state from prefs before passing the new value on, so the
                    // listener runs after AppSettings has been refreshed.
                    SharedPreferences prefs = (SharedPreferences) this.first;
                    ViewStateLambda listener = (ViewStateLambda) this.second;
                    Boolean value = (Boolean) second;
                    // Unboxing check: a null value throws here, before settings or the listener
                    // are touched.
                    value.getClass();
                    AppSettings settings = AppSettings.INSTANCE;
                    AppSettings.loadPinState(prefs);
                    listener.invoke(value);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    // Builds a cached draw step that draws image with mask at the canvas size
                    // rounded to whole pixels.
                    androidx.compose.ui.graphics.AndroidImageBitmap image = (androidx.compose.ui.graphics.AndroidImageBitmap) this.first;
                    androidx.compose.ui.graphics.AndroidImageBitmap mask = (androidx.compose.ui.graphics.AndroidImageBitmap) this.second;
                    androidx.compose.ui.draw.CacheDrawScope scope = (androidx.compose.ui.draw.CacheDrawScope) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
                    // Rounds the float width in the high 32 bits and the float height in the low
                    // 32 bits, then repacks them as ints the same way; a 120.4 by 80.6 canvas
                    // becomes 120 in the high word and 81 in the low word.
                    long size = (long) MathKt.roundToInt(Float.intBitsToFloat((int) (CacheDrawScopeOps.size(scope) >> 32))) << 32
                            | MathKt.roundToInt(Float.intBitsToFloat((int) (CacheDrawScopeOps.size(scope) & 0xffffffffL))) & 0xffffffffL;
                    return scope.onDrawBehind(new DrawBehindAction(image, mask, size, 0));
                }
            case 10:
                {
                    // Click handler: move focus to the clicked item first, then give feedback,
                    // then run the action.
                    androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.first;
                    androidx.compose.runtime.MutableState onClick = (androidx.compose.runtime.MutableState) this.second;
                    androidx.compose.ui.geometry.Offset event = (androidx.compose.ui.geometry.Offset) second;
                    try {
                        // Any Throwable from the focus request is caught and handed to S0.e_2.q,
                        // so a failed focus request never stops the click from running.
                        T.t_2.b(focusRequester);
                    } catch (Throwable e) {
                        S0.e_2.q(e);
                    }
                    ClickFeedback.INSTANCE.perform();
                    ((kotlin.jvm.functions.Function0) onClick.getValue()).invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    // Draws the content first and then a thin scrollbar thumb over it, so the
                    // thumb is never covered.
                    androidx.compose.foundation.ScrollState scrollState = (androidx.compose.foundation.ScrollState) this.first;
                    androidx.compose.runtime.MutableState active = (androidx.compose.runtime.MutableState) this.second;
                    androidx.compose.ui.graphics.drawscope.ContentDrawScope scope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
                    androidx.compose.ui.graphics.drawscope.DrawContext drawParams = scope.getDrawContext();
                    scope.drawContent();
                    int maxValue = scrollState.getMaxValue();
                    // Scrollbar thumb, only when the content can scroll
                    if (maxValue > 0) {
                        androidx.compose.ui.graphics.drawscope.DrawContext sizeSource = drawParams;
                        androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawParams;
                        // Track height is the drawn height minus r(scope, 16); the thumb moves
                        // inside this span.
                        float trackHeight = Float.intBitsToFloat((int) (X.d_2.size(sizeSource) & 0xffffffffL)) - X.d_2.r(scope, 16);
                        // Thumb length is the visible part's share of the whole: viewport times
                        // track over viewport plus maxValue; viewport 400, maxValue 600 and track
                        // 384 give 400 * 384 / 1000 = 153.6.
                        float thumbHeight = Float.intBitsToFloat((int) (X.d_2.size(drawContext) & 0xffffffffL)) * trackHeight
                                / (Float.intBitsToFloat((int) (X.d_2.size(drawContext) & 0xffffffffL)) + maxValue);
                        float minThumb = X.d_2.r(scope, 12);
                        // Clamps long content to a minimum thumb of r(scope, 12) so it stays
                        // visible.
                        if (thumbHeight < minThumb) {
                            thumbHeight = minThumb;
                        }
                        float topInset = X.d_2.r(scope, 8);
                        // Scroll value 0 puts the thumb at topInset, and value maxValue puts it at
                        // track minus thumb plus topInset; the maxValue > 0 guard above keeps this
                        // division from dividing by zero.
                        float thumbTop = (trackHeight - thumbHeight) * scrollState.getValue() / maxValue + topInset;
                        long color = ((Boolean) active.getValue()).booleanValue() ? Palette.thumbActive : Palette.thumbIdle;
                        // Thumb x is the right edge minus r(scope, 6), packed as float bits, x in
                        // the high word and y in the low.
                        long topLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (X.d_2.size(drawContext) >> 32)) - X.d_2.r(scope, 6))
                                << 32 | Float.floatToRawIntBits(thumbTop) & 0xffffffffL;
                        // Thumb width is r(scope, 2.5); height goes in the low word.
                        long thumbSize = (long) Float.floatToRawIntBits(X.d_2.r(scope, (float) 2.5)) << 32
                                | Float.floatToRawIntBits(thumbHeight) & 0xffffffffL;
                        // One radius used for both corner axes.
                        float corner = X.d_2.r(scope, (float) 1.25);
                        A.l_2.t(scope, color, topLeft, thumbSize,
                                (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                                null, 240);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    // Builds a cached pill-shaped banner from a mask, a border, an optional scaled
                    // banner and two color filters.
                    Appearance appearance = (Appearance) this.first;
                    androidx.compose.ui.graphics.AndroidImageBitmap banner = (androidx.compose.ui.graphics.AndroidImageBitmap) this.second;
                    androidx.compose.ui.draw.CacheDrawScope scope = (androidx.compose.ui.draw.CacheDrawScope) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
                    // Width and height are rounded and clamped to at least 1, so every bitmap
                    // built below has a nonzero size.
                    int width = MathKt.roundToInt(Float.intBitsToFloat((int) (CacheDrawScopeOps.size(scope) >> 32)));
                    if (width < 1) {
                        width = 1;
                    }
                    int height = MathKt.roundToInt(Float.intBitsToFloat((int) (CacheDrawScopeOps.size(scope) & 0xffffffffL)));
                    if (height < 1) {
                        height = 1;
                    }
                    float min = Math.min((float) width, (float) height);
                    // Radius is half the shorter side, which rounds the short ends fully; 200 by
                    // 60 gives 30.
                    float radius = (!(min < 0.0F) ? min : zero) / 2.0F;
                    Bitmap mask = Bitmaps.roundedRect(radius, radius, width, height);
                    androidx.compose.ui.graphics.AndroidImageBitmap maskImage = new androidx.compose.ui.graphics.AndroidImageBitmap(mask);
                    // The border stroke is one density unit wide, taken from scope.getDensity().
                    Bitmap border = Bitmaps.border(radius, scope.getDensity() * 1, width, height);
                    androidx.compose.ui.graphics.AndroidImageBitmap borderImage = new androidx.compose.ui.graphics.AndroidImageBitmap(border);
                    // Plain appearance skips the banner; otherwise the scaled banner is cached
                    // under the key "cc-banner", width, height and banner, so the same source at
                    // the same size is painted only once.
                    androidx.compose.ui.graphics.AndroidImageBitmap scaled = appearance.isPlain() ? null
                            : (androidx.compose.ui.graphics.AndroidImageBitmap) Bitmaps.cached(kotlin.collections.ArraysKt.asList(new Object[]{"cc-banner", Integer.valueOf(width),
                            Integer.valueOf(height), banner}), new BannerPainter(banner, width, height, radius));
                    // The tint also depends on appearance: V.u_2.c when plain, else V.u_2.b at
                    // 0.23.
                    long tint = appearance.isPlain() ? V.u_2.c : V.u_2.b(V.u_2.b, 0.23F);
                    androidx.compose.ui.graphics.ColorFilter tintFilter = V.M_2.tint(tint, 5);
                    // The shade filter is fixed and does not depend on appearance.
                    long shade = V.u_2.b(V.u_2.c, 0.6F);
                    androidx.compose.ui.graphics.ColorFilter shadeFilter = V.M_2.tint(shade, 5);
                    return scope.onDrawBehind(new LayeredBitmapDrawer(scaled, maskImage, tintFilter, borderImage, shadeFilter));
                }
            case 13:
                {
                    // Pushes new text and settings into a FlipClockView, animating only when the
                    // shown text changes.
                    String text = (String) this.first;
                    String info = (String) this.second;
                    FlipClockView view = (FlipClockView) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    AppSettings settings = AppSettings.INSTANCE;
                    boolean motionEnabled = (Boolean) AppSettings.flipClockSeconds.getValue();
                    int variant = AppSettings.flipClockSecondsStyle.getIntValue();
                    boolean showDetails = (Boolean) AppSettings.flipClockDimText.getValue();
                    ViewTask tick = view.tickTask;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "newInfo");
                    // Records whether the dark-digit setting flipped, so the last branch can
                    // redraw even when text and subtitle are unchanged.
                    int detailsChanged = view.useDarkDigits != showDetails ? 1 : 0;
                    view.useDarkDigits = showDetails;
                    // The variant is passed through t0.k_2.j with bounds 0 and 1 before being
                    // compared and stored.
                    int clampedVariant = t0.k_2.j(variant, 0, 1);
                    // Motion or mode changes restart the tick: the pending tick is always removed
                    // first, so at most one is queued, and reposted only when motion is enabled.
                    if (view.running != motionEnabled || view.mode != clampedVariant) {
                        view.running = motionEnabled;
                        view.mode = clampedVariant;
                        view.updateFromCounter();
                        view.removeCallbacks(tick);
                        if (motionEnabled) {
                            view.post(tick);
                        }
                        view.invalidate();
                    }
                    // The first call shows the text directly, with previousText equal to it, so
                    // there is no fade.
                    // FlipClockView shows previousDigits once settled and flips from currentDigits
                    // to it, so the new text goes to previousDigits and the old one to currentDigits.
                    if (!view.enabled) {
                        view.previousDigits = text;
                        view.currentDigits = text;
                        view.enabled = true;
                        view.subtitle = info;
                        view.invalidate();
                    } else if (!text.equals(view.previousDigits)) {
                        // Cross-fade from the previous text to the new one
                        ValueAnimator running = view.animator;
                        // A fade that is still running is cancelled so two animators never drive
                        // flipProgress at the same time.
                        if (running != null) {
                            running.cancel();
                        }
                        view.currentDigits = view.previousDigits;
                        view.previousDigits = text;
                        // Progress restarts at 0 and the 620 ms fade raises it to 1, reported to
                        // the view through ProgressUpdateListener.
                        view.flipProgress = 0.0F;
                        ValueAnimator fade = ValueAnimator.ofFloat(0.0F, 1.0F);
                        fade.setDuration(620L);
                        fade.setInterpolator(new AccelerateDecelerateInterpolator());
                        fade.addUpdateListener(new ProgressUpdateListener(view));
                        fade.start();
                        // Kept on the view so the next text change can cancel it.
                        view.animator = fade;
                        view.subtitle = info;
                        view.invalidate();
                    } else if (!kotlin.jvm.internal.Intrinsics.areEqual(view.subtitle, info) || detailsChanged != 0) {
                        view.subtitle = info;
                        view.invalidate();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    // Reports choice only when focus enters it or one of its children, since
                    // hasFocus covers both.
                    kotlin.jvm.functions.Function1 onFocus = (kotlin.jvm.functions.Function1) this.first;
                    DesktopShortcut choice = (DesktopShortcut) this.second;
                    androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    if (focusState.getHasFocus()) {
                        onFocus.invoke(choice);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    // Disposable effect that registers target through register and returns a
                    // cleanup object that holds register.
                    kotlin.jvm.functions.Function1 register = (kotlin.jvm.functions.Function1) this.first;
                    androidx.compose.runtime.MutableState target = (androidx.compose.runtime.MutableState) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) second, "$this$DisposableEffect");
                    register.invoke(target);
                    return new app.ui.CleanupRunnable(2, register);
                }
            case 16:
                {
                    // Renders the text layout, including room for its shadow, into an offscreen
                    // bitmap once per cache pass, then draws that bitmap along with the content.
                    kotlin.jvm.functions.Function0 layoutSource = (kotlin.jvm.functions.Function0) this.first;
                    kotlin.jvm.functions.Function0 colorSource = (kotlin.jvm.functions.Function0) this.second;
                    androidx.compose.ui.draw.CacheDrawScope scope = (androidx.compose.ui.draw.CacheDrawScope) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
                    androidx.compose.ui.text.TextLayoutResult layout = (androidx.compose.ui.text.TextLayoutResult) layoutSource.invoke();
                    androidx.compose.ui.graphics.Shadow shadow;
                    androidx.compose.ui.text.TextLayoutInput input;
                    androidx.compose.ui.text.TextStyle style;
                    // Any null along layout, input or style means no shadow and so no padding.
                    if (layout != null && (input = layout.getLayoutInput()) != null && (style = input.getStyle()) != null) {
                        shadow = style.getShadow();
                    } else {
                        shadow = null;
                    }
                    // Extra room around the text so the shadow is not clipped
                    int padding;
                    if (shadow != null) {
                        long offset = V.M_2.shadowOffset(shadow);
                        float blur = shadow.getBlurRadius();
                        // Padding is the larger shadow offset axis plus blur, rounded up, plus 2;
                        // offset (3, -5) and blur 4 give ceil(5 + 4) + 2 = 11.
                        padding = (int) (float) Math.ceil(Math.max(Math.abs(Float.intBitsToFloat((int) (offset >> 32))),
                                Math.abs(Float.intBitsToFloat((int) (offset & 0xffffffffL)))) + blur) + 2;
                    } else {
                        padding = 0;
                    }
                    int width;
                    if (layout != null) {
                        // Bitmap width is the layout width rounded up plus padding on both sides;
                        // height below follows the same rule.
                        width = padding * 2 + (int) (float) Math.ceil((float) (int) (x0.M_2.layoutSize(layout) >> 32));
                    } else {
                        width = 0;
                    }
                    int height;
                    if (layout != null) {
                        height = padding * 2 + (int) (float) Math.ceil((float) (int) (x0.M_2.layoutSize(layout) & 0xffffffffL));
                    } else {
                        height = 0;
                    }
                    androidx.compose.ui.graphics.AndroidImageBitmap bitmap;
                    // No layout or a zero-sized result leaves bitmap null, and the draw step below
                    // is given null.
                    if (layout != null && width > 0 && height > 0) {
                        bitmap = (androidx.compose.ui.graphics.AndroidImageBitmap) V.M_2.e(width, height, 0, 28);
                        androidx.compose.ui.graphics.drawscope.CanvasDrawScope drawScope = new androidx.compose.ui.graphics.drawscope.CanvasDrawScope();
                        androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
                        androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams params = drawScope.getDrawParams();
                        androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
                        androidx.compose.ui.graphics.Canvas canvas = V.M_2.a(bitmap);
                        long widthBits = Float.floatToRawIntBits(width);
                        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                        // The draw scope's density, direction, canvas and size are saved before
                        // being pointed at the bitmap, and restored in the same set after
                        // painting.
                        androidx.compose.ui.unit.Density previousDensity = params.getDensity();
                        androidx.compose.ui.unit.LayoutDirection previousDirection = params.getLayoutDirection();
                        androidx.compose.ui.graphics.Canvas previousCanvas = params.getCanvas();
                        long previousSize = X.d_2.size(drawContext);
                        params.setDensity(scope);
                        params.setLayoutDirection(layoutDirection);
                        params.setCanvas(canvas);
                        X.d_2.setSize(drawContext, size);
                        canvas.save();
                        float inset = padding;
                        // Text is shifted by padding so the shadow's left and top overflow lands
                        // inside the bitmap.
                        drawContext.getTransform().translate(inset, inset);
                        try {
                            androidx.compose.ui.text.TextPainter.INSTANCE.paint(canvas, layout);
                        } finally {
                            // The shift is undone in finally, so a paint failure still leaves the
                            // transform as it was.
                            androidx.compose.ui.graphics.drawscope.DrawTransform transform = drawContext.getTransform();
                            float back = -inset;
                            transform.translate(back, back);
                        }
                        canvas.restore();
                        params.setDensity(previousDensity);
                        params.setLayoutDirection(previousDirection);
                        params.setCanvas(previousCanvas);
                        X.d_2.setSize(drawContext, previousSize);
                    } else {
                        bitmap = null;
                    }
                    // Padding is passed on along with the bitmap and the color source.
                    return scope.onDrawWithContent(new app.compose.ConsumerLambda(bitmap, colorSource, padding));
                }
            case 17:
                {
                    // Offset callback: the stored base offset plus a vertical shift read from
                    // offsetSource at call time.
                    kotlin.jvm.functions.Function0 offsetSource = (kotlin.jvm.functions.Function0) this.first;
                    androidx.compose.runtime.MutableState baseOffset = (androidx.compose.runtime.MutableState) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.ui.unit.Density) second, "$this$offset");
                    // The added offset has x 0 and y equal to the rounded source; base (10, 20)
                    // with source 4.6 gives (10, 25).
                    long offset = IntOffsetOps.plus(IntOffsetOps.unbox(baseOffset.getValue()),
                            (long) 0 << 32 | MathKt.roundToInt(((Number) offsetSource.invoke()).floatValue()) & 0xffffffffL);
                    return IntOffsetOps.box(offset);
                }
            case 18:
                {
                    // Offset callback positioned from TimelineLayout, with lift read on each call.
                    TimelineLayout layout = (TimelineLayout) this.first;
                    kotlin.jvm.functions.Function0 lift = (kotlin.jvm.functions.Function0) this.second;
                    androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(density, "$this$offset");
                    // x is B(density, leftInset); y is B(density, screenWidth - scrollMax - 45)
                    // minus the rounded lift, the subtraction happening before the low-word mask;
                    // a B result of 300 with lift 12.4 gives y 288.
                    long offset = (long) X.d_2.B(density, layout.leftInset) << 32
                            | X.d_2.B(density, layout.screenWidth - layout.scrollMax - 45) - MathKt.roundToInt(((Number) lift.invoke()).floatValue()) & 0xffffffffL;
                    return IntOffsetOps.box(offset);
                }
            case 19:
                {
                    ScreenController controller = (ScreenController) this.first;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) this.second;
                    Intent intent = (Intent) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "it");
                    // The controller is moved to IdleState before the intent is passed on, so
                    // onIntent runs after the state change.
                    controller.moveTo(IdleState.INSTANCE);
                    onIntent.invoke(intent);
                    return kotlin.Unit.INSTANCE;
                }
            case 20:
                {
                    kotlin.jvm.functions.Function2 onToggle = (kotlin.jvm.functions.Function2) this.first;
                    Toggle toggle = (Toggle) this.second;
                    Boolean checked = (Boolean) second;
                    // Unboxing here throws on null before onToggle is called.
                    checked.booleanValue();
                    onToggle.invoke(toggle, checked);
                    return kotlin.Unit.INSTANCE;
                }
            case 21:
                {
                    kotlin.jvm.functions.Function2 onEdit = (kotlin.jvm.functions.Function2) this.first;
                    EditableField field = (EditableField) this.second;
                    String text = (String) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    // Passes the field's key, not the field itself, with the new text.
                    onEdit.invoke(field.key, text);
                    return kotlin.Unit.INSTANCE;
                }
            case 22:
                {
                    // Canvas draw: the base image or the loaded one, then an optional overlay
                    // placed by fractional crop bounds.
                    AppEntry holder = (AppEntry) this.first;
                    androidx.compose.runtime.MutableState loadedImage = (androidx.compose.runtime.MutableState) this.second;
                    androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                    androidx.compose.ui.graphics.AndroidImageBitmap value = (androidx.compose.ui.graphics.AndroidImageBitmap) loadedImage.getValue();
                    // Until an image has loaded, holder.art.base is drawn instead; either way it
                    // is sized to the canvas rounded to whole pixels.
                    A.l_2.m(scope, value == null ? holder.art.base : value, 0L, 0L, 0L,
                            (long) MathKt.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(scope) >> 32))) << 32
                            | MathKt.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(scope) & 0xffffffffL))) & 0xffffffffL, 0.0F, null, 2,
                            494);
                    IconArt layers = holder.art;
                    androidx.compose.ui.graphics.AndroidImageBitmap overlay = layers.overlay;
                    // The overlay bounds are fractions of the canvas size
                    if (overlay != null) {
                        androidx.compose.ui.geometry.Rect bounds = layers.crop;
                        float left = bounds.getLeft();
                        float top = bounds.getTop();
                        // Crop edges are multiplied by the canvas size; a 200 by 100 canvas and
                        // crop (0.25, 0.1, 0.75, 0.6) give offset (50, 10) and size (100, 50).
                        long offset = (long) MathKt.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(scope) >> 32)) * left) << 32
                                | MathKt.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(scope) & 0xffffffffL)) * top) & 0xffffffffL;
                        float widthFraction = bounds.getRight() - bounds.getLeft();
                        int width = MathKt.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(scope) >> 32)) * widthFraction);
                        float heightFraction = bounds.getBottom() - top;
                        A.l_2.m(scope, overlay, 0L, 0L, offset,
                                (long) width << 32
                                | MathKt.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(scope) & 0xffffffffL)) * heightFraction) & 0xffffffffL, 0.0F,
                                null, 2, 486);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 23:
                {
                    // Retunes a TvView only when the channel or the retry count changes, checked
                    // through the view's tag.
                    String channel = (String) this.first;
                    androidx.compose.runtime.MutableIntState retry = (androidx.compose.runtime.MutableIntState) this.second;
                    TvView view = (TvView) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    // Retune only when the channel or the retry counter changed
                    String tag = channel + "#" + retry.getIntValue();
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), tag)) {
                        view.setTag(tag);
                        // The view is reset at once and tuning is posted 800 ms later through a
                        // TvTask that carries the same tag and channel.
                        view.reset();
                        view.postDelayed(new TvTask(view, tag, channel, 6), 800L);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 24:
                {
                    // Binds a MediaItem to a PlayerView, reloading only when the item's id
                    // changes.
                    MediaItem item = (MediaItem) this.first;
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.second;
                    PlayerView view = (PlayerView) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    // The state callback is replaced on every call so it always writes into the
                    // current state object.
                    view.onStateChange = new StateAction(state, 28);
                    String id = item.id;
                    MediaItem current = view.item;
                    // A view with no item compares the id against null, which is never equal, so
                    // the first bind always reloads.
                    if (!id.equals(current != null ? current.id : null)) {
                        view.item = item;
                        view.reload();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 25:
                {
                    // Selects option only when this node itself is focused; isFocused, unlike
                    // hasFocus, ignores focused children.
                    Object option = this.first;
                    androidx.compose.runtime.MutableState selected = (androidx.compose.runtime.MutableState) this.second;
                    androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    if (focusState.isFocused()) {
                        selected.setValue(option);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 26:
                {
                    Context context = (Context) this.first;
                    File apk = (File) this.second;
                    int flags = (Integer) second;
                    // Reads package info from the archive file at apk's path, always adding the
                    // 0x80 bit to the caller's flags.
                    return context.getPackageManager().getPackageArchiveInfo(apk.getPath(), flags | 0x80);
                }
            case 27:
                {
                    // Preferences writer: stores the latitude and longitude refs as read at call
                    // time.
                    kotlin.jvm.internal.Ref.FloatRef latitude = (kotlin.jvm.internal.Ref.FloatRef) this.first;
                    kotlin.jvm.internal.Ref.FloatRef longitude = (kotlin.jvm.internal.Ref.FloatRef) this.second;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editor, "$this$locationWrite");
                    editor.putFloat("lat", latitude.element);
                    editor.putFloat("lon", longitude.element);
                    return kotlin.Unit.INSTANCE;
                }
            case 28:
                {
                    // Preferences writer: always marks the place as checked against cities, even
                    // when no city matched.
                    CityRecord city = (CityRecord) this.first;
                    String placeName = (String) this.second;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editor, "$this$locationWrite");
                    editor.putBoolean("checked_against_cities", true);
                    // Only a matched city rewrites lat and lon and removes fetched_at; with city
                    // null, only the checked flag is written.
                    if (city != null) {
                        Log.i("AerialWeather", "chosen place " + placeName + " moved to the city of that name");
                        editor.putFloat("lat", (float) city.latitude);
                        editor.putFloat("lon", (float) city.longitude);
                        editor.remove("fetched_at");
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Any state without its own case lands here: adds the animation state to the
                    // infinite transition and returns a cleanup object holding both.
                    androidx.compose.animation.core.InfiniteTransition tracker = (androidx.compose.animation.core.InfiniteTransition) this.first;
                    androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState interaction = (androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState) this.second;
                    androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) second;
                    tracker.addAnimation$animation_core(interaction);
                    return new CleanupRunnable(tracker, 1, interaction);
                }
        }
    }

    /**
     * General constructor; state must match the types of first and second that its branch casts
     * to.
     */
    public ActionContinuation(Object first, int state, Object second) {
        this.state = state;
        this.first = first;
        this.second = second;
    }
}
