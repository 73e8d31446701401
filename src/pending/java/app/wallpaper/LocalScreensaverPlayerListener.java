package app.wallpaper;

import aerial.sources.DiagLog;
import java.util.HashSet;
import java.util.List;

/**
 * Player listener for the local screensaver video. Only video size, errors, first frame, playback
 * state and item transitions are handled; every other callback is a no-op.
 */
public final class LocalScreensaverPlayerListener implements j1.M_2 {
    public final C.l0_2 aspectRatio;
    public final androidx.compose.runtime.MutableState firstFrame;
    public final androidx.compose.runtime.MutableState loading;
    public final kotlin.jvm.functions.Function0 onFailure;
    public final androidx.media3.exoplayer.ExoPlayer player;
    public final androidx.compose.runtime.MutableIntState retryCount;
    public final String sessionId;
    public final HashSet seenUris;

    public LocalScreensaverPlayerListener(androidx.media3.exoplayer.ExoPlayer playbackController, HashSet hashSet, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, C.l0_2 floatState, String str, androidx.compose.runtime.MutableIntState intState, kotlin.jvm.functions.Function0 action) {
        this.player = playbackController;
        this.seenUris = hashSet;
        this.loading = mutableState2;
        this.firstFrame = mutableState22;
        this.aspectRatio = floatState;
        this.sessionId = str;
        this.retryCount = intState;
        this.onFailure = action;
    }

    @Override
    public final void A(int width, int height) {
    }

    @Override
    public final void C(j1.E_2 parameters) {
    }

    @Override
    public final void D(j1.C_2 commands) {
    }

    @Override
    public final void G(boolean z) {
    }

    @Override
    public final void a(j1.d0_2 videoSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        int width = videoSize.a;
        // A zero or negative dimension is ignored, which keeps the previous ratio and avoids
        // dividing by a zero height.
        if (width <= 0 || videoSize.b <= 0) {
            return;
        }
        this.aspectRatio.i(width * videoSize.c / videoSize.b);
    }

    @Override
    public final void b(j1.H_2 error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        DiagLog diagLog = DiagLog.INSTANCE;
        DiagLog.log("local screensaver failed: ".concat(error.a()));
        // Every error is logged and then handed to advanceStep together with the player, the
        // failure action, the loading state and the retry count.
        WallpaperUtils.advanceStep(this.player, this.onFailure, this.loading, this.retryCount);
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
    public final void f(int reason, j1.N_2 oldPosition, j1.N_2 newPosition) {
    }

    @Override
    public final void g(j1.Z_2 metadata) {
    }

    @Override
    public final void i(j1.I_2 metadata) {
    }

    @Override
    public final void j(s1.D_2 source, j1.L_2 events) {
    }

    @Override
    public final void k(boolean z) {
    }

    @Override
    public final void l() {
        // On the first frame the item's URI is recorded in seenUris. Later ready states for that
        // same URI can then set the flag again without waiting for another first frame.
        WallpaperUtils.setBoolState(this.loading, true);
        this.firstFrame.setValue(Boolean.TRUE);
        M1.e_2 basePlayer = (M1.e_2) this.player;
        j1.z_2 item = basePlayer.c();
        if (item != null) {
            String str = item.a;
            if (str != null) {
                this.seenUris.add(str);
            }
        }
        DiagLog diagLog = DiagLog.INSTANCE;
        j1.z_2 item2 = basePlayer.c();
        DiagLog.log("local screensaver first frame: " + (item2 != null ? item2.a : null));
    }

    @Override
    public final void m(boolean z) {
    }

    @Override
    public final void n(List list) {
    }

    @Override
    public final void o(int value, boolean z) {
    }

    @Override
    public final void p(int value, boolean z) {
    }

    @Override
    public final void q(float volume) {
    }

    @Override
    public final void r(j1.H_2 error) {
    }

    @Override
    public final void s(int value) {
    }

    @Override
    public final void u(int playbackState) {
        androidx.compose.runtime.MutableState mutableState2 = this.loading;
        // State 2 clears the loading flag. In state 3 the flag is set only after the player check
        // passes and the current URI is checked against seenUris. All other states are ignored.
        if (playbackState == 2) {
            WallpaperUtils.setBoolState(mutableState2, false);
            return;
        }
        if (playbackState != 3) {
            return;
        }
        androidx.media3.exoplayer.ExoPlayer playbackController = this.player;
        if (((M1.e_2) playbackController).f()) {
            j1.z_2 item = ((M1.e_2) playbackController).c();
            if (b3.r_2.m0(this.seenUris, item != null ? item.a : null)) {
                WallpaperUtils.setBoolState(mutableState2, true);
            }
        }
    }

    @Override
    public final void v(j1.K_2 parameters) {
    }

    @Override
    public final void w(j1.z_2 mediaItem, int reason) {
        // Transition reasons 0 and 1 leave the loading flag unchanged; any other reason clears it.
        if (reason != 1 && reason != 0) {
            WallpaperUtils.setBoolState(this.loading, false);
        }
        String str = this.sessionId;
        // With a session set, a pending video is dropped unless its film path equals the new
        // item's URI. A null item therefore also drops a pending video whose path is non-null.
        if (str != null) {
            PreparedWallpaper preparedWallpaper = FilmWallpaper.pendingVideo;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(preparedWallpaper != null ? preparedWallpaper.filmPath : null, mediaItem != null ? mediaItem.a : null)) {
                FilmWallpaper.pendingVideo = null;
            }
        }
        // Every transition increments retryCount, whatever the reason.
        int currentValue = this.retryCount.h();
        this.retryCount.i(currentValue + 1);
    }

    @Override
    public final void x(j1.X_2 metadata) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z(l1.d_2 cues) {
    }
}
