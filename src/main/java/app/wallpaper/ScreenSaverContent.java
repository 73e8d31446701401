/*
 * Composes the content of an animated-visibility block that shows the screensaver or wallpaper for
 * the chosen mode. A remembered marker decides the first branch: a resume, video or photo marker
 * that fits the mode gets its own effect task or slideshow. When no marker fits, the code falls
 * through to a full-screen box whose content depends on the mode and on whether this is a preview.
 * Inside the box, aerial and video content show a player or, once their remembered loading flag is
 * set, a text message; other modes show a photo, slideshow, clock or time display. Most branches
 * read the dateTime state and the drawCanvas state flow, and every group start must be matched by
 * its end.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.StateAction;
import app.animation.DrawCanvas;
import app.compose.layout.BoxLayout;
import app.keys.KeyHashes;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.graphics.ColorValue;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.MutableState;
import E3.ContinuationTask;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierUtils;
import androidx.compose.animation.AnimatedVisibilityScope;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.MediaItemSet;
import app.wallpaper2.ScreensaverOption;
import app.wallpaper2.Wallpaper;

import java.util.List;

import java.time.LocalDateTime;

public final class ScreenSaverContent implements Function3 {

    /**
     * Holds the LocalDateTime read by the slideshow, clock, caption, photo, player and time
     * branches.
     */
    public final MutableState dateTime;
    /**
     * When true, each composition overwrites the remembered marker with state; when false, the
     * marker from first composition stays. Its negation is passed to videoContent.
     */
    public final boolean keepState;
    /**
     * Seeds the remembered marker on first composition; null, VideoMarker, FilmHolder and
     * PhotoMarker are handled, and any other subtype makes invoke throw.
     */
    public final FilmMarker state;
    /**
     * Its stateFlow feeds every branch that takes a Flow, and it is one of the keys for rebuilding
     * the remembered effect tasks.
     */
    public final DrawCanvas drawCanvas;
    /**
     * Decides which remembered markers are kept and, when none fits, which content the box shows.
     */
    public final ScreensaverOption mode;
    /**
     * Widens the aerial and video checks to the selected id, and switches the source and bitmap
     * lookups to their preview paths.
     */
    public final boolean isPreview;
    /**
     * Image handed to the photo, player and video screens; in preview it can be replaced by the
     * display image or dropped.
     */
    public final ImageBitmap bitmap;
    /**
     * Passed unchanged to the aerial player and video screens.
     */
    public final Function0 action;
    /**
     * Captured with the mode by the OptionSelectAction callbacks; a change to it rebuilds them.
     */
    public final MutableState optionState;
    /**
     * Passed to timeDisplay in the fallback mode branch.
     */
    public final List events;

    public ScreenSaverContent(MutableState dateTime, boolean keepState, FilmMarker state, DrawCanvas drawCanvas, ScreensaverOption mode, boolean isPreview, ImageBitmap bitmapHolder, Function0 action, MutableState mutableState2, List events) {
        this.dateTime = dateTime;
        this.keepState = keepState;
        this.state = state;
        this.drawCanvas = drawCanvas;
        this.mode = mode;
        this.isPreview = isPreview;
        this.bitmap = bitmapHolder;
        this.action = action;
        this.optionState = mutableState2;
        this.events = events;
    }

    /**
     * obj is the AnimatedVisibilityScope receiver and obj2 the Composer; obj3 is not read, and the
     * result is Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // First slot of this function: a MutableState created from state on first composition and
        // reused afterwards.
        Object nextSlot = composer.rememberedValue();
        FilmMarker state = this.state;
        Object composeEmpty = Composer.Companion.getEmpty();
        if (nextSlot == composeEmpty) {
            nextSlot = ComposerKt.mutableStateOf(state);
            composer.updateRememberedValue(nextSlot);
        }
        MutableState stateHolder = (MutableState) nextSlot;
        boolean z = this.keepState;
        if (z) {
            stateHolder.setValue(state);
        }
        // Example: a VideoMarker is kept for Videos or DesktopResume, a FilmHolder only for
        // DesktopResume, and a PhotoMarker only for Photos; with mode Photos and a remembered
        // VideoMarker, visibleState becomes null and the box branch runs.
        FilmMarker obj11 = (FilmMarker) stateHolder.getValue();
        ScreensaverOption modeValue = this.mode;
        ScreensaverOption photos = ScreensaverOption.Photos;
        ScreensaverOption desktopResume = ScreensaverOption.DesktopResume;
        ScreensaverOption videos = ScreensaverOption.Videos;
        // Drop a remembered state that does not fit the current mode
        if (obj11 instanceof VideoMarker) {
            if (modeValue != videos && modeValue != desktopResume) {
                obj11 = null;
            }
        } else if (obj11 instanceof FilmHolder) {
            if (modeValue != desktopResume) {
                obj11 = null;
            }
        } else if (obj11 instanceof PhotoMarker) {
            if (modeValue != photos) {
                obj11 = null;
            }
        } else if (obj11 != null) {
            // Any other FilmMarker subtype throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        } else {
            obj11 = null;
        }

        FilmMarker visibleState = obj11;

        boolean isResume = visibleState instanceof FilmHolder;
        DrawCanvas settingsValue = this.drawCanvas;

        MutableState stateHolder6 = this.dateTime;

        if (isResume) {
            // Each branch wraps its calls in its own replaceable group with a distinct key, so
            // switching branches replaces that group's slots and does not reuse another branch's
            // remembered values.
            composer.startReplaceableGroup(889888101);

            Flow nullableSettings = (Flow) settingsValue.stateFlow;

            // The task is rebuilt only when the canvas or the marker instance changes, so a
            // recomposition with the same pair hands launchedEffect the same task object.
            boolean d3 = composer.changedInstance(settingsValue) | composer.changedInstance(visibleState);

            Object nextSlot10 = composer.rememberedValue();
            if (d3 || nextSlot10 == composeEmpty) {
                nextSlot10 = new ContinuationTask(settingsValue, (FilmHolder) visibleState, null, 6);
                composer.updateRememberedValue(nextSlot10);
            }
            ComposerKt.launchedEffect(composer, nullableSettings, (Function2) nextSlot10);
            composer.endReplaceableGroup();
        } else if (visibleState instanceof VideoMarker) {
            composer.startReplaceableGroup(890082254);
            Flow flowState = (Flow) settingsValue.stateFlow;
            boolean d4 = composer.changedInstance(settingsValue) | composer.changedInstance(visibleState);
            Object nextSlot11 = composer.rememberedValue();
            if (d4 || nextSlot11 == composeEmpty) {
                nextSlot11 = new ContinuationTask(settingsValue, (VideoMarker) visibleState, null, 7);
                composer.updateRememberedValue(nextSlot11);
            }
            ComposerKt.launchedEffect(composer, flowState, (Function2) nextSlot11);
            composer.endReplaceableGroup();
        } else if (visibleState instanceof PhotoMarker) {
            composer.startReplaceableGroup(890265774);

            // Uses the marker's own wallpaper and passes the marker along too.
            LocalDateTime dateTime = (LocalDateTime) stateHolder6.getValue();

            Flow flowState2 = (Flow) settingsValue.stateFlow;
            PhotoMarker photoMarker = (PhotoMarker) visibleState;
            ScreensaverScreensKt.slideshowScreen(dateTime, flowState2, photoMarker.wallpaper, photoMarker, composer, 0, 0);
            composer.endReplaceableGroup();
        } else if (visibleState != null) {
            // The group is opened and closed before throwing so starts and ends stay paired.
            composer.startReplaceableGroup(1414176231);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        } else {
            // No fitting marker: an empty group is recorded, then the box is emitted as a layout
            // node by the calls that follow.
            composer.startReplaceableGroup(1414194945);
            composer.endReplaceableGroup();

            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AerialWallpaperState wallpaper = AerialWallpaperState.INSTANCE;

            // Both loading flags are keyed on the ordinal of the global screensaver mode, so a
            // change of that mode resets them to false; loadingState1 serves the aerial branch and
            // loadingState2 the video branch.
            boolean keyValue4 = composer.changed(AerialWallpaperState.INSTANCE.screensaverMode().ordinal());

            Object nextSlot12 = composer.rememberedValue();
            if (keyValue4 || nextSlot12 == composeEmpty) {
                nextSlot12 = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(nextSlot12);
            }
            MutableState loadingState1 = (MutableState) nextSlot12;

            boolean d5 = composer.changed(AerialWallpaperState.INSTANCE.screensaverMode().ordinal());

            Object nextSlot13 = composer.rememberedValue();
            if (d5 || nextSlot13 == composeEmpty) {
                nextSlot13 = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(nextSlot13);
            }
            MutableState loadingState2 = (MutableState) nextSlot13;
            // Box modifier filled with ColorValue.backgroundColor on a rectangle shape.
            Modifier modifierB = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c, ColorValue.backgroundColor, RectangleShapeKt.getRectangleShape());

            MeasurePolicy measurePolicyD = BoxLayout.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The 64-bit composite key hash is folded to an int by XOR of its two halves; e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            long bgColorLong = composer.getCompositeKeyHashCode();
            int nodeIndex1 = (int) (bgColorLong ^ (bgColorLong >>> 32));
            CompositionLocalMap compositionLocalMap1 = composer.getCurrentCompositionLocalMap();

            Modifier modifier9 = ModifierUtils.materialize(composer, modifierB);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The node is created on insertion and reused otherwise, then gets its measure policy,
            // composition locals, key hash and modifier before any child content; endNode near the
            // end closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.setNode(composer, measurePolicyD, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerKt.setNode(composer, compositionLocalMap1, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 bindFunction1 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only on insertion or when the remembered value differs from
            // it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), nodeIndex1)) {
                KeyHashes.applyKeyHash(nodeIndex1, composer, nodeIndex1, bindFunction1);
            }
            ComposerKt.setNode(composer, modifier9, ComposeUiNode.Companion.getSetModifier());

            String currentId = AerialWallpaperState.INSTANCE.getSelectedId();

            // Aerial content shows when the mode is Aerial, or in preview when the selected id
            // equals "aerial:live".
            if (this.mode == ScreensaverOption.Aerial || (isPreview && Intrinsics.areEqual(currentId, "aerial:live"))) {
                composer.startReplaceableGroup(1799143171);
                // Once loadingState1 is true the player is replaced by a text message, whose
                // callback is a StateAction on the same flag.
                if ((Boolean) loadingState1.getValue()) {
                    composer.startReplaceableGroup(1799161647);
                    boolean d6 = composer.changed(loadingState1);

                    Object nextSlot14 = composer.rememberedValue();

                    if (d6 || nextSlot14 == composeEmpty) {
                        nextSlot14 = new StateAction(loadingState1, 24);
                        composer.updateRememberedValue(nextSlot14);
                    }
                    ScreensaverScreensKt.textMessage(2131493561, (Function0) nextSlot14, composer, 0);
                    composer.endReplaceableGroup();

                } else {

                    composer.startReplaceableGroup(1799305983);

                    // The source pair is remembered per mode ordinal, so it is worked out once per
                    // mode rather than on every recomposition.
                    boolean d7 = composer.changed(modeValue.ordinal());

                    Object nextSlot15 = composer.rememberedValue();

                    if (d7 || nextSlot15 == composeEmpty) {

                        // Preview takes the first non-null of the current playback snapshot, the
                        // last aerial and the default aerial.
                        if (isPreview) {

                            PlaybackHolder cachedSource = PlaybackHolder.instance;

                            nextSlot15 = cachedSource != null ? cachedSource.buildSnapshot() : null;
                            if (nextSlot15 == null) {
                                nextSlot15 = AerialWallpaperState.lastAerial();
                                if (nextSlot15 == null) {
                                    nextSlot15 = AerialWallpaperState.defaultAerial();
                                }
                            }
                        } else {
                            // Outside preview, the media item loaded from the context supplies the
                            // key: it becomes WallpaperViews.currentKey, the pending item is
                            // cleared, and the pair is built as (key, 0L).
                            Intrinsics.checkNotNullParameter(context, "context");

                            MediaItemSet item = WallpaperViews.loadMediaItem(context);
                            String key = item.key;

                            String itemKey = key;
                            WallpaperViews.pendingItem = null;
                            WallpaperViews.currentKey = itemKey;
                            nextSlot15 = new Pair(key, Long.valueOf(0L));
                        }
                        composer.updateRememberedValue(nextSlot15);
                    }

                    Pair pair21 = (Pair) nextSlot15;

                    LocalDateTime dateTime1 = (LocalDateTime) stateHolder6.getValue();

                    Flow flowState4 = (Flow) settingsValue.stateFlow;

                    boolean f4 = composer.changed(loadingState1);

                    Object nextSlot16 = composer.rememberedValue();

                    if (f4 || nextSlot16 == composeEmpty) {
                        nextSlot16 = new StateAction(loadingState1, 25);
                        composer.updateRememberedValue(nextSlot16);
                    }
                    Function0 function17 = (Function0) nextSlot16;
                    // The option callback is remembered and rebuilt only when optionState or the
                    // mode ordinal changes.
                    boolean keyValue5 = composer.changed(this.optionState) | composer.changed(modeValue.ordinal());

                    Object nextSlot17 = composer.rememberedValue();

                    if (keyValue5 || nextSlot17 == composeEmpty) {
                        nextSlot17 = new OptionSelectAction(modeValue, this.optionState, 0);
                        composer.updateRememberedValue(nextSlot17);
                    }
                    ScreensaverScreensKt.screensaverScreen(dateTime1, flowState4, function17, pair21, this.bitmap, this.action, (Function0) nextSlot17, isPreview, composer, 0);
                    composer.endReplaceableGroup();

                }
                composer.endReplaceableGroup();
            } else {
                // Video content shows when the mode is Videos, or in preview when the selected id
                // is a video; everything else takes the still-image, clock and time branches.
                if (modeValue != videos && (!isPreview || !AerialWallpaperState.INSTANCE.isVideo(currentId))) {

                    // In preview the display image replaces bitmap when present, but the "auto" id
                    // or a source id clears it; with no image left, only the clock panel is drawn.
                    if (isPreview) {
                        composer.startReplaceableGroup(1800588298);

                        ImageBitmap previewBitmap = AerialWallpaperState.INSTANCE.getDisplay();
                        ImageBitmap nullableBitmap2 = this.bitmap;
                        if (previewBitmap != null) {
                            nullableBitmap2 = previewBitmap;
                        }
                        if (Intrinsics.areEqual(currentId, "auto") || AerialWallpaperState.INSTANCE.isSource(currentId)) {
                            nullableBitmap2 = null;
                        }

                        if (nullableBitmap2 == null) {
                            composer.startReplaceableGroup(-1465926614);

                            LocalDateTime dateTime = (LocalDateTime) stateHolder6.getValue();

                            WallpaperViews.ClockPanel(dateTime, composer, 0);

                        } else {

                            composer.startReplaceableGroup(1800943310);
                            WallpaperViews.bitmapBackground(nullableBitmap2, composer, 0);

                            LocalDateTime dateTime1 = (LocalDateTime) stateHolder6.getValue();
                            ScreensaverScreensKt.captionOverlay(null, dateTime1, false, false, composer, 3078, 4);
                        }
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();

                    } else if (modeValue == ScreensaverOption.Bing) {
                        // Bing mode shows bitmap as a photo screen with the time and the state
                        // flow.
                        composer.startReplaceableGroup(-1465919640);

                        LocalDateTime dateTime = (LocalDateTime) stateHolder6.getValue();

                        Flow flowState = (Flow) settingsValue.stateFlow;
                        ImageBitmap bitmap = this.bitmap;
                        ScreensaverScreensKt.photoScreen(dateTime, flowState, bitmap, composer, 0);
                        composer.endReplaceableGroup();
                    } else if (modeValue == photos) {
                        composer.startReplaceableGroup(-1465916415);
                        LocalDateTime dateTime1 = (LocalDateTime) stateHolder6.getValue();
                        Flow flowState2 = (Flow) settingsValue.stateFlow;

                        // Remembered with no key, so the single photo item is looked up only the
                        // first time this group is composed.
                        Object nextSlot139 = composer.rememberedValue();

                        if (nextSlot139 == composeEmpty) {
                            nextSlot139 = AerialWallpaperState.INSTANCE.singlePhotoItem();
                            composer.updateRememberedValue(nextSlot139);
                        }
                        ScreensaverScreensKt.slideshowScreen(dateTime1, flowState2, (Wallpaper) nextSlot139, null, composer, 384, 8);
                        composer.endReplaceableGroup();
                    } else if (modeValue == ScreensaverOption.FlipClock) {

                        // Flip clock mode draws the clock panel for the current date and time.
                        composer.startReplaceableGroup(-1465912374);

                        LocalDateTime dateTime = (LocalDateTime) stateHolder6.getValue();

                        WallpaperViews.ClockPanel(dateTime, composer, 0);
                        composer.endReplaceableGroup();
                    } else {

                        // Any remaining mode falls back to the time display built from events.
                        composer.startReplaceableGroup(-1465910964);

                        LocalDateTime dateTime1 = (LocalDateTime) stateHolder6.getValue();

                        List list4 = events;
                        ScreensaverScreensKt.timeDisplay(list4, dateTime1, composer, 0);
                        composer.endReplaceableGroup();
                    }
                } else {

                    composer.startReplaceableGroup(1800036064);
                    // Once loadingState2 is true the video player is replaced by a text message
                    // whose callback is a StateAction on the same flag.
                    if ((Boolean) loadingState2.getValue()) {

                        composer.startReplaceableGroup(1800063344);
                        boolean d8 = composer.changed(loadingState2);

                        Object nextSlot18 = composer.rememberedValue();
                        if (d8 || nextSlot18 == composeEmpty) {
                            nextSlot18 = new StateAction(loadingState2, 26);
                            composer.updateRememberedValue(nextSlot18);
                        }
                        Function0 function18 = (Function0) nextSlot18;
                        ScreensaverScreensKt.textMessage(2131493559, function18, composer, 0);
                        composer.endReplaceableGroup();
                    } else {

                        composer.startReplaceableGroup(1800197915);
                        Flow flowState3 = (Flow) settingsValue.stateFlow;

                        // videoContent receives the negation of keepState.
                        boolean z5 = !z;
                        boolean f5 = composer.changed(this.optionState) | composer.changed(modeValue.ordinal());

                        Object nextSlot19 = composer.rememberedValue();
                        if (f5 || nextSlot19 == composeEmpty) {
                            nextSlot19 = new OptionSelectAction(modeValue, this.optionState, 1);
                            composer.updateRememberedValue(nextSlot19);
                        }
                        // Like the aerial branch, both callbacks are remembered and rebuilt only
                        // when their keys change.
                        Function0 function110 = (Function0) nextSlot19;
                        boolean f7 = composer.changed(loadingState2);

                        Object nextSlot110 = composer.rememberedValue();
                        if (f7 || nextSlot110 == composeEmpty) {
                            nextSlot110 = new StateAction(loadingState2, 23);
                            composer.updateRememberedValue(nextSlot110);
                        }
                        Function0 function111 = (Function0) nextSlot110;

                        WallpaperViews.videoContent(flowState3, this.bitmap, z5, this.action, function110, function111, isPreview, composer, 0);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                }
            }
            // Closes the node opened for the box; it runs only in the no-marker branch that opened
            // it.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
