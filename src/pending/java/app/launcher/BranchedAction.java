/*
 * Holds two captured arguments and a case number, and on each b() call runs the one branch picked
 * by caseIndex, casting the arguments to the types that branch expects. Branches range from
 * decoding an asset bitmap and grabbing a downscaled video frame to writing settings, flipping
 * state holders and answering small boolean or index queries. Several writing branches call a
 * p3.a_2 argument's b() only after their own writes are done. Most branches return a3.n_2.a, while
 * the query branches return values such as a Boolean, an Integer, a Bitmap or a list. Any
 * throwable raised inside a branch leaves b() unchanged through sneakyThrow.
 */
package app.launcher;

import C.M_2;
import C.c1_2;
import C.g0_2;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.session.MediaSession;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import app.cec.TvSource;

import app.peltedex.AppSettings;
import app.peltedex.AudienceKind;
import app.peltedex.DesktopShortcut;
import app.peltedex.EffectMode;
import app.peltedex.KidsModeConfig;

import app.frost.VideoTextureView;

import app.guard.KidsModeGuard;
import app.guard.Screen;
import app.guard.ScreenHost;

import app.home.DefaultHomeMode;
import app.home.DisplayViewModel;
import app.home.HomeMode;
import app.home.HomeSelection;
import app.home.PendingLaunch;

import island.IslandState;

import launcher.ItemEntry;
import app.items.ItemRef;

import app.orchard.tv.guard.HomeGuardService;

import app.update.PendingUpdate;
import app.update.ReadyState;

import app.wallpaper.HomeScreenKt;
import app.wallpaper.QuizLayout;
import app.wallpaper.QuizQuestion;
import app.wallpaper.Scheduler;
import app.wallpaper.ToastFlag;

import app.wallpaper2.AppInfo;
import app.wallpaper2.OnlineRotationManager;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperStore;

import i.G_2;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is fixed to one branch at construction and adds no other state, so repeated b()
 * calls re-run the same branch against the same two arguments.
 */
public final class BranchedAction implements p3.a_2 {
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Selects the branch in b(); the meaning and type of firstArg and secondArg depend entirely on
     * this value.
     */
    public final int caseIndex;

    /**
     * Fixed to case 20, the frame-capture branch, with the scheduler as firstArg and the player
     * state as secondArg.
     */
    public BranchedAction(Scheduler scheduler, M_2 scope, g0_2 playerState) {
        caseIndex = 20;
        this.firstArg = scheduler;
        this.secondArg = playerState;
    }

