/*
 * Packs many small callbacks into one Func1, and each call runs the callback that caseIndex
 * selects. The receiver and extra fields hold the two values the callback captured, and obj is the
 * argument of the call. invoke casts all three to the types its case needs, so a caller must build
 * the object with matching values or the cast fails. The work ranges widely: typeface resolution
 * with nearest-weight matching and a two-level cache, cache and shutdown bookkeeping under locks,
 * focus-gated callbacks, and custom drawing. Other cases register observers and return cleanup
 * objects, update the flip clock and TV views, and look up package archive info.
 */
package app.fonts;

import app.aerial.media.CachedDrawAction;
import app.aerial.media.ComposeState;
import app.aerial.media.IndexedTask;
import app.aerial.media.IntCounter;
import app.aerial.media.LifecycleState;
import app.aerial.media.MutableState;
import app.aerial.media.ShutdownHolder;
import app.aerial.media.StateHolder;
import app.aerial.media.ValueSink;
import app.anim.Animatable;
import app.wallpaper2.AppInfo;
import app.canvas.CanvasDrawScope;
import app.canvas.LayerBuilder;
import app.canvas.LayerState;
import app.collection.Channel;
import app.collection.KeyedMap;
import app.collection.LruMap;
import app.core.UnitValue;
import app.core.ValuePair;
import app.coroutines.Launcher;
import app.coroutines.TaskScope;
import app.device.DeviceUtils;
import app.draw.DrawScope;
import app.drawing.ComposeHelper;
import app.errors.Throwables;
import app.peltedex.AppSettings;
import app.peltedex.AudienceKind;
import app.peltedex.DesktopShortcut;
import app.flow.StateCell;
import app.focus.ContentStyle;
import app.focus.ToggleResult;
import app.functions.Func0;
import app.functions.Func1;
import app.functions.Func2;
import app.geometry.Bounds;
import app.frost.DialogSurface;
import app.frost.GlassDrawAction;
import app.graphics.Bitmap2;
import app.graphics.Canvas2;
import app.graphics.CanvasApi;
import app.graphics.Color2;
import app.graphics.GraphicsLayerScope;
import app.graphics.ShadowSpec;
import app.guard.AccessCheck;
import app.guard.SettingsTarget;
import app.guard.TvRetune;
import app.home.DisplayEntry;
import app.home.DisplayViewModel;
import app.home.HomeEvent;
import launcher.ItemEntry;
import launcher.ItemState;
import app.lang.Checks;
import app.launcher.ToggleSwitchAction;
import app.layout.Coordinates;
import app.layout.LayoutRoots;
import app.maps.BoundsMap;
import app.marker.OverloadMarker;
import app.node.ContentDrawScope;
import app.outcome.Outcomes;
import app.halo.wallpaper.StateSetter;
import app.halo.wallpaper.VideoPreviewView;
import app.screensaver.CleanupRunnable;
import app.screensaver.LifecycleStateObserver;
import app.screensaver.WindowFocusListener;
import app.scroll.ScrollPosition;
import app.settings.SettingsGuard;
import app.cec.SoundPlayer;
import app.synthesis.TypefaceSynthesizer;
import app.text.LayoutInput;
import app.text.TextLayout;
import app.text.TextPainter;
import app.text.TextStyleRef;
import app.theme.ButtonColors;
import app.unit.Density;
import app.unit.IntOffset;
import app.unit.LayoutDirection;
import app.util.MathUtil;
import app.wallpaper.FaceLayout;
import app.wallpaper.FlipAnimationListener;
import app.wallpaper.FlipClockView;
import app.wallpaper.clock.TickRunnable;
import island.AccessObserver;
import island.CleanupTask;
import island.IslandContainer;
import island.IslandPage;
import island.IslandState;
import island.NotificationAccessProbe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.tv.TvView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Each instance is immutable once built, so one object always runs the same case with the same
 * captured values.
 */
public final class FontLambda implements Func1 {
    /**
     * Picks the switch branch in invoke. Values 0 through 28 have their own cases, and any other
     * value falls through to the package-archive lookup in the default branch.
     */
    public final int caseIndex;
    /**
     * First captured value. Its runtime type differs per case, for example a FontList in case 0 or
     * a View in case 12.
     */
    public final Object receiver;
    /**
     * Second captured value, cast per case like receiver. Some cases accept null here, as the
     * channel check in case 3 shows.
     */
    public final Object extra;

    /**
     * Always builds a case 9 instance. The marker argument only selects this overload and is not
     * stored, while the style and the state holding a Func0 become receiver and extra.
     */
    public FontLambda(OverloadMarker marker, ContentStyle boxFloating, MutableState nightModeState$delegate) {
        this.caseIndex = 9;
        this.receiver = boxFloating;
        this.extra = nightModeState$delegate;
    }

