/*
 * Listens to a media player for an aerial film and updates shared state objects. b handles
 * playback errors, l handles a first rendered frame and w handles media transitions; the other
 * callbacks do nothing. errorShown works as a per-film gate: b and some transitions clear it, and
 * l logs and measures launch timing only while it is false, then sets it. readyFlag, retriedFlag,
 * retryCount, mediaIndex and sessionCounter come from the caller, so their changes are shared with
 * whoever built this listener.
 */
package app.wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import app.cec.DiagLog;
import app.cec.LaunchTracker;
import app.orchard.tv.MainActivity;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialQualityTracker;

import java.util.List;

public final class FilmPlayerListener implements j1.L_2 {
    public final AerialQualityTracker filmSource;
    public final s1.q_2 player;
    public final List films;
    public final long startTimeMillis;
    public final C.g0_2 errorShown;
    public final Context context;
    public final C.g0_2 readyFlag;
    public final C.m0_2 retryCount;
    public final C.m0_2 mediaIndex;
    public final C.m0_2 sessionCounter;
    public final Handler handler;
    public final C.g0_2 retriedFlag;
    public final C.g0_2 qualityState;
    public final long tag;
    public final AerialQuality quality;
    public final C.g0_2 pendingFlag;

    public FilmPlayerListener(AerialQualityTracker filmSource, s1.q_2 player, List films, long startTimeMillis,
            C.g0_2 errorShown, Context context, C.g0_2 readyFlag, C.m0_2 retryCount, C.m0_2 mediaIndex,
            C.m0_2 sessionCounter, Handler handler, C.g0_2 retriedFlag, C.g0_2 qualityState, long tag,
            AerialQuality quality, C.g0_2 pendingFlag) {
        this.filmSource = filmSource;
        this.player = player;
        this.films = films;
        this.startTimeMillis = startTimeMillis;
        this.errorShown = errorShown;
        this.context = context;
        this.readyFlag = readyFlag;
        this.retryCount = retryCount;
        this.mediaIndex = mediaIndex;
        this.sessionCounter = sessionCounter;
        this.handler = handler;
        this.retriedFlag = retriedFlag;
        this.qualityState = qualityState;
        this.tag = tag;
        this.quality = quality;
        this.pendingFlag = pendingFlag;
    }

    @Override
    public final void A(int width, int height) {}

    @Override
    public final void C(j1.E_2 value) {}

    @Override
    public final void D(j1.C_2 value) {}

    @Override
    public final void G(boolean enabled) {}

    @Override
    public final void a(j1.c0_2 value) {}

    @Override
    public final void b(j1.H_2 error) {
        // failedUri is read through the current item's b field and then its a field, and it stays
        // null when either is null, so the log line is still written for a missing item.
        final int errorCode = error.i;
        DiagLog diagLog = DiagLog.INSTANCE;
        final String s = error.a();
        s1.q_2 player = this.player;
        M1.e_2 mediaSource = (M1.e_2) player;
        j1.z_2 item = mediaSource.c();
        j1.w_2 localConfig;
        final Uri failedUri = (item != null && (localConfig = item.b) != null) ? localConfig.a : null;
        // log which file actually failed
        DiagLog.log("aerial film failed (" + s + "): " + failedUri);
        this.errorShown.setValue(Boolean.valueOf(false));
        // before the first frame, codes 4001..4005 get a single retry after 1500 ms
        if (!((Boolean) this.readyFlag.getValue()).booleanValue()) {
            // retriedFlag stays true after this branch, so a second error in 4001..4005 before the
            // first frame skips it and falls through to the quality checks below.
            if (!((Boolean) this.retriedFlag.getValue()).booleanValue() && 4001 <= errorCode && errorCode < 4006) {
                this.retriedFlag.setValue(Boolean.valueOf(true));
                DiagLog.log("trying " + ((AerialQuality) this.qualityState.getValue()).label + " again in 1500 ms");
                FilmRetryTask retryTask = new FilmRetryTask(this.player, this.tag, this.filmSource, this.quality,
                        this.films, this.qualityState, this.pendingFlag);
                this.handler.postDelayed(retryTask, 1500L);
                k.z_2.t(this.sessionCounter, 1);
                return;
            }
        }
        // Check order matters. Any quality other than Hd with a code in 4001..4005 goes to
        // saveWallpaperChoice with true, Uhd included. Uhd reaches the next check only with codes
        // outside that range, and then passes false. For example, Uhd with 4003 takes the true
        // path, Uhd with 2001 takes the false path, and Hd with 4003 takes neither and continues
        // below.
        if (((AerialQuality) this.qualityState.getValue()) != AerialQuality.Hd && 4001 <= errorCode && errorCode < 4006) {
            String s2 = error.a();
            ScreensaverScreens.saveWallpaperChoice(this.player, this.films, this.context, this.quality, this.qualityState, this.pendingFlag, this.filmSource, this.sessionCounter, s2, true);
            return;
        }
        if (((AerialQuality) this.qualityState.getValue()) == AerialQuality.Uhd) {
            String s2 = error.a();
            ScreensaverScreens.saveWallpaperChoice(this.player, this.films, this.context, this.quality, this.qualityState, this.pendingFlag, this.filmSource, this.sessionCounter, s2, false);
            return;
        }
        // Errors reaching this point add one to retryCount, and only l resets it to 0.
        this.retryCount.i(this.retryCount.h() + 1);
        this.errorShown.setValue(Boolean.valueOf(false));
        mediaSource.o();
        s1.E_2 exoPlayer = (s1.E_2) player;
        if (exoPlayer.D() == 1) {
            exoPlayer.K();
        }
        k.z_2.t(this.sessionCounter, 1);
    }