    @Override
    public final Object b() {
        try {
            Object result = null;
            boolean flag = false;
            switch (this.caseIndex) {
                case 0: {
                    View view = (AssetPreviewView) this.firstArg;
                    String name = (String) this.secondArg;
                    // The asset name comes straight from secondArg and is resolved against the
                    // view's context; an IOException from open() leaves through the outer catch.
                    InputStream inputStream = view.getContext().getAssets().open(name);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (Throwable exception) {
                        try {
                            throw exception;
                        } finally {
                            // On a decode failure the stream is handed to R2.e_2.m together with
                            // the failure, which is then rethrown; on success the same call gets
                            // null, so the stream reaches R2.e_2.m exactly once either way.
                            R2.e_2.m(inputStream, exception);
                        }
                    }
                    R2.e_2.m(inputStream, null);
                    // The result is the Bitmap that BranchedCallback case 0 takes as its value; a
                    // null decode is returned as is.
                    return bitmap;
                }
                case 1: {
                    G_2 set = (G_2) this.firstArg;
                    C.B_2 values = (C.B_2) this.secondArg;
                    // Slot group*8+index in elements lines up with byte index of metadata[group],
                    // since each long is read one byte at a time by shifting eight bits.
                    Object[] elements = set.b;
                    long[] metadata = set.a;
                    // lastGroup is two below the array length; with a metadata length of 0 or 1 it
                    // is negative and the walk is skipped entirely.
                    int lastGroup = metadata.length - 2;
                    // walks the set's control bytes group by group and hands every occupied slot over
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group is scanned only when this mask test differs from the
                            // constant, so a group can be passed over without looking at each
                            // byte.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every group before lastGroup and 7 for lastGroup
                                // itself: with lastGroup 2, group 0 gives ~(-2) >>> 31 = 0 and a
                                // count of 8, while group 2 gives ~0 >>> 31 = 1 and a count of 7.
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int index = 0; index < count; index++) {
                                    // A control byte below 128 marks an occupied slot; for example
                                    // byte index 3 of group 1 sends elements[11] to values.A.
                                    if ((0xffL & slots) < 128L) {
                                        values.A(elements[(group << 3) + index]);
                                    }
                                    slots >>= 8;
                                }
                                // Only lastGroup has a count below 8, so this break ends the walk
                                // after the final partial group.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return a3.n_2.a;
                }
                case 2: {
                    ScreenHost host = (ScreenHost) this.firstArg;
                    Screen screen = (Screen) this.secondArg;
                    // Compares by identity, so an equal but distinct Screen instance yields false.
                    return (Screen) host.current == screen ? true : flag;
                }
                case 3:
                    return KidsModeGuard.isLockedNow((KidsModeConfig) this.firstArg, (Context) this.secondArg);
                case 4: {
                    IslandState island = (IslandState) this.firstArg;
                    ((g0_2) this.secondArg).setValue(b3.y_2.i);
                    island.mediaToken.setValue(null);
                    island.setVisible(false);
                    return a3.n_2.a;
                }
                case 5: {
                    U.e_2 element = (U.e_2) this.firstArg;
                    c1_2 factory = (g0_2) this.secondArg;
                    // A null element short-circuits to null without reading the state; otherwise
                    // the p3.c_2 currently held in the state maps the element to a U.c_2.
                    return element != null ? (U.c_2) ((p3.c_2) factory.getValue()).a(element) : result;
                }
                case 6: {
                    IslandState island = (IslandState) this.firstArg;
                    MediaSession.Token token = (MediaSession.Token) this.secondArg;
                    island.mediaToken.setValue(token);
                    return a3.n_2.a;
                }
                case 7: {
                    DisplayViewModel viewModel = (DisplayViewModel) this.firstArg;
                    g0_2 bedtimeOpen = (g0_2) this.secondArg;
                    // Only raises the flag while locked; an unlocked model leaves bedtimeOpen at
                    // whatever value it already had.
                    if (!viewModel.isUnlocked()) {
                        bedtimeOpen.setValue(Boolean.TRUE);
                    }
                    return a3.n_2.a;
                }
                case 8: {
                    EffectMode mode = (EffectMode) this.firstArg;
                    p3.a_2 invalidate = (p3.a_2) this.secondArg;
                    AppSettings settings = AppSettings.INSTANCE;
                    AppSettings.setEffectMode(mode);
                    // The invalidate callback runs after the settings write, so anything it
                    // triggers already sees the new mode.
                    invalidate.b();
                    return a3.n_2.a;
                }
                case 9: {
                    ReadyState ready = (ReadyState) this.firstArg;
                    p3.a_2 invalidate = (p3.a_2) this.secondArg;
                    PendingUpdate.discardUpload(ready);
                    invalidate.b();
                    return a3.n_2.a;
                }
                case 10: {
                    p3.a_2 invalidate = (p3.a_2) this.firstArg;
                    Context context = (Context) this.secondArg;
                    // The invalidate callback runs first, before any attempt at the global action.
                    invalidate.b();
                    List guardedPackages = HomeGuardService.guardedPackages;
                    AccessibilityService service = HomeGuardService.runningService;
                    if (service != null) {
                        Object outcome;
                        try {
                            outcome = service.performGlobalAction(6);
                        } catch (Throwable e) {
                            // A failure from performGlobalAction is turned into a value by
                            // S0.e_2.q, and any a3.i_2 result is read as false just below.
                            outcome = S0.e_2.q(e);
                        }
                        Boolean fallback = Boolean.FALSE;
                        flag = (Boolean) (outcome instanceof a3.i_2 ? fallback : outcome);
                    }
                    // tell the user when the guard service could not perform the action
                    if (!flag) {
                        // flag also stays false when no guard service is running, so the message
                        // shows in that case too.
                        Toast.makeText(context, 2131493126, 1).show();
                    }
                    return a3.n_2.a;
                }
                case 11:
                    DisplayViewModel.openSource((DisplayViewModel) this.firstArg, null, ((TvSource) this.secondArg).id, 1);
                    return a3.n_2.a;
                case 12: {
                    ((p3.c_2) this.firstArg).a(((TvSource) this.secondArg).intent);
                    return a3.n_2.a;
                }
                case 13: {
                    c1_2 dragAlpha = (c1_2) this.firstArg;
                    c1_2 dragScale = (c1_2) this.secondArg;
                    // Both values must exceed 0.01; for example alpha 0.5 with scale 0.005 gives
                    // false.
                    return ((Number) dragAlpha.getValue()).floatValue() > 0.01F
                            && ((Number) dragScale.getValue()).floatValue() > 0.01F ? true : flag;
                }
                case 14: {
                    ((p3.c_2) this.firstArg).a((DesktopShortcut) this.secondArg);
                    return a3.n_2.a;
                }
                case 15: {
                    Integer id = (Integer) ((Map) this.firstArg).get((String) ((g0_2) this.secondArg).getValue());
                    // A missing key maps to -1 rather than null, so the caller always receives an
                    // int.
                    return id != null ? id.intValue() : -1;
                }
                case 16: {
                    c1_2 userScrolling = (g0_2) this.firstArg;
                    c1_2 snapAnim = (c1_2) this.secondArg;
                    // True while the user is scrolling or while the snap animation value is still
                    // above zero.
                    return ((Boolean) userScrolling.getValue()).booleanValue()
                            || ((Number) snapAnim.getValue()).floatValue() > 0.0F ? true : flag;
                }
                case 17:
                    HomeScreenKt.applySelection((DisplayViewModel) this.firstArg, (HomeSelection) this.secondArg);
                    return a3.n_2.a;
                case 18: {
                    List pkgs = (List) this.firstArg;
                    DisplayViewModel viewModel = (DisplayViewModel) this.secondArg;
                    // pkgs is combined first with the ordered app list, and that result with a
                    // collection built from the installed-app map's values.
                    return b3.r_2.D0(b3.r_2.D0(pkgs, (List) viewModel.orderedApps.getValue()),
                            b3.s_2.j0((Iterable) viewModel.installedApps().values()));
                }
                case 19: {
                    DisplayViewModel viewModel = (DisplayViewModel) this.firstArg;
                    PendingLaunch pending = (PendingLaunch) this.secondArg;
                    HomeMode mode;
                    // A null pending launch and a pending launch without a mode both fall back to
                    // DefaultHomeMode.INSTANCE.
                    if (pending == null || (mode = pending.mode) == null) {
                        mode = DefaultHomeMode.INSTANCE;
                    }
                    viewModel.setMode(mode);
                    return a3.n_2.a;
                }
                case 20: {
                    Scheduler scheduler = (Scheduler) this.firstArg;
                    c1_2 playerState = (g0_2) this.secondArg;
                    // When the scheduler is disabled no frame is read and null is returned.
                    if (scheduler.isEnabled()) {
                        // grab a downscaled frame from the player surface
                        Object captured;
                        try {
                            TextureView textureView = (VideoTextureView) playerState.getValue();
                            if (textureView != null) {
                                captured = textureView.getBitmap(640, 360);
                            } else {
                                captured = null;
                            }
                        } catch (Throwable e) {
                            // A failure while reading the surface becomes a value, and any a3.i_2
                            // result is treated as no frame.
                            captured = S0.e_2.q(e);
                        }
                        Bitmap bitmap = (Bitmap) (captured instanceof a3.i_2 ? null : captured);
                        // A frame is returned only when ToastFlag.checkFrame gives null for it;
                        // any other answer discards the frame and yields null.
                        if (bitmap != null && ToastFlag.checkFrame(bitmap) == null) {
                            result = bitmap;
                        }
                    }
                    return result;
                }
                case 21: {
                    ((p3.e_2) this.firstArg).h(((ItemEntry) this.secondArg).id, null);
                    return a3.n_2.a;
                }
                case 22: {
                    ((p3.c_2) this.firstArg).a(((ItemRef) this.secondArg).id);
                    return a3.n_2.a;
                }
                case 23: {
                    QuizLayout quiz = (QuizLayout) this.firstArg;
                    QuizQuestion question = (QuizQuestion) this.secondArg;
                    Set selected = quiz.selectedAnswers;
                    // With nothing selected the call does nothing, so the quiz cannot advance
                    // without an answer.
                    if (!selected.isEmpty()) {
                        // Set equality requires exactly the correct indices, no more and no fewer.
                        if (selected.equals(question.correctAnswerIndices)) {
                            quiz.correctCount++;
                            int anchor = quiz.focusAnchorId;
                            // For example an anchor of 5 and a question id of 3 give a new anchor
                            // of 11.
                            quiz.focusAnchorId = question.id * 2 + anchor;
                        }
                        quiz.questionIndex++;
                        // Clearing before showQuestion lets the next question start with no
                        // answers picked.
                        selected.clear();
                        quiz.showQuestion();
                    }
                    return a3.n_2.a;
                }
                case 24: {
                    p3.c_2 invalidate = (p3.c_2) this.firstArg;
                    p3.c_2 openHome = (p3.c_2) this.secondArg;
                    AppSettings settings = AppSettings.INSTANCE;
                    // A locked home only passes FALSE to the first callback; the second callback
                    // receives Elders only when the home is unlocked.
                    if (AppSettings.isHomeLocked()) {
                        invalidate.a(Boolean.FALSE);
                    } else {
                        openHome.a(AudienceKind.Elders);
                    }
                    return a3.n_2.a;
                }
                case 25: {
                    AppInfo app = (AppInfo) this.firstArg;
                    p3.a_2 invalidate = (p3.a_2) this.secondArg;
                    WallpaperStore.INSTANCE.setAerialId(app.id);
                    OnlineRotationManager rotation = OnlineRotationManager.INSTANCE;
                    // The aerial id is stored before the schedule is saved, and the invalidate
                    // callback runs last.
                    OnlineRotationManager.saveVideoSchedule();
                    invalidate.b();
                    return a3.n_2.a;
                }
                case 26: {
                    p3.a_2 invalidate = (p3.a_2) this.firstArg;
                    T.t_2 focusRequester = (T.t_2) this.secondArg;
                    invalidate.b();
                    T.t_2.b(focusRequester);
                    return a3.n_2.a;
                }
                case 27: {
                    v.s_2 gridState = (v.s_2) this.firstArg;
                    String expectedKey = (String) this.secondArg;
                    Object visibleItems = gridState.g().m;
                    // An empty visible list returns false without iterating.
                    if (!((Collection) visibleItems).isEmpty()) {
                        Iterator iterator = ((Iterable) visibleItems).iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return flag;
                            }
                        } while (!((v.m_2) iterator.next()).b.equals(expectedKey));
                        flag = true;
                    }
                    return flag;
                }
                case 28: {
                    Wallpaper wp = (Wallpaper) this.firstArg;
                    p3.a_2 invalidate = (p3.a_2) this.secondArg;
                    WallpaperStore.INSTANCE.selectId(wp.id);
                    invalidate.b();
                    return a3.n_2.a;
                }
                default: {
                    ((p3.c_2) this.firstArg).a((AudienceKind) this.secondArg);
                    return a3.n_2.a;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked exception such as the IOException from opening an
            // asset, leaves b() unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor for every other branch; note the argument order is first argument, case,
     * second argument.
     */
    public BranchedAction(Object firstArg, int caseIndex, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
