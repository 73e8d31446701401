/*
 * Packs an integer selector and up to four captured values into one no-argument function, so
 * invoke runs one of seven behaviours chosen by $id. They are: republishing media sessions after
 * one is dropped, sending a transport command to a media session, and running or deferring a task
 * depending on install permission. The others compute a float that is either 0 or an Animatable's
 * value, check whether a player still holds a given item, reset a search grid, and apply a
 * launcher edit named by params["op"]. What $this, arg1, arg2 and arg3 hold depends wholly on $id,
 * so each branch casts them to its own types, and a mismatched pairing fails with
 * ClassCastException at invoke time. Cases 3 and 4 and the default branch return a Float, Boolean
 * or Pair; the rest return Unit.
 */
package app.ui;

import app.compose.SwitchTask;

import app.wallpaper.VisibilityController;
import app.wallpaper.WallpaperFrames;
import app.wallpaper.PlaybackHolder;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.WebRouter;

import app.media.DerivedStateRecord;

import app.family.AppSettings;
import app.family.RestrictionManager;

import aerial.tiles.AppRepository;

import app.launcher.SourcesViewModel;

import app.update2.UpdateManager;
import app.update2.PageListener;

import app.aerial.guard.NotificationAccess;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.view.KeyEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;

/**
 * Fields are set once by the constructor. Ids 0 to 5 select a specific branch, and any other value
 * reaches the launcher-edit default branch.
 */