    @Override
    public final void c(int i) {}

    @Override
    public final void d() {}

    @Override
    public final void e(int i) {}

    @Override
    public final void f(int i, j1.M_2 oldPosition, j1.M_2 newPosition) {}

    @Override
    public final void g(j1.Y_2 value) {}

    @Override
    public final void i(j1.I_2 value) {}

    @Override
    public final void j(s1.E_2 player, j1.K_2 value) {}

    @Override
    public final void k(boolean enabled) {}

    @Override
    public final void l() {
        // updateSelection runs on every first-frame callback, before the errorShown gate.
        this.filmSource.updateSelection(this.player, this.films);
        if (!(((Boolean) this.errorShown.getValue()).booleanValue())) {
            DiagLog diagLog = DiagLog.INSTANCE;
            j1.z_2 item = ((M1.e_2) this.player).c();
            String s = item != null ? item.a : null;
            // Both readings use elapsedRealtime, so changes to the wall clock do not skew the
            // measured delay.
            final long current_period = SystemClock.elapsedRealtime() - this.startTimeMillis;
            DiagLog.log("first frame of " + s + " after " + current_period + " ms");
            ComponentName component = LaunchTracker.component;
            final long launched_at = LaunchTracker.launchedAt;
            final long now_ms = SystemClock.elapsedRealtime();
            Long black_for = null;
            // a first frame within 15 s of the launch measures how long the screen stayed black
            if (launched_at >= 0L && now_ms - launched_at <= 15000L) {
                // launchedAt is set to -1 so that only the first frame after a launch is measured;
                // a later frame fails the launched_at >= 0 test. For example, launchedAt 10000,
                // createdAt 10500 and now 12000 give black_for 1500; with createdAt -1 it would be
                // 2000.
                LaunchTracker.launchedAt = -1L;
                final long created_at = LaunchTracker.createdAt;
                black_for = now_ms - (created_at >= 0L ? created_at : launched_at);
            }
            if (black_for != null) {
                Context context = this.context;
                long gap = black_for.longValue();
                boolean flag = MainActivity.flag;
                // A gap of 2000 ms or less removes "dream_fails" from the "system" preferences,
                // but only when u.n_2.g(context) is positive; a longer gap, such as 3000, is
                // logged and passed to u.n_2.l.
                if (gap <= 2000L) {
                    if (u.n_2.g(context) > 0) {
                        context.getSharedPreferences("system", 0).edit().remove("dream_fails").apply();
                    }
                } else {
                    DiagLog.log("the system's dream showed after " + gap + " ms of black; Aerial's own screensaver from now on");
                    u.n_2.l(context);
                }
            }
        }
        // These run whether or not the gate was open. Because readyFlag is now true, b skips its
        // early-retry branch for as long as readyFlag stays true.
        this.errorShown.setValue(Boolean.valueOf(true));
        this.readyFlag.setValue(Boolean.valueOf(true));
        this.retryCount.i(0);
    }

    @Override
    public final void m(boolean enabled) {}

    @Override
    public final void n(List list) {}

    @Override
    public final void o(int i, boolean enabled) {}

    @Override
    public final void p(int i, boolean enabled) {}

    @Override
    public final void q(float value) {}

    @Override
    public final void r(j1.H_2 error) {}

    @Override
    public final void s(int i) {}

    @Override
    public final void u(int i) {}

    @Override
    public final void v(j1.J_2 value) {}

    @Override
    public final void w(j1.z_2 mediaItem, int reason) {
        if (reason == 0) {
            DiagLog diagLog = DiagLog.INSTANCE;
            String s = mediaItem != null ? mediaItem.a : null;
            DiagLog.log(s + " starts over (kept film)");
        }
        // mediaIndex takes the player's x() on every transition, whatever the reason.
        int i = ((s1.E_2) this.player).x();
        C.m0_2 index = this.mediaIndex;
        index.i(i);
        k.z_2.t(this.sessionCounter, 1);
        // Only reasons other than 0 and 1 clear errorShown so that the next first frame is logged;
        // for 0 and 1 the gate keeps its value.
        if (reason != 1 && reason != 0) {
            this.errorShown.setValue(Boolean.valueOf(false));
        }
    }

    @Override
    public final void x(j1.W_2 value) {}

    @Override
    public final void y() {}

    @Override
    public final void z(l1.c_2 value) {}
}
