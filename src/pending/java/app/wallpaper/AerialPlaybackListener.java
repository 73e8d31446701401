package app.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import aerial.sources.DiagLog;
import aerial.sources.ScreensaverSettings;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.PlaybackStatusTracker;
import prefs.DreamFallback;
import C.g0_2;
import C.m0_2;
import s1.D_2;
import s1.q_2;
import j1.M_2;
import j1.C_2;
import j1.E_2;
import j1.H_2;
import j1.I_2;
import j1.K_2;
import j1.L_2;
import j1.N_2;
import j1.X_2;
import j1.Z_2;
import j1.d0_2;
import j1.w_2;
import j1.z_2;
import l1.d_2;

import java.util.List;

/**
 * Player listener that acts only on errors, the first rendered frame, playback state and item
 * changes; every other callback is ignored.
 */
public final class AerialPlaybackListener implements M_2 {
    public final PlaybackStatusTracker statusTracker;
    public final q_2 player;
    public final List films;
    public final long startedAt;
    public final g0_2 firstFrameShown;
    public final Context context;
    public final g0_2 hasPlayed;
    public final m0_2 failureCount;
    public final m0_2 currentIndex;
    public final m0_2 playerChanges;
    public final g0_2 buffering;
    public final Handler handler;
    public final g0_2 retried;
    public final g0_2 qualityState;
    public final long retryStamp;
    public final AerialQuality quality;
    public final g0_2 fatalError;

    public AerialPlaybackListener(PlaybackStatusTracker statusTracker, q_2 player, List films, long startedAt, g0_2 firstFrameShown, Context context, g0_2 hasPlayed, m0_2 failureCount, m0_2 currentIndex, m0_2 playerChanges, g0_2 buffering, Handler handler, g0_2 retried, g0_2 qualityState, long retryStamp, AerialQuality quality, g0_2 fatalError) {
        this.statusTracker = statusTracker;
        this.player = player;
        this.films = films;
        this.startedAt = startedAt;
        this.firstFrameShown = firstFrameShown;
        this.context = context;
        this.hasPlayed = hasPlayed;
        this.failureCount = failureCount;
        this.currentIndex = currentIndex;
        this.playerChanges = playerChanges;
        this.buffering = buffering;
        this.handler = handler;
        this.retried = retried;
        this.qualityState = qualityState;
        this.retryStamp = retryStamp;
        this.quality = quality;
        this.fatalError = fatalError;
    }

    @Override
    public final void A(int width, int height) {
    }

    @Override
    public final void C(E_2 value) {
    }

    @Override
    public final void D(C_2 value) {
    }

    @Override
    public final void G(boolean value) {
    }

    @Override
    public final void a(d0_2 value) {
    }