public final class ActionTask implements Function0 {
    public final int $id;
    public final Object $this;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$id = i;
        this.$this = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override
    public final Object invoke() {
        // str, z and z2 are shared defaults. A null str is the fallback media id and folder name,
        // z stays false unless a branch proves otherwise, and z2 means visible unless case 3 finds
        // otherwise.
        int i = this.$id;
        String str = null;
        boolean z = false;
        boolean z2 = true;
        switch (i) {
            case 0:
                // Removing the watcher before publishing keeps the dropped session out of the
                // published map. A token with no entry is skipped silently, but the map is still
                // republished.
                MediaSessionWatcher mediaSessionWatcher = (MediaSessionWatcher) ((LinkedHashMap) this.$this).remove((MediaSession.Token) this.arg1);
                if (mediaSessionWatcher != null) {
                    mediaSessionWatcher.disconnect();
                }
                MediaSessionMonitor.Companion.publishSessions((LinkedHashMap) this.$this, (Ref.ObjectRef) this.arg2, (kotlinx.coroutines.channels.ProducerScope) this.arg3);
                return Unit.INSTANCE;
            case 1:
                IslandTrack sessionEntry = (IslandTrack) this.$this;
                Context context = (Context) this.arg1;
                String source = (String) this.arg2;
                MediaAction mediaAction = (MediaAction) this.arg3;
                Set set = MediaUtils.SUPPORTED_PACKAGES;
                Intrinsics.checkNotNullParameter(sessionEntry, "<this>");
                MediaController controller = sessionEntry.controller;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(mediaAction, "command");
                // The labelled block lets every failed precondition leave with break dispatch,
                // skipping the command without raising an error.
                dispatch: {
                    Object result;
                    try {
                        // Nothing is sent unless the controller's package equals source and
                        // notification access is granted.
                        if (!Intrinsics.areEqual(controller.getPackageName(), source) || !NotificationAccess.isGranted(context)) {
                            break dispatch;
                        }
                        PlaybackState playbackState = controller.getPlaybackState();
                        // Only sessions that are playing (PlaybackState.STATE_PLAYING, 3) or
                        // paused (STATE_PAUSED, 2) accept commands. isSupportedBy then decides
                        // from the action bitmask and whether the session is playing.
                        if (playbackState == null || playbackState.getState() != 3 && playbackState.getState() != 2
                                || !mediaAction.isSupportedBy(playbackState.getActions(), playbackState.getState() == 3)) {
                            break dispatch;
                        }
                        if ((playbackState.getActions() & mediaAction.capabilityMask) == 0L) {
                            // Session lacks the transport action: send a media key instead (85 is KEYCODE_MEDIA_PLAY_PAUSE)
                            int i2 = playbackState.getActions() == 0L ? mediaAction.keyCode : 85;
                            // A down event (action 0) followed by a copy changed to action 1 (up)
                            // gives the session a complete key press.
                            KeyEvent keyEvent = new KeyEvent(0, i2);
                            controller.dispatchMediaButtonEvent(keyEvent);
                            controller.dispatchMediaButtonEvent(KeyEvent.changeAction(keyEvent, 1));
                            break dispatch;
                        }
                        MediaController.TransportControls transportControls = controller.getTransportControls();
                        Intrinsics.checkNotNullExpressionValue(transportControls, "getTransportControls(...)");
                        // Ordinal 0 skips to the previous item, 1 pauses, 2 plays and 3 skips to
                        // the next. A further MediaAction constant would reach
                        // NoWhenBranchMatchedException, which the catch below turns into a
                        // failure.
                        int ordinal = mediaAction.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                    transportControls.skipToNext();
                                } else {
                                    transportControls.play();
                                }
                            } else {
                                transportControls.pause();
                            }
                        } else {
                            transportControls.skipToPrevious();
                        }
                        result = Boolean.TRUE;
                    } catch (Throwable th) {
                        // Any throwable from the controller calls becomes a failure result instead
                        // of escaping invoke.
                        result = kotlin.ResultKt.createFailure(th);
                    }
                    // A failure reads as false and a completed command as true.
                    Boolean succeeded = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
                }
                return Unit.INSTANCE;
            case 2:
                Context context2 = (Context) this.$this;
                Function1 function1 = (Function1) this.arg1;
                // The SwitchTask is built with selector 5 and is given the same context, listener
                // and callback.
                SwitchTask switchTask = new SwitchTask(context2, (PageListener) this.arg2, (Function0) this.arg3, 5);
                UpdateManager updateManager = UpdateManager.INSTANCE;
                // While install permission is still needed, the task is handed to function1 rather
                // than run, so function1 controls when or whether it runs. Otherwise it runs at
                // once during this call.
                if (UpdateManager.needsInstallPermission(context2)) {
                    function1.invoke(switchTask);
                } else {
                    switchTask.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                // Where visibility comes from depends on the selection. A video wallpaper asks the
                // VisibilityController, the "aerial:live" entry asks the PlaybackHolder, and any
                // other selection keeps z2 true.
                if (AerialWallpaperState.INSTANCE.isVideoSelected()) {
                    z2 = ((VisibilityController) this.$this).isVisible();
                } else if (Intrinsics.areEqual(AerialWallpaperState.INSTANCE.getSelectedId(), "aerial:live")) {
                    z2 = ((PlaybackHolder) this.arg1).getControlsVisible();
                }
                // Gives 0 when hidden or when arg2 is "auto", and otherwise the Animatable's
                // current value. Example: a video wallpaper whose controller reports not visible
                // yields 0.0f whatever the animation holds.
                if (!z2 || Intrinsics.areEqual((String) this.arg2, "auto")) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(((Number) ((androidx.compose.animation.core.Animatable) this.arg3).getValue()).floatValue());
            case 4:
                boolean z3 = WallpaperFrames.greenSeen;
                // True only when all three hold: the player in arg2's state is this very instance
                // (reference equality), its current item's mediaId equals arg1, and the arg3 state
                // is not stopped. A null current item compares null against arg1.
                if (((androidx.media3.exoplayer.ExoPlayer) ((MutableState) this.arg2).getValue()) == ((androidx.media3.exoplayer.ExoPlayer) this.$this)) {
                    androidx.media3.common.MediaItem currentItemTag = ((androidx.media3.exoplayer.ExoPlayer) this.$this).getCurrentMediaItem();
                    if (Intrinsics.areEqual(currentItemTag == null ? str : currentItemTag.mediaId, (String) this.arg1) && !WallpaperFrames.INSTANCE.isStopped((MutableState) this.arg3)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 5:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.$this;
                MutableState queryState = (MutableState) this.arg1;
                MutableState selectionState = (MutableState) this.arg2;
                androidx.compose.foundation.lazy.grid.LazyGridState listState = (androidx.compose.foundation.lazy.grid.LazyGridState) this.arg3;
                // Clears the query and selection synchronously, then scrolls the grid back to item
                // 0 at offset 0 inside a coroutine, because scrollToItem suspends.
                queryState.setValue("");
                selectionState.setValue(null);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> listState.scrollToItem(0, 0, continuation));
                return Unit.INSTANCE;
            default:
                // The returned Pair holds whether the edit was accepted, then a flag that is true
                // only when effects are allowed, in which case no edit is attempted.
                LinkedHashMap params = (LinkedHashMap) this.$this;
                String key = (String) this.arg1;
                String otherKey = (String) this.arg2;
                String folder = (String) this.arg3;
                Pair pair;
                AppSettings appSettings = AppSettings.INSTANCE;
                if (AppSettings.isEffectsAllowed()) {
                    pair = new Pair(Boolean.FALSE, Boolean.TRUE);
                } else {
                    Object lock = AppRepository.lock;
                    DerivedStateRecord derivedStateRecord = (DerivedStateRecord) AppRepository.snapshotState;
                    // With no snapshot record there is no view model to edit, so the answer is
                    // (false, false).
                    if (derivedStateRecord == null) {
                        pair = new Pair(Boolean.FALSE, Boolean.FALSE);
                    } else {
                        // The lists and the folder map are read into locals, so every check within
                        // one op sees the same references.
                        Object visibleApps = AppRepository.featuredApps;
                        Object folders = AppRepository.appSettings;
                        Object hiddenApps = AppRepository.hiddenApps;
                        // A missing "op" or an unrecognised name falls through with z still false.
                        // The string switch matches on hashCode first, and equals then rules out
                        // collisions.
                        String str3 = (String) params.get("op");
                        if (str3 != null) {
                            switch (str3.hashCode()) {
                                case -1268966290:
                                    if (str3.equals("folder")) {
                                        // The key must be found by isAppInAnyList and must fail
                                        // the StringsKt.startsWith test with "folder:". A non-empty folder must
                                        // already be a key of folders.
                                        if (WebRouter.isListedAnywhere((List) visibleApps, key, (Map) folders, (List) hiddenApps) && !kotlin.text.StringsKt.startsWith(key, "folder:", false) && (folder.length() == 0 || ((Map) folders).containsKey(folder))) {
                                            z = true;
                                        }
                                        if (z) {
                                            // An empty folder leaves str null, so createFolder
                                            // receives null instead of an empty string.
                                            if (folder.length() != 0) {
                                                str = folder;
                                            }
                                            ((SourcesViewModel) derivedStateRecord.viewModel).createFolder(key, str);
                                        }
                                    }
                                    break;
                                case -1068263242:
                                    if (str3.equals("movein")) {
                                        // Only the first folder list containing both keys is used,
                                        // and the loop breaks after it whether or not the move
                                        // happened.
                                        for (Object list : ((Map) folders).values()) {
                                            if (WebRouter.containsKey(key, (List) list) && WebRouter.containsKey(otherKey, (List) list)) {
                                                SourcesViewModel sourcesViewModel = (SourcesViewModel) derivedStateRecord.viewModel;
                                                boolean moved = sourcesViewModel.settingsStore.moveWithinFolder(key, otherKey);
                                                // State is recomputed only after a real move, and z
                                                // mirrors the move's result.
                                                if (moved) {
                                                    sourcesViewModel.recomputeState();
                                                }
                                                if (moved) {
                                                    z = true;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                case -840566949:
                                    if (str3.equals("unhide")) {
                                        // Unhide needs the key in the hidden list and is refused
                                        // only when kids restriction and the PIN lock are both on.
                                        if (WebRouter.containsKey(key, (List) hiddenApps)) {
                                            RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                                            if (!RestrictionManager.isKidsRestricted() || !AppSettings.isPinLocked()) {
                                                z = true;
                                            }
                                        }
                                        if (z) {
                                            ((SourcesViewModel) derivedStateRecord.viewModel).unpinKey(key);
                                        }
                                    }
                                    break;
                                case -382462905:
                                    if (str3.equals("unfolder")) {
                                        Iterable values = ((Map) folders).values();
                                        // The emptiness check only short-circuits. z becomes true
                                        // if any folder list holds the key, and unfolder runs only
                                        // then.
                                        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                                            for (Object containsSource : values) {
                                                if (WebRouter.containsKey(key, (List) containsSource)) {
                                                    z = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (z) {
                                            ((SourcesViewModel) derivedStateRecord.viewModel).unfolder(key);
                                        }
                                    }
                                    break;
                                case -288415866:
                                    if (str3.equals("ungroup")) {
                                        // The folder name itself must be a key of folders;
                                        // otherwise nothing is removed and z stays false.
                                        z = ((Map) folders).containsKey(folder);
                                        if (z) {
                                            ((SourcesViewModel) derivedStateRecord.viewModel).removeFolder(folder);
                                        }
                                    }
                                    break;
                                case 3202370:
                                    if (str3.equals("hide")) {
                                        // hide accepts any key that isListedAnywhere finds and
                                        // reports that same result, calling pinKey only when it is
                                        // true.
                                        boolean isAppInAnyList = WebRouter.isListedAnywhere((List) visibleApps, key, (Map) folders, (List) hiddenApps);
                                        if (isAppInAnyList) {
                                            ((SourcesViewModel) derivedStateRecord.viewModel).pinKey(key);
                                        }
                                        z = isAppInAnyList;
                                        break;
                                    }
                                    break;
                                case 3357649:
                                    // Both keys must be in visibleApps. z is moveBefore's own
                                    // result, and recomputeState runs only when that result
                                    // reports a change.
                                    if (str3.equals("move") && WebRouter.containsKey(key, (List) visibleApps) && WebRouter.containsKey(otherKey, (List) visibleApps)) {
                                        z = ((SourcesViewModel) derivedStateRecord.viewModel).settingsStore.moveBefore(key, otherKey);
                                        if (z) {
                                            ((SourcesViewModel) derivedStateRecord.viewModel).recomputeState();
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Every path that reaches a snapshot record reports (z, false).
                        pair = new Pair(Boolean.valueOf(z), Boolean.FALSE);
                    }
                }
                return pair;
        }
    }
}
