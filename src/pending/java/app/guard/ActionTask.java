package app.guard;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.view.KeyEvent;

import app.aerial.cache.LibraryState;
import app.aerial.media.ContextAction;
import app.aerial.media.SessionPublisher;
import app.peltedex.AppSettings;
import app.peltedex.RestrictionManager;
import app.halo.wallpaper.ScrollPrefetchCoroutine;
import app.layout.LayoutEditor;
import app.media.player.PlayerSession;
import app.screensaver.ScreensaverStarter;
import app.update.ReadyState;
import app.update.UpdateManager;
import app.wallpaper.FilmPlayer;
import app.wallpaper.Scheduler;
import app.wallpaper.ToastFlag;
import app.wallpaper2.LayoutRules;
import app.wallpaper2.WallpaperStore;
import island.IslandTrack;
import island.MediaAction;
import island.MediaSessionTracker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Function0 whose body is chosen by $r8$classId. The three constructors map their arguments onto
 * f$0 to f$3 in different orders.
 */
public final class ActionTask implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    /**
     * The Context goes to f$1 and the first Object to f$0, the reverse of the plain constructor.
     */
    public /* synthetic */ ActionTask(Context context, Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$1 = context;
        this.f$0 = obj;
        this.f$2 = obj2;
        this.f$3 = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = null;
        boolean z = false;
        boolean z2 = true;
        switch (this.$r8$classId) {
            case 0:
                q3.o_2 listenerState = (q3.o_2) this.f$0;
                Context context = (Context) this.f$1;
                String str2 = (String) this.f$2;
                Function0 function0 = (Function0) this.f$3;
                // True only when rest is due and either listenerState.i is set or str2 is the
                // foreground app.
                if (KidsModeGuard.shouldRestNow(function0, context) && (listenerState.i || Intrinsics.areEqual(KidsModeGuard.findForegroundApp(context), str2))) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.f$0;
                MediaSession.Token token = (MediaSession.Token) this.f$1;
                q3.s_2 savedStateHolder = (q3.s_2) this.f$2;
                C3.r_2 producerScope = (C3.r_2) this.f$3;
                // Remove and unregister the tracker before republishing so the closed session is
                // left out. An unknown token still republishes.
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) linkedHashMap.remove(token);
                if (mediaSessionTracker != null) {
                    mediaSessionTracker.unregister();
                }
                SessionPublisher.publishSessions(linkedHashMap, savedStateHolder, producerScope);
                return Unit.INSTANCE;
            case 2:
                IslandTrack islandTrack = (IslandTrack) this.f$0;
                Context context2 = (Context) this.f$1;
                String str3 = (String) this.f$2;
                MediaAction mediaAction = (MediaAction) this.f$3;
                Intrinsics.checkNotNullParameter(islandTrack, "<this>");
                MediaController mediaController = islandTrack.controller;
                Intrinsics.checkNotNullParameter(context2, "context");
                try {
                    // Acts only on a controller of package str3 and only when
                    // ServiceChecks.isReady passes.
                    if (Intrinsics.areEqual(mediaController.getPackageName(), str3) && ServiceChecks.isReady(context2)) {
                        PlaybackState playbackState = mediaController.getPlaybackState();
                        // State 3 is STATE_PLAYING and 2 is STATE_PAUSED; any other or missing
                        // state does nothing.
                        if ((playbackState != null && (playbackState.getState() == 3 || playbackState.getState() == 2)) && mediaAction.isSupported(playbackState.getActions(), playbackState.getState() == 3)) {
                            // If the action's own bit is advertised, the matching transport
                            // control is used: ordinal 0 previous, 1 pause, 2 play, 3 next. Any
                            // other ordinal throws inside the try.
                            if ((playbackState.getActions() & mediaAction.actionBit) != 0) {
                                MediaController.TransportControls transportControls = mediaController.getTransportControls();
                                Intrinsics.checkNotNullExpressionValue(transportControls, "getTransportControls(...)");
                                int ordinal = mediaAction.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                throw new A3.t_2(0);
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
                            } else {
                                // Otherwise send key code 85 (media play/pause) as a down event
                                // and then an up event.
                                KeyEvent keyEvent = new KeyEvent(0, 85);
                                mediaController.dispatchMediaButtonEvent(keyEvent);
                                mediaController.dispatchMediaButtonEvent(KeyEvent.changeAction(keyEvent, 1));
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Every error, including the throw for an unknown ordinal, is caught here and
                    // not rethrown.
                    S0.e_2.q(th);
                }
                return Unit.INSTANCE;
            case 3:
                Context context3 = (Context) this.f$1;
                A3.B_2 coroutineScope = (A3.B_2) this.f$0;
                C.g0_2 mutableState = (C.g0_2) this.f$2;
                C.g0_2 mutableState2 = (C.g0_2) this.f$3;
                // Toggles the flag and saves the new value. Turning it on also starts the
                // screensaver coroutine.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                HomeGuardManager.INSTANCE.setAutoRecoveryEnabled(context3, ((Boolean) mutableState.getValue()).booleanValue());
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    A3.E_2.r(coroutineScope, A3.M_2.b, new ScreensaverStarter(context3, null, 0), 2);
                }
                // The counter goes up on every toggle in either direction, for example 4 becomes
                // 5.
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 4:
                Context context4 = (Context) this.f$1;
                Function1 function1 = (Function1) this.f$0;
                ReadyState readyState = (ReadyState) this.f$2;
                Function0 function02 = (Function0) this.f$3;
                ContextAction contextAction = new ContextAction(context4, readyState, function02, 6);
                UpdateManager updateManager = UpdateManager.INSTANCE;
                // When the unknown-sources permission is needed, the action goes to function1
                // instead of running now.
                if (UpdateManager.needsUnknownSourcesPermission(context4)) {
                    function1.invoke(contextAction);
                } else {
                    contextAction.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                FilmPlayer filmPlayer = (FilmPlayer) this.f$0;
                Scheduler scheduler = (Scheduler) this.f$1;
                String str4 = (String) this.f$2;
                l.c_2 animatable = (l.c_2) this.f$3;
                WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                // Visibility depends on the wallpaper type. Video uses the film player,
                // "aerial:live" uses live readiness, and every other wallpaper counts as visible.
                if (WallpaperStore.isVideoSelected()) {
                    z2 = filmPlayer.isVisible();
                } else if (Intrinsics.areEqual(WallpaperStore.getSelectedId(), "aerial:live")) {
                    z2 = scheduler.isLiveReady();
                }
                // Returns 0 when not visible or when str4 is "auto"; otherwise the animatable's
                // current value.
                return Float.valueOf((z2 && !Intrinsics.areEqual(str4, "auto")) ? ((Number) animatable.d()).floatValue() : 0.0f);
            case 6:
                M1.e_2 player = (s1.E_2) this.f$0;
                String str5 = (String) this.f$2;
                C.c1_2 playerState = (C.g0_2) this.f$1;
                C.c1_2 flagState = (C.c1_2) this.f$3;
                boolean z3 = ToastFlag.enabled;
                // Uses reference equality, so only that same player instance qualifies.
                if (((s1.q_2) playerState.getValue()) == player) {
                    j1.z_2 currentItem = player.c();
                    // A missing current item compares as null, so it matches only a null str5.
                    if (Intrinsics.areEqual(currentItem != null ? currentItem.a : str, str5) && !ToastFlag.isFlagged(flagState)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 7:
                A3.B_2 coroutineScope2 = (A3.B_2) this.f$0;
                C.g0_2 mutableState4 = (C.g0_2) this.f$1;
                C.g0_2 mutableState5 = (C.g0_2) this.f$2;
                v.s_2 gridState = (v.s_2) this.f$3;
                // Clears the text to "" and the other state to null before starting the scroll
                // prefetch.
                mutableState4.setValue("");
                mutableState5.setValue(null);
                A3.E_2.r(coroutineScope2, null, new ScrollPrefetchCoroutine(gridState, null, 0), 3);
                return Unit.INSTANCE;
            case 8:
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.f$0;
                String str6 = (String) this.f$2;
                String str7 = (String) this.f$1;
                String str8 = (String) this.f$3;
                AppSettings appSettings = AppSettings.INSTANCE;
                Pair pair;
                // Returns Pair(applied, second). When canUseHomeLock holds the result is (false,
                // true) and the layout is left unchanged.
                if (AppSettings.canUseHomeLock()) {
                    pair = new Pair(Boolean.FALSE, Boolean.TRUE);
                } else {
                    Object lock = LibraryState.lock;
                    PlayerSession session = LibraryState.session;
                    // With no session the result is (false, false).
                    if (session == null) {
                        pair = new Pair(Boolean.FALSE, Boolean.FALSE);
                    } else {
                        List order = LibraryState.order;
                        Map folders = LibraryState.folders;
                        List hidden = LibraryState.hidden;
                        String op = (String) linkedHashMap2.get("op");
                        // A missing or unknown "op" leaves z false, giving (false, false).
                        if (op != null) {
                            switch (op) {
                                case "folder": {
                                    // The item must be top level, and the target folder must be
                                    // empty or an existing folder. An empty target is passed on as
                                    // null.
                                    if (LayoutRules.isTopLevel(order, str6, folders, hidden) && !y3.p.x(str6, "folder:")
                                            && (str8.length() == 0 || folders.containsKey(str8))) {
                                        z = true;
                                    }
                                    if (z) {
                                        ((LayoutEditor) session.target).addToFolder(str6, str8.length() != 0 ? str8 : str);
                                    }
                                    break;
                                }
                                case "movein": {
                                    // Both items have to share one folder before they can be reordered inside it.
                                    boolean sameFolder = false;
                                    for (Object folderItems : folders.values()) {
                                        if (LayoutRules.containsItem(str6, (List) folderItems) && LayoutRules.containsItem(str7, (List) folderItems)) {
                                            sameFolder = true;
                                            break;
                                        }
                                    }
                                    if (sameFolder) {
                                        LayoutEditor editor = (LayoutEditor) session.target;
                                        // Callers are notified only when the move changed
                                        // something.
                                        boolean moved = editor.arrangement.moveInFolder(str6, str7);
                                        if (moved) {
                                            editor.notifyChanged();
                                        }
                                        if (moved) {
                                            z = true;
                                        }
                                    }
                                    break;
                                }
                                case "unhide": {
                                    if (LayoutRules.containsItem(str6, hidden)) {
                                        RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                                        // Unhiding is refused only when the lock is active and
                                        // unhide is locked together.
                                        if (!RestrictionManager.isLockActive() || !AppSettings.isUnhideLocked()) {
                                            z = true;
                                        }
                                    }
                                    if (z) {
                                        ((LayoutEditor) session.target).unhide(str6);
                                    }
                                    break;
                                }
                                case "unfolder": {
                                    for (Object folderItems : folders.values()) {
                                        if (LayoutRules.containsItem(str6, (List) folderItems)) {
                                            z = true;
                                            break;
                                        }
                                    }
                                    if (z) {
                                        ((LayoutEditor) session.target).removeFromFolder(str6);
                                    }
                                    break;
                                }
                                case "ungroup": {
                                    // Only an existing folder can be ungrouped.
                                    z = folders.containsKey(str8);
                                    if (z) {
                                        ((LayoutEditor) session.target).ungroup(str8);
                                    }
                                    break;
                                }
                                case "hide": {
                                    z = LayoutRules.isTopLevel(order, str6, folders, hidden);
                                    if (z) {
                                        ((LayoutEditor) session.target).hide(str6);
                                    }
                                    break;
                                }
                                case "move": {
                                    // Both items must be in the top-level order.
                                    if (!LayoutRules.containsItem(str6, order) || !LayoutRules.containsItem(str7, order)) {
                                        break;
                                    }
                                    LayoutEditor editor = (LayoutEditor) session.target;
                                    boolean moved = editor.arrangement.move(str6, str7);
                                    if (moved) {
                                        editor.notifyChanged();
                                    }
                                    if (moved) {
                                        z = true;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        pair = new Pair(Boolean.valueOf(z), Boolean.FALSE);
                    }
                }
                return pair;
            default:
                Float f = (Float) this.f$0;
                l.B_2 animationSpec = (l.B_2) this.f$1;
                Float f2 = (Float) this.f$2;
                l.A_2 animationState = (l.A_2) this.f$3;
                // Float.equals compares values. The animation is rebuilt and flagged to run only
                // when either bound changed.
                if (!f.equals(animationSpec.i) || !f2.equals(animationSpec.j)) {
                    animationSpec.i = f;
                    animationSpec.j = f2;
                    animationSpec.l_3 = new l.S_2(animationState, l.d_2.j, f, f2, null);
                    animationSpec.p.b.setValue(Boolean.TRUE);
                    animationSpec.m = false;
                    animationSpec.n = true;
                }
                return Unit.INSTANCE;
        }
    }

    public /* synthetic */ ActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

    public ActionTask(Object obj, String str, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$2 = str;
        this.f$1 = obj2;
        this.f$3 = obj3;
    }
}