    @Override
    public final void b(H_2 error) {
        int errorCode = error.i;
        String errorName = error.a();
        z_2 item = ((M1.e_2) this.player).c();
        w_2 config;
        Uri uri;
        // With no current item or no config, the logged URI is null.
        if (item != null && (config = item.b) != null) {
            uri = config.a;
        } else {
            uri = null;
        }
        DiagLog.log("aerial film failed (" + errorName + "): " + uri);
        // This is cleared before any retry, so the next frame goes through the first-frame path in
        // l() again.
        this.firstFrameShown.setValue(Boolean.FALSE);
        if (!(Boolean) this.hasPlayed.getValue()) {
            // Error codes 4001 to 4005 get one delayed retry before anything has played.
            if (!(Boolean) this.retried.getValue() && 4001 <= errorCode && errorCode < 4006) {
                this.retried.setValue(Boolean.TRUE);
                DiagLog.log("trying " + ((AerialQuality) this.qualityState.getValue()).label + " again in 1500 ms");
                AsyncLayoutTask retry = new AsyncLayoutTask(this.player, this.retryStamp, this.statusTracker, this.quality, this.films, this.qualityState, this.fatalError);
                this.handler.postDelayed(retry, 1500L);
                this.playerChanges.i(this.playerChanges.h() + 1);
                return;
            }
        }

        // Codes 4001 to 4005 at any quality but Hd, Uhd included, switch quality with the flag
        // true.
        if ((AerialQuality) this.qualityState.getValue() != AerialQuality.Hd && 4001 <= errorCode && errorCode < 4006) {
            ScreensaverScreensKt.retryInOtherQuality(this.player, this.films, this.context, this.quality, this.qualityState, this.fatalError, this.statusTracker, this.playerChanges, error.a(), true);
            return;
        }

        // Uhd gets here only with codes outside 4001 to 4005, and switches quality with the flag
        // false.
        if ((AerialQuality) this.qualityState.getValue() == AerialQuality.Uhd) {
            ScreensaverScreensKt.retryInOtherQuality(this.player, this.films, this.context, this.quality, this.qualityState, this.fatalError, this.statusTracker, this.playerChanges, error.a(), false);
            return;
        }

        // The remaining cases count a failure and advance the player: Hd with any code, or another
        // non-Uhd quality with other codes.
        this.failureCount.i(this.failureCount.h() + 1);
        ScreensaverScreensKt.advancePlayer(this.player, this.firstFrameShown, this.playerChanges);
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(int value) {
    }

    @Override
    public final void f(int reason, N_2 oldPosition, N_2 newPosition) {
    }

    @Override
    public final void g(Z_2 value) {
    }

    @Override
    public final void i(I_2 value) {
    }

    @Override
    public final void j(D_2 playerImpl, L_2 events) {
    }

    @Override
    public final void k(boolean value) {
    }

    @Override
    public final void l() {
        this.statusTracker.reportFrame(this.player, this.films);
        // Latency and black time are measured only for the first frame after firstFrameShown was
        // cleared.
        if (!(Boolean) this.firstFrameShown.getValue()) {
            z_2 item = ((M1.e_2) this.player).c();
            Long blackMs = null;
            DiagLog.log("first frame of " + (item != null ? item.a : null) + " after " + (SystemClock.elapsedRealtime() - this.startedAt) + " ms");
            long dreamStartedAt = ScreensaverSettings.lastStartedAt;
            long now = SystemClock.elapsedRealtime();
            // Only a start within the last 15 seconds is measured, and only once.
            if (dreamStartedAt >= 0L && now - dreamStartedAt <= 15000L) {
                ScreensaverSettings.lastStartedAt = -1L;
                long resumedAt = ScreensaverSettings.resumedAt;
                blackMs = now - (resumedAt >= 0L ? resumedAt : dreamStartedAt);
            }
            if (blackMs != null) {
                long ms = blackMs.longValue();
                // Up to 2000 ms removes any stored dream_fails entry; anything longer switches to
                // the app's own screensaver.
                if (ms <= 2000L) {
                    if (DreamFallback.failures(this.context) > 0) {
                        this.context.getSharedPreferences("system", 0).edit().remove("dream_fails").apply();
                    }
                } else {
                    DiagLog.log("the system's dream showed after " + ms + " ms of black; Aerial's own screensaver from now on");
                    DreamFallback.switchToOwnScreensaver(this.context);
                }
            }
        }

        this.firstFrameShown.setValue(Boolean.TRUE);
        this.hasPlayed.setValue(Boolean.TRUE);
        // Every shown frame resets the failure count, so only consecutive failures add up.
        this.failureCount.i(0);
    }

    @Override
    public final void m(boolean value) {
    }

    @Override
    public final void n(List list) {
    }

    @Override
    public final void o(int value, boolean flag) {
    }

    @Override
    public final void p(int value, boolean flag) {
    }

    @Override
    public final void q(float value) {
    }

    @Override
    public final void r(H_2 error) {
    }

    @Override
    public final void s(int value) {
    }

    @Override
    public final void u(int state) {
        // buffering is true only for state 2; any other state clears it.
        Boolean isBuffering = state == 2;
        this.buffering.setValue(isBuffering);
    }

    @Override
    public final void v(K_2 value) {
    }

    @Override
    public final void w(z_2 item, int reason) {
        if (reason == 0) {
            DiagLog.log((item != null ? item.a : null) + " starts over (kept film)");
        }

        int index = ((D_2) this.player).x();
        this.currentIndex.i(index);
        this.playerChanges.i(this.playerChanges.h() + 1);
        // Reasons 0 and 1 keep firstFrameShown. Any other reason clears it, so the next frame is
        // handled as a first frame in l().
        if (reason != 1 && reason != 0) {
            this.firstFrameShown.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void x(X_2 value) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z(d_2 value) {
    }
}