    /**
     * Case 1: records a finished request in the cache keyed by its FontLoadResult. The put or
     * remove runs under the cache lock, so it cannot interleave with other code that locks the
     * same object.
     */
    private final Object updateEntry(Object obj) {
        RequestCache requestCache = (RequestCache) this.receiver;
        FontLoadResult resultEntry = (FontLoadResult) this.extra;
        WindowEventHandler windowEventHandler = (WindowEventHandler) obj;
        synchronized ((SyncLock) requestCache.lock) {
            // A cacheable handler replaces any earlier entry for this key. A non-cacheable one
            // removes the key, so a stale handler for the same request never stays in the map.
            if (windowEventHandler.isCacheable()) {
                ((LruMap) requestCache.entries).put(resultEntry, windowEventHandler);
            } else {
                ((LruMap) requestCache.entries).remove(resultEntry);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Case 4: extra is the primary close cause and obj a secondary throwable. Both are merged into
     * closeCause, and the holder then switches to ShutDown.
     */
    private final Object onShutdown(Object obj) {
        ShutdownHolder shutdownHolder = (ShutdownHolder) this.receiver;
        Throwable th = (Throwable) this.extra;
        Throwable th2 = (Throwable) obj;
        synchronized (shutdownHolder.lock) {
            // With no primary cause the secondary throwable is ignored entirely and closeCause
            // ends up null.
            if (th != null) {
                if (th2 != null) {
                    // A CancellationException is treated as normal cancellation and not attached.
                    // So with primary IOException and secondary CancellationException, closeCause
                    // is the IOException with no suppressed entry.
                    if (th2 instanceof CancellationException) {
                        th2 = null;
                    }
                    if (th2 != null) {
                        Throwables.addSuppressed(th, th2);
                    }
                }
            } else {
                th = null;
            }
            // closeCause is written before the state changes, and both happen inside the lock, so
            // code reacting to ShutDown can already read the cause.
            shutdownHolder.closeCause = th;
            StateCell stateCell = shutdownHolder.stateFlow;
            LifecycleState state = LifecycleState.ShutDown;
            stateCell.updateState(null, state);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case below returns either UnitValue.INSTANCE or the value the callback produces,
        // such as a typeface result, a cleanup object or an offset.
        int i = this.caseIndex;
        switch (i) {
            case 0: {
                // Resolves a typeface from the family's font list, else from the platform typefaces.
                FontList fontList = (FontList) this.receiver;
                FontLoadResult resultEntry = (FontLoadResult) this.extra;
                // The callback is only handed to the asynchronous load object. The synchronous
                // path returns its result directly.
                Func1 callback = (Func1) obj;
                FontListAdapter adapter = fontList.listAdapter;
                FontLoader platformLoader = fontList.platformLoader;
                FallbackTypeface fallback = fontList.fallback;
                FontFamilyBase family = resultEntry.family;
                Object a;
                // Only FontListFamily families go through list matching. Any other family leaves a
                // null here and is resolved by the platform loader further down.
                if (!(family instanceof FontListFamily)) {
                    a = null;
                } else {
                    List fonts = ((FontListFamily) family).fonts;
                    Weight weight = resultEntry.weight;
                    int style = resultEntry.style;
                    // First pass: an exact match on both weight and style. All exact matches are
                    // kept, and the first one wins later.
                    ArrayList matched = new ArrayList<>(fonts.size());
                    for (int index = 0; index < fonts.size(); index++) {
                        Object font = fonts.get(index);
                        // A font matches only when both its weight and its style equal the request.
                        // Otherwise the style filter below narrows the list, and the weight search
                        // runs over the whole list only when no font has the requested style.
                        if (Checks.areEqual(((FontEntry) font).weight, weight) && ((FontEntry) font).style == style) {
                            matched.add(font);
                        }
                    }
                    if (matched.isEmpty()) {
                        ArrayList styleMatched = new ArrayList<>(fonts.size());
                        for (int index = 0; index < fonts.size(); index++) {
                            Object font = fonts.get(index);
                            if (((FontEntry) font).style == style) {
                                styleMatched.add(font);
                            }
                        }
                        // If no font has the requested style, the full list is kept, so weight
                        // matching still picks something rather than failing.
                        if (!styleMatched.isEmpty()) {
                            fonts = styleMatched;
                        }
                        int target = weight.value;
                        // Requests below NORMAL_MIN use the search below. lighter tracks the
                        // heaviest weight under the target and heavier the lightest at or above
                        // it, and an exact equal sets both and stops the scan.
                        if (weight.compareTo(Weight.NORMAL_MIN) < 0) {
                            // Lighter than normal: prefer the closest lighter weight.
                            Weight lighter = null;
                            Weight heavier = null;
                            for (int index = 0; index < fonts.size(); index++) {
                                Weight candidate = ((FontEntry) fonts.get(index)).weight;
                                int value = candidate.value;
                                if (Checks.compare(value, target) < 0) {
                                    if (lighter == null || Checks.compare(value, lighter.value) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    // In this branch value is already known to be at least target,
                                    // so passing this check means value equals target exactly.
                                    if (Checks.compare(value, target) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || Checks.compare(value, heavier.value) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                            // Nothing lighter was found, so the closest heavier weight is used.
                            // With fonts 300 and 500 and a request of 250 in this branch, 300 is
                            // chosen; with fonts 100, 300 and 500, 100 is chosen.
                            if (lighter == null) {
                                lighter = heavier;
                            }
                            // Collects every font with the chosen weight. If fonts is empty, both
                            // candidates stay null, nothing matches and the fallback typeface is
                            // used below.
                            matched = new ArrayList<>(fonts.size());
                            for (int index = 0; index < fonts.size(); index++) {
                                Object font = fonts.get(index);
                                if (Checks.areEqual(((FontEntry) font).weight, lighter)) {
                                    matched.add(font);
                                }
                            }
                        } else {
                            Weight upper = Weight.NORMAL_MAX;
                            // Requests above NORMAL_MAX run the same nearest search but flip the
                            // preference. The closest heavier weight wins, and the closest lighter
                            // one is used only when no heavier weight exists.
                            if (weight.compareTo(upper) > 0) {
                                // Heavier than normal: prefer the closest heavier weight.
                                Weight lighter = null;
                                Weight heavier = null;
                                for (int index = 0; index < fonts.size(); index++) {
                                    Weight candidate = ((FontEntry) fonts.get(index)).weight;
                                    int value = candidate.value;
                                    if (Checks.compare(value, target) < 0) {
                                        if (lighter == null || Checks.compare(value, lighter.value) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        if (Checks.compare(value, target) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || Checks.compare(value, heavier.value) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                // Here the preference is reversed: a request heavier than all
                                // fonts takes the heaviest available lighter weight, otherwise the
                                // nearest heavier weight wins.
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                matched = new ArrayList<>(fonts.size());
                                for (int index = 0; index < fonts.size(); index++) {
                                    Object font = fonts.get(index);
                                    if (Checks.areEqual(((FontEntry) font).weight, lighter)) {
                                        matched.add(font);
                                    }
                                }
                            } else {
                                // Normal range: prefer weights up to the upper normal bound, heavier first.
                                Weight lighter = null;
                                Weight heavier = null;
                                for (int index = 0; index < fonts.size(); index++) {
                                    Weight candidate = ((FontEntry) fonts.get(index)).weight;
                                    // Only weights up to NORMAL_MAX take part in this search.
                                    // Heavier fonts are left for the second search below.
                                    if (Checks.compare(candidate.value, upper.value) <= 0) {
                                        int value = candidate.value;
                                        if (Checks.compare(value, target) < 0) {
                                            if (lighter == null || Checks.compare(value, lighter.value) > 0) {
                                                lighter = candidate;
                                            }
                                        } else {
                                            if (Checks.compare(value, target) <= 0) {
                                                lighter = candidate;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || Checks.compare(value, heavier.value) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                }
                                // The nearest weight at or above the target, still within the
                                // upper bound, is preferred, and the nearest lighter weight is the
                                // fallback.
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                matched = new ArrayList<>(fonts.size());
                                for (int index = 0; index < fonts.size(); index++) {
                                    Object font = fonts.get(index);
                                    if (Checks.areEqual(((FontEntry) font).weight, lighter)) {
                                        matched.add(font);
                                    }
                                }
                                // Runs only when no font weighs at most NORMAL_MAX. It repeats the
                                // search over weights at or above NORMAL_MAX, again preferring the
                                // closest heavier one, so a list of only heavy fonts still yields
                                // a match.
                                if (matched.isEmpty()) {
                                    Weight lowerBound = Weight.NORMAL_MAX;
                                    Weight fallbackLighter = null;
                                    Weight fallbackHeavier = null;
                                    for (int index = 0; index < fonts.size(); index++) {
                                        Weight candidate = ((FontEntry) fonts.get(index)).weight;
                                        if (lowerBound == null || Checks.compare(candidate.value, lowerBound.value) >= 0) {
                                            int value = candidate.value;
                                            if (Checks.compare(value, target) < 0) {
                                                if (fallbackLighter == null || Checks.compare(value, fallbackLighter.value) > 0) {
                                                    fallbackLighter = candidate;
                                                }
                                            } else {
                                                if (Checks.compare(value, target) <= 0) {
                                                    fallbackLighter = candidate;
                                                    fallbackHeavier = fallbackLighter;
                                                    break;
                                                }
                                                if (fallbackHeavier == null || Checks.compare(value, fallbackHeavier.value) < 0) {
                                                    fallbackHeavier = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (fallbackHeavier != null) {
                                        fallbackLighter = fallbackHeavier;
                                    }
                                    matched = new ArrayList<>(fonts.size());
                                    for (int index = 0; index < fonts.size(); index++) {
                                        Object font = fonts.get(index);
                                        if (Checks.areEqual(((FontEntry) font).weight, fallbackLighter)) {
                                            matched.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    SharedContext cache = adapter.asyncCache;
                    ValuePair pair;
                    // Only the first matched font is loaded. When nothing matched at all, the
                    // fallback typeface is created from the request instead.
                    if (matched.size() > 0) {
                        FontEntry font = (FontEntry) matched.get(0);
                        SyncLock lock = (SyncLock) cache.lock;
                        Object loaded;
                        lookup: {
                            synchronized (lock) {
                                // The primary LRU map is checked before the secondary map, and a
                                // hit in either skips both loading and storing.
                                CacheKey key = new CacheKey(font);
                                CachedValue cached = (CachedValue) ((LruMap) cache.primary).get(key);
                                if (cached == null) {
                                    cached = (CachedValue) ((KeyedMap) cache.secondary).lookup(key);
                                }
                                if (cached != null) {
                                    loaded = cached.value;
                                    break lookup;
                                }
                            }
                            // Loading runs after the lock is released. A load that throws is
                            // replaced by the fallback typeface, and whatever was produced,
                            // fallback included, is stored under this font.
                            try {
                                loaded = platformLoader.load(font);
                            } catch (Exception e) {
                                loaded = fallback.create(resultEntry);
                            }
                            SharedContext.store(cache, font, platformLoader, loaded);
                        }
                        // A null result from the cache or the loader also turns into the fallback
                        // typeface, so synthesize never receives a null.
                        Object typeface = loaded == null ? fallback.create(resultEntry) : loaded;
                        // The requested weight and style are passed next to the chosen font, which
                        // after the nearest-weight search may differ from them.
                        Object synthesized = TypefaceSynthesizer.synthesize(resultEntry.synthesis, typeface, font,
                                resultEntry.weight, resultEntry.style);
                        pair = new ValuePair(null, synthesized);
                    } else {
                        Object typeface = fallback.create(resultEntry);
                        pair = new ValuePair(null, typeface);
                    }
                    List pending = (List) pair.first;
                    Object initial = pair.second;
                    if (pending == null) {
                        a = new ImmutableResult(initial, true);
                    } else {
                        SharedContext asyncCache = adapter.asyncCache;
                        AsyncFontLoad load = new AsyncFontLoad(pending, initial, resultEntry, asyncCache, callback, platformLoader);
                        Launcher.launch(adapter.scope, null, new SuspendBlock(load, null, 0), 1);
                        a = new AsyncResult(load);
                    }
                }
                // Reached for families that are not font lists. A null or DefaultFamily request
                // loads the default system typeface, a NamedFamily loads by name, and any other
                // family type throws below.
                if (a == null) {
                    SystemFontLoader systemLoader = (SystemFontLoader) fontList.platformAdapter.systemLoader;
                    FontFamilyBase requested = resultEntry.family;
                    int style = resultEntry.style;
                    Weight weight = resultEntry.weight;
                    ImmutableResult platformResult;
                    if (requested != null && !(requested instanceof DefaultFamily)) {
                        if (requested instanceof NamedFamily) {
                            Typeface typeface = systemLoader.loadNamed((NamedFamily) requested, weight, style);
                            platformResult = new ImmutableResult(typeface, true);
                        } else {
                            platformResult = null;
                        }
                    } else {
                        Typeface typeface = systemLoader.loadDefault(weight, style);
                        platformResult = new ImmutableResult(typeface, true);
                    }
                    if (platformResult == null) {
                        throw new IllegalStateException("Could not load font");
                    }
                    a = platformResult;
                }
                return a;
            }
            case 1:
                return updateEntry(obj);
            // Case 2: wraps the entry and the enter callback in a ToggleSwitchAction and hands it
            // to the view model to run.
            case 2: {
                DisplayViewModel displayViewModel = (DisplayViewModel) this.receiver;
                DisplayEntry displayEntry = (DisplayEntry) this.extra;
                Func0 enter = (Func0) obj;
                DisplayViewModel.runAction(displayViewModel, new ToggleSwitchAction(displayViewModel, enter, displayEntry));
                return UnitValue.INSTANCE;
            }
            // Case 3: the sink always receives the value first, and the channel gets the same
            // value only when one was supplied.
            case 3: {
                ValueSink valueSink = (ValueSink) this.receiver;
                Channel channel = (Channel) this.extra;
                valueSink.accept(obj);
                if (channel != null) {
                    channel.send(obj);
                }
                return UnitValue.INSTANCE;
            }
            case 4:
                return onShutdown(obj);
            // Case 5: focus changes update islandState.active. Gaining focus always sets it to
            // true, but losing focus clears it only while the state flag is true, so with the flag
            // false a lost focus leaves active unchanged.
            case 5: {
                IslandState islandState = (IslandState) this.receiver;
                ComposeState composeState = (MutableState) this.extra;
                ToggleResult it = (ToggleResult) obj;
                boolean z = it.hasFocus();
                boolean booleanValue = ((Boolean) composeState.getValue()).booleanValue();
                if (z || booleanValue) {
                    islandState.active = z;
                }
                return UnitValue.INSTANCE;
            }
            // Case 6: takes the node's bounds relative to its layout root and records them per
            // page.
            case 6: {
                BoundsMap putBounds = ((IslandContainer) this.receiver).bounds;
                IslandPage page = (IslandPage) this.extra;
                Coordinates it2 = (Coordinates) obj;
                Bounds bounds = LayoutRoots.findRoot(it2).localBoundsOf(it2, false);
                // A zero-width, zero-height or inverted box counts as empty, for example left 10
                // and right 10. The page's entry is then removed, so the map only holds boxes with
                // area.
                boolean empty = bounds.left >= bounds.right || bounds.top >= bounds.bottom;
                if (!empty) {
                    putBounds.put(page, bounds);
                } else {
                    putBounds.remove(page);
                }
                return UnitValue.INSTANCE;
            }
            // Case 7: registers a permission probe on the main looper, then reads the current
            // access state once, so the state is correct before the first change notification
            // arrives. The returned CleanupTask holds the observer.
            case 7: {
                Context localContext = (Context) this.receiver;
                MutableState hasServicePermission = (MutableState) this.extra;
                NotificationAccessProbe probe = new NotificationAccessProbe(localContext, hasServicePermission, 0);
                Looper mainLooper = Looper.getMainLooper();
                AccessObserver observer = DeviceUtils.registerObserver(localContext, new Handler(mainLooper), probe);
                hasServicePermission.setValue(AccessCheck.isGranted(localContext));
                return new CleanupTask(1, observer);
            }
            // Case 8: builds an integer size from the drawing area. Each float dimension goes
            // through roundFloatToInt, the width fills the high 32 bits and the height the low 32
            // bits.
            case 8: {
                Bitmap2 img = (Bitmap2) this.receiver;
                Bitmap2 scaleFactor = (Bitmap2) this.extra;
                DrawScope drawWithCache = (DrawScope) obj;
                long l = ((long) DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (drawWithCache.params.getSize() >> 32)))) << 32;
                long roundFloatToInt = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (drawWithCache.params.getSize() & 4294967295L)));
                // The low half is masked with 4294967295L so a negative int cannot sign-extend
                // into the width bits.
                return drawWithCache.onDrawBehind(new GlassDrawAction(img, scaleFactor, l | (roundFloatToInt & 4294967295L), 0));
            }
            // Case 9: clears the style, plays the sound, then runs the Func0 currently held in the
            // state.
            case 9: {
                ContentStyle boxFloating = (ContentStyle) this.receiver;
                ComposeState nightModeState$delegate = (MutableState) this.extra;
                // Any Throwable from clear is caught and wrapped by Outcomes.createFailure, and
                // the sound and callback still run afterwards.
                try {
                    ContentStyle.clear(boxFloating);
                } catch (Throwable th) {
                    Outcomes.createFailure(th);
                }
                SoundPlayer.INSTANCE.play();
                StateHolder stateHolder = DialogSurface.holder;
                ((Func0) nightModeState$delegate.getValue()).invoke();
                return UnitValue.INSTANCE;
            }
            case 10: {
                // Draws the scrollbar thumb after the content.
                ScrollPosition scrollPosition = (ScrollPosition) this.receiver;
                ComposeState hasServicePermission2 = (MutableState) this.extra;
                ContentDrawScope drawWithContent = (ContentDrawScope) obj;
                LayerBuilder layerBuilder = drawWithContent.canvasScope;
                drawWithContent.drawContent();
                // No thumb is drawn when the maximum scroll is zero or less. This also keeps the
                // division in the thumb position from dividing by zero.
                IntCounter intCounter = scrollPosition.maxValue;
                if (intCounter.getInt() > 0) {
                    SharedContext context1 = layerBuilder.context;
                    SharedContext context2 = layerBuilder.context;
                    // Track length is the height minus 16dp, and the thumb takes the share of it
                    // that the visible height has of the visible height plus the maximum scroll.
                    // For example, a height of 1000px at density 1 with a maximum of 1000 gives a
                    // track of 984 and a thumb of 1000*984/2000 = 492.
                    float trackLength = Float.intBitsToFloat((int) (context1.getSize() & 4294967295L)) - drawWithContent.toPx(16);
                    float thumbLength = Float.intBitsToFloat((int) (context2.getSize() & 4294967295L)) * trackLength
                            / (Float.intBitsToFloat((int) (context2.getSize() & 4294967295L)) + intCounter.getInt());
                    float r = drawWithContent.toPx(12);
                    // The thumb never gets shorter than 12dp, even when the content is very long.
                    if (thumbLength < r) {
                        thumbLength = r;
                    }
                    float r2 = drawWithContent.toPx(8);
                    // The position maps the scroll value linearly onto the free track and adds an
                    // 8dp top inset. With the numbers above and a value of 500, the top is
                    // (984-492)*500/1000+8 = 254.
                    float thumbTop = (trackLength - thumbLength) * scrollPosition.value.getInt() / intCounter.getInt() + r2;
                    // The state flag picks the active or inactive colour for the thumb.
                    long l2 = ((Boolean) hasServicePermission2.getValue()).booleanValue() ? ButtonColors.ACTIVE : ButtonColors.INACTIVE;
                    // The thumb sits 6dp left of the right edge, is 2.5dp wide and has 1.25dp
                    // corners. Each pair of floats is packed as raw bits with x or width in the
                    // high half.
                    long left = Float.floatToRawIntBits(Float.intBitsToFloat((int) (context2.getSize() >> 32)) - drawWithContent.toPx(6));
                    long topLeft = (Float.floatToRawIntBits(thumbTop) & 4294967295L) | (left << 32);
                    long size = (((long) Float.floatToRawIntBits(drawWithContent.toPx(2.5f))) << 32)
                            | (Float.floatToRawIntBits(thumbLength) & 4294967295L);
                    float r3 = drawWithContent.toPx(1.25f);
                    long radiusX = Float.floatToRawIntBits(r3);
                    ComposeHelper.drawRoundRect(drawWithContent, l2, topLeft, size, (Float.floatToRawIntBits(r3) & 4294967295L) | (radiusX << 32), null, 240);
                }
                return UnitValue.INSTANCE;
            }
            // Case 11: passes a new LifecycleStateObserver that writes to paused into lifecycle.a,
            // and returns a CleanupRunnable holding both.
            case 11: {
                androidx.lifecycle.v_2 lifecycle = (androidx.lifecycle.v_2) this.receiver;
                MutableState paused = (MutableState) this.extra;
                LifecycleStateObserver lifecycleStateObserver = new LifecycleStateObserver(0, paused);
                lifecycle.a(lifecycleStateObserver);
                return new CleanupRunnable(lifecycle, 0, lifecycleStateObserver);
            }
            // Case 12: adds a window-focus listener that writes to focused. The cleanup keeps the
            // same ViewTreeObserver instance it was added to, so a later removal targets that
            // instance even if the view's observer is replaced.
            case 12: {
                View view = (View) this.receiver;
                MutableState focused = (MutableState) this.extra;
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                WindowFocusListener paused2 = new WindowFocusListener(focused);
                viewTreeObserver.addOnWindowFocusChangeListener(paused2);
                return new CleanupRunnable(viewTreeObserver, 1, paused2);
            }
            // Case 13: runs the settings step through the view model as an IndexedTask carrying
            // the context.
            case 13: {
                DisplayViewModel displayViewModel2 = (DisplayViewModel) this.receiver;
                Context context = (Context) this.extra;
                SettingsTarget step = (SettingsTarget) obj;
                DisplayViewModel.runStep(displayViewModel2, new IndexedTask(displayViewModel2, step, context, 5));
                return UnitValue.INSTANCE;
            }
            // Case 14: applies the seconds settings, then updates the flip clock's text, using
            // receiver as the display text and extra as info.
            case 14: {
                String oldInfo = (String) this.receiver;
                String newInfo = (String) this.extra;
                FlipClockView it3 = (FlipClockView) obj;
                AppSettings appSettings = AppSettings.settingsInstance;
                boolean c = (Boolean) AppSettings.flipClockSeconds.getValue();
                int h2 = AppSettings.flipClockSecondsStyle.getInt();
                TickRunnable tickRunnable = it3.tickRunnable;
                // The seconds style is clamped to 0 or 1, so any stored value outside that range
                // still maps to a valid style.
                int k = MathUtil.clampInt(h2, 0, 1);
                // Layout and tick work run only when a setting actually changed. The pending tick
                // is removed before an optional repost, so this code never leaves two ticks
                // queued.
                if (it3.showSeconds != c || it3.secondsStyle != k) {
                    it3.showSeconds = c;
                    it3.secondsStyle = k;
                    it3.updateLayout();
                    it3.removeCallbacks(tickRunnable);
                    if (c) {
                        it3.post(tickRunnable);
                    }
                    it3.invalidate();
                }
                // On the first call both texts are set to the receiver text, so nothing animates.
                if (!it3.initialized) {
                    it3.currentText = oldInfo;
                    it3.previousText = oldInfo;
                    it3.initialized = true;
                    it3.info = newInfo;
                    it3.invalidate();
                } else if (!oldInfo.equals(it3.currentText)) {
                    ValueAnimator valueAnimator = it3.flipAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    it3.previousText = it3.currentText;
                    it3.currentText = oldInfo;
                    it3.flipProgress = 0.0f;
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setDuration(620L);
                    ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                    ofFloat.addUpdateListener(new FlipAnimationListener(it3));
                    ofFloat.start();
                    it3.flipAnimator = ofFloat;
                    it3.info = newInfo;
                    it3.invalidate();
                } else if (!Checks.areEqual(it3.info, newInfo)) {
                    it3.info = newInfo;
                    it3.invalidate();
                }
                return UnitValue.INSTANCE;
            }
            // Case 15: passes the shortcut to the callback only when the toggle result reports
            // hasFocus.
            case 15: {
                Func1 callback2 = (Func1) this.receiver;
                DesktopShortcut shortcut = (DesktopShortcut) this.extra;
                ToggleResult it4 = (ToggleResult) obj;
                if (it4.hasFocus()) {
                    callback2.invoke(shortcut);
                }
                return UnitValue.INSTANCE;
            }
            // Case 16: runs the callback once with the state right away, and returns a CleanupTask
            // built from the same callback.
            case 16: {
                Func1 callback3 = (Func1) this.receiver;
                ComposeState helper = (ComposeState) this.extra;
                callback3.invoke(helper);
                return new CleanupTask(2, callback3);
            }
            case 17: {
                // Pre-renders the text with its shadow padding into an offscreen image.
                Func0 textLayoutResultProvider = (Func0) this.receiver;
                Func0 textOverflowStrategy = (Func0) this.extra;
                DrawScope drawWithCache = (DrawScope) obj;
                TextLayout textLayout = (TextLayout) textLayoutResultProvider.invoke();
                ShadowSpec shadow;
                LayoutInput input;
                TextStyleRef textStyle;
                if (textLayout != null && (input = textLayout.input) != null && (textStyle = input.style) != null) {
                    shadow = textStyle.spanStyle.shadow;
                } else {
                    shadow = null;
                }
                int padding;
                // The padding covers the larger of the absolute x and y shadow offsets plus the
                // blur radius, rounded up, plus 2px. For example, an offset of (3,-5) with blur 4
                // gives ceil(5+4)+2 = 11.
                if (shadow != null) {
                    long offset = shadow.offset;
                    float blurRadius = shadow.blurRadius;
                    padding = (int) (float) Math.ceil(Math.max(Math.abs(Float.intBitsToFloat((int) (offset >> 32))),
                            Math.abs(Float.intBitsToFloat((int) (offset & 4294967295L)))) + blurRadius) + 2;
                } else {
                    padding = 0;
                }
                int ceil2;
                if (textLayout != null) {
                    // The image is the text size plus padding on both sides. So 100x20 text with a
                    // padding of 11 becomes a 122x42 image.
                    ceil2 = padding * 2 + (int) (float) Math.ceil((float) (int) (textLayout.size >> 32));
                } else {
                    ceil2 = 0;
                }
                int ceil3;
                if (textLayout != null) {
                    ceil3 = padding * 2 + (int) (float) Math.ceil((float) (int) (textLayout.size & 4294967295L));
                } else {
                    ceil3 = 0;
                }
                Bitmap2 bitmap2 = null;
                // With no layout or a zero-sized text no image is made, and the draw action
                // receives a null bitmap along with the padding.
                if (textLayout != null && ceil2 > 0 && ceil3 > 0) {
                    bitmap2 = Color2.createImage(ceil2, ceil3, 0, 28);
                    LayerBuilder layerBuilder = new LayerBuilder();
                    SharedContext drawContext = layerBuilder.context;
                    LayerState layerState = layerBuilder.state;
                    LayoutDirection layoutDirection = drawWithCache.params.getLayoutDirection();
                    Canvas2 canvas2 = Color2.canvasOf(bitmap2);
                    long l3 = Float.floatToRawIntBits(ceil2);
                    long imageSize = (Float.floatToRawIntBits(ceil3) & 4294967295L) | (l3 << 32);
                    Density density2 = layerState.density;
                    LayoutDirection layoutDirection2 = layerState.layoutDirection;
                    CanvasApi canvas3 = layerState.canvas;
                    // The layer's density, direction, canvas and size are saved here and swapped
                    // for the image's values while painting, then restored after, so the builder
                    // ends in its previous state.
                    long j2 = layerState.size;
                    layerState.density = drawWithCache;
                    layerState.layoutDirection = layoutDirection;
                    layerState.canvas = canvas2;
                    layerState.size = imageSize;
                    canvas2.save();
                    // Painting is shifted by the padding, so a shadow reaching left or up still
                    // lands inside the image. The finally block undoes the shift even if painting
                    // throws.
                    float shift = padding;
                    ((DrawTransform) drawContext.primary).translate(shift, shift);
                    try {
                        TextPainter.paint(layerBuilder, textLayout);
                    } finally {
                        DrawTransform transform = (DrawTransform) drawContext.primary;
                        float back = -shift;
                        transform.translate(back, back);
                    }
                    canvas2.restore();
                    layerState.density = density2;
                    layerState.layoutDirection = layoutDirection2;
                    layerState.canvas = canvas3;
                    layerState.size = j2;
                }
                return drawWithCache.onDrawWithContent(new CachedDrawAction(bitmap2, textOverflowStrategy, padding));
            }
            // Case 18: adds the rounded side length to the y part of the clamped offset, leaving x
            // unchanged because the added x is 0.
            case 18: {
                Func0 sideLengthProvider = (Func0) this.receiver;
                ComposeState clampedOffset = (ComposeState) this.extra;
                long m = IntOffset.plus(((IntOffset) clampedOffset.getValue()).packedValue,
                        ((long) 0 << 32) | (DeviceUtils.roundFloatToInt(((Number) sideLengthProvider.invoke()).floatValue()) & 4294967295L));
                return new IntOffset(m);
            }
            // Case 19: x is offsetX in pixels. y is the pixel value of height minus bottomInset
            // minus 45, less the rounded rotation value, packed with y in the low 32 bits.
            case 19: {
                FaceLayout rotationX = (FaceLayout) this.receiver;
                Func0 rotation = (Func0) this.extra;
                Density offsetScope = (Density) obj;
                long j3 = (((long) offsetScope.roundToPx(rotationX.offsetX)) << 32)
                        | ((offsetScope.roundToPx(rotationX.height - rotationX.bottomInset - 45)
                        - DeviceUtils.roundFloatToInt(((Number) rotation.invoke()).floatValue())) & 4294967295L);
                return new IntOffset(j3);
            }
            // Case 20: alpha is (1 - clamp(2 * overlay alpha, 0, 1)) times the state value. For
            // example, 0.25 and 0.8 give 0.5*0.8 = 0.4, and any overlay alpha of 0.5 or more hides
            // the layer.
            case 20: {
                Animatable selectionOverlayAlphaAnimatable = (Animatable) this.receiver;
                ComposeState composeState2 = (ComposeState) this.extra;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                float floatValue = ((Number) composeState2.getValue()).floatValue();
                float floatValue2 = ((Number) selectionOverlayAlphaAnimatable.getCurrent()).floatValue();
                graphicsLayer.setAlpha((1.0f - MathUtil.clampFloat(floatValue2 * 2.0f, 0.0f, 1.0f)) * floatValue);
                graphicsLayer.setCompositingStrategy(2);
                return UnitValue.INSTANCE;
            }
            // Case 21: the home event is dispatched before the intent reaches the callback.
            case 21: {
                DisplayViewModel displayViewModel3 = (DisplayViewModel) this.receiver;
                Func1 callback4 = (Func1) this.extra;
                Intent intent = (Intent) obj;
                displayViewModel3.dispatch(HomeEvent.INSTANCE);
                callback4.invoke(intent);
                return UnitValue.INSTANCE;
            }
            // Case 22: forwards the audience value held in state at call time together with the
            // new enabled flag.
            case 22: {
                Func2 callback5 = (Func2) this.receiver;
                ComposeState audience = (MutableState) this.extra;
                Boolean enabled = (Boolean) obj;
                callback5.invoke((AudienceKind) audience.getValue(), enabled);
                return UnitValue.INSTANCE;
            }
            // Case 23: passes the string to the callback only when the toggle result reports
            // isFocused.
            case 23: {
                Func1 callback6 = (Func1) this.receiver;
                String str = (String) this.extra;
                ToggleResult it5 = (ToggleResult) obj;
                if (it5.isFocused()) {
                    callback6.invoke(str);
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                ItemEntry item = (ItemEntry) this.receiver;
                ComposeState iconBitmapState = (ComposeState) this.extra;
                CanvasDrawScope Canvas = (CanvasDrawScope) obj;
                // The state's bitmap takes priority, and the item's own image is used only while
                // the state holds null. The icon is stretched to the rounded canvas size.
                Bitmap2 value = (Bitmap2) iconBitmapState.getValue();
                ComposeHelper.drawImage(Canvas, value == null ? item.state.image : value, 0L, 0L, 0L,
                        (((long) DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (Canvas.getSize() >> 32)))) << 32)
                        | (DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (Canvas.getSize() & 4294967295L))) & 4294967295L),
                        0.0f, null, 2, 494);
                ItemState itemState = item.state;
                Bitmap2 bitmap23 = itemState.overlay;
                // The overlay bounds are fractions of the canvas. On a 200x100 canvas, bounds from
                // 0.25 to 0.75 across and 0.5 to 1 down draw at offset (50,50) with size (100,50).
                if (bitmap23 != null) {
                    Bounds bounds = itemState.bounds;
                    float f = bounds.left;
                    float f2 = bounds.top;
                    long l4 = (((long) DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (Canvas.getSize() >> 32)) * f)) << 32)
                            | (DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (Canvas.getSize() & 4294967295L)) * f2) & 4294967295L);
                    float width = bounds.right - bounds.left;
                    int scaledWidth = DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (Canvas.getSize() >> 32)) * width);
                    float height = bounds.bottom - f2;
                    ComposeHelper.drawImage(Canvas, bitmap23, 0L, 0L, l4,
                            (((long) scaledWidth) << 32)
                            | (DeviceUtils.roundFloatToInt(Float.intBitsToFloat((int) (Canvas.getSize() & 4294967295L)) * height) & 4294967295L),
                            0.0f, null, 2, 486);
                }
                return UnitValue.INSTANCE;
            }
            // Case 25: the tag combines the string with the version as string#version, for example
            // ns#3.
            case 25: {
                String ns = (String) this.receiver;
                IntCounter version = (IntCounter) this.extra;
                TvView view2 = (TvView) obj;
                String str2 = ns + "#" + version.getInt();
                // Only a new tag resets the view and schedules a retune 800 ms later. Repeated
                // calls with an unchanged version do nothing.
                if (!Checks.areEqual(view2.getTag(), str2)) {
                    view2.setTag(str2);
                    view2.reset();
                    view2.postDelayed(new TvRetune(view2, str2, ns), 800L);
                }
                return UnitValue.INSTANCE;
            }
            // Case 26: the state listener is replaced on every call. The preview refreshes only
            // when the app name differs, and a missing current app always counts as different.
            case 26: {
                AppInfo appInfo2 = (AppInfo) this.receiver;
                MutableState preview = (MutableState) this.extra;
                VideoPreviewView view3 = (VideoPreviewView) obj;
                view3.stateListener = new StateSetter(preview, 2);
                String appName = appInfo2.name;
                AppInfo appInfo3 = view3.current;
                if (!appName.equals(appInfo3 != null ? appInfo3.name : null)) {
                    view3.current = appInfo2;
                    view3.refresh();
                }
                return UnitValue.INSTANCE;
            }
            // Case 27: obj is an index into models, and the first element of that pair is tested
            // by the predicate. An index outside the list throws.
            case 27: {
                Func1 function13 = (Func1) this.receiver;
                List models = (List) this.extra;
                Boolean result = (Boolean) function13.invoke(((ValuePair) models.get((Integer) obj)).first);
                return result;
            }
            // Case 28: launches the settings guard block in the scope only when the toggle result
            // reports isFocused.
            case 28: {
                TaskScope scope = (TaskScope) this.receiver;
                SettingsGuard settingsGuard = (SettingsGuard) this.extra;
                ToggleResult it6 = (ToggleResult) obj;
                if (it6.isFocused()) {
                    Launcher.launch(scope, null, new SuspendBlock(settingsGuard, null, 5), 3);
                }
                return UnitValue.INSTANCE;
            }
            // Default: reads package info from the archive file at its path. The caller's flags
            // are ORed with one extra flag bit before the call.
            default: {
                Context context = (Context) this.receiver;
                File apkFile = (File) this.extra;
                int intValue2 = (Integer) obj;
                return context.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), intValue2 | 0x80);
            }
        }
    }

    /**
     * General constructor: the caller chooses the case and must pass receiver and extra of the
     * types that case casts to.
     */
    public FontLambda(Object receiver, int caseIndex, Object extra) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.extra = extra;
    }
}
