/*
 * Reacts to playback callbacks from one film wallpaper player by updating shared Compose state,
 * the playback controls and retry bookkeeping. Every callback that reacts first checks identity,
 * so events from a player that has since been replaced are ignored: most compare playerState's
 * value with player, while w compares controller.player. On an error it either falls back from Uhd
 * to Hd or schedules a RetryPlaybackTask. l hands much of the same shared state to
 * FirstFrameAction through the texture view.
 */
package app.wallpaper;

import android.content.Context;

import app.aerial.uhd.VideoTextureView;
import app.wallpaper2.AerialCatalog;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.DecoderCapabilities;
import app.wallpaper2.PlaybackStatusTracker;
import aerial.sources.DiagLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;

// Film wallpaper player listener (bundles its captured state/refs)
public final class WallpaperFilmListener implements j1.M_2 {
    public WallpaperFilmListener(s1.D_2 player, C.g0_2 playerState, C.g0_2 filmState, PlaybackStatusTracker statusReporter, List films, Ref.IntRef retryCount, PlaybackHolder controller, Ref.BooleanRef filmPlaying, C.m0_2 nextIndex, C.g0_2 filmShowing, C.g0_2 filmReady, C.g0_2 appError, Context context, AerialQuality quality, AerialQuality nextLowerQuality, A3.B_2 scope, C.g0_2 autoRetry, C.g0_2 tryAgainLabel, C.g0_2 currentQuality, C.g0_2 retryJob, C.g0_2 resumeAt) {
        this.player = player;
        this.playerState = playerState;
        this.filmState = filmState;
        this.statusReporter = statusReporter;
        this.films = films;
        this.retryCount = retryCount;
        this.controller = controller;
        this.filmPlaying = filmPlaying;
        this.nextIndex = nextIndex;
        this.filmShowing = filmShowing;
        this.filmReady = filmReady;
        this.appError = appError;
        this.context = context;
        this.quality = quality;
        this.nextLowerQuality = nextLowerQuality;
        this.scope = scope;
        this.autoRetry = autoRetry;
        this.tryAgainLabel = tryAgainLabel;
        this.currentQuality = currentQuality;
        this.retryJob = retryJob;
        this.resumeAt = resumeAt;
    }

    public final s1.D_2 player;
    public final C.g0_2 playerState;
    public final C.g0_2 filmState;
    public final PlaybackStatusTracker statusReporter;
    public final List films;
    /**
     * Counts error retries. The same Ref is given to RetryPlaybackTask and FirstFrameAction, so
     * changes they make are visible here.
     */
    public final Ref.IntRef retryCount;
    public final PlaybackHolder controller;
    /**
     * G sets filmShowing true only while this is also true; A and u clear it.
     */
    public final Ref.BooleanRef filmPlaying;
    public final C.m0_2 nextIndex;
    public final C.g0_2 filmShowing;
    public final C.g0_2 filmReady;
    public final C.g0_2 appError;
    public final Context context;
    public final AerialQuality quality;
    public final AerialQuality nextLowerQuality;
    public final A3.B_2 scope;
    public final C.g0_2 autoRetry;
    public final C.g0_2 tryAgainLabel;
    public final C.g0_2 currentQuality;
    public final C.g0_2 retryJob;
    public final C.g0_2 resumeAt;

    @Override
    public final void A(int width, int height) {
        if ((s1.q_2) this.playerState.getValue() != this.player) {
            return;
        }
        // Only a zero or negative width or height hides the film; positive sizes change nothing
        // here.
        if (width <= 0 || height <= 0) {
            this.controller.setControlsVisible(false);
            this.filmPlaying.element = false;
            this.filmShowing.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void C(j1.E_2 event) {}

    @Override
    public final void D(j1.C_2 event) {}

    @Override
    public final void G(boolean isPlaying) {
        if ((s1.q_2) this.playerState.getValue() != this.player) {
            return;
        }
        // Example: isPlaying true with filmPlaying false still sets filmShowing to false.
        this.filmShowing.setValue(Boolean.valueOf(isPlaying && this.filmPlaying.element));
    }

    @Override
    public final void a(j1.d0_2 videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        if ((s1.q_2) this.playerState.getValue() != this.player) {
            return;
        }
        VideoTextureView value = (VideoTextureView) this.filmState.getValue();
        if (value != null) {
            WallpaperFrames.fitTransform(value, videoSize);
        }
    }

    @Override
    public final void b(j1.H_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if ((s1.q_2) this.playerState.getValue() != this.player) {
            return;
        }
        this.controller.setControlsVisible(false);
        DiagLog.log("wallpaper film failed (" + error.a() + ")");
        // With autoRetry off, only the hiding of the controls and the log line happen.
        if (!(Boolean) this.autoRetry.getValue()) {
            return;
        }
        if (this.quality == AerialQuality.Uhd) {
            int code = error.i;
            // && binds tighter than ||, so this reads (4001 <= code < 4006) || retryCount >= 1. A
            // Uhd error with code 4003 falls back at once, while any other code falls back only
            // after at least one retry has been counted.
            if (4001 <= code && code < 4006 || this.retryCount.element >= 1) {
                j1.z_2 currentItem = this.player.c();
                if (currentItem != null) {
                    String mediaId = currentItem.a;
                    if (mediaId != null) {
                        // This runs only when there is a current item with a non-null id.
                        AerialWallpaperState.rememberLiveLeft(this.player.y(), mediaId);
                    }
                }
                this.tryAgainLabel.setValue(error.a());
                DecoderCapabilities.INSTANCE.recordFallback(this.context, this.nextLowerQuality, this.quality, error.a());
                this.statusReporter.retryReason = error.a();
                this.statusReporter.publishStatus("retrying");
                // Returns without counting a retry or starting a RetryPlaybackTask; setting
                // currentQuality is the last step taken here.
                this.currentQuality.setValue(AerialQuality.Hd);
                return;
            }
        }
        // The counter grows on every error that reaches this point. From 0 the attempt is 1 and a
        // task starts; from 5 the attempt is 6, which is stored, but no task starts. For a counter
        // starting at 0, this method therefore starts at most five tasks.
        int attempt = this.retryCount.element + 1;
        this.retryCount.element = attempt;
        if (attempt < 6) {
            j1.z_2 currentItem = this.player.c();
            String currentMediaId = currentItem != null ? currentItem.a : null;
            // Any earlier job held in retryJob gets a(null) before the new task's job replaces it
            // in the same state.
            A3.g0_2 job = (A3.g0_2) this.retryJob.getValue();
            if (job != null) {
                job.a(null);
            }
            RetryPlaybackTask task = new RetryPlaybackTask(attempt, this.player, this.retryCount, currentMediaId, this.playerState, this.resumeAt, this.autoRetry, null);
            this.retryJob.setValue(A3.E_2.r(this.scope, null, task, 3));
        }
    }

    @Override
    public final void c(int value) {}

    @Override
    public final void d() {}

    @Override
    public final void e(int value) {}

    @Override
    public final void f(int reason, j1.N_2 oldPosition, j1.N_2 newPosition) {}

    @Override
    public final void g(j1.Z_2 timeline) {}

    @Override
    public final void i(j1.I_2 metadata) {}

    @Override
    public final void j(s1.D_2 player, j1.L_2 events) {}

    @Override
    public final void k(boolean value) {}

    @Override
    public final void l() {
        if ((s1.q_2) this.playerState.getValue() != this.player) {
            return;
        }
        VideoTextureView value = (VideoTextureView) this.filmState.getValue();
        if (value != null) {
            // FirstFrameAction receives the same shared refs and states, so any change it makes to
            // retryCount, filmPlaying or the showing and ready flags is seen by the callbacks
            // here.
            value.setPosterWhenReady(new FirstFrameAction(value, this.player, this.statusReporter, this.films, this.retryCount, this.controller, this.filmPlaying, this.filmState, this.playerState, this.nextIndex, this.filmShowing, this.filmReady, this.appError));
        }
    }

    @Override
    public final void m(boolean value) {}

    @Override
    public final void n(List metadata) {}

    @Override
    public final void o(int value, boolean flag) {}

    @Override
    public final void p(int value, boolean flag) {}

    @Override
    public final void q(float volume) {}

    @Override
    public final void r(j1.H_2 error) {}

    @Override
    public final void s(int value) {}

    @Override
    public final void u(int playbackState) {
        if ((s1.q_2) this.playerState.getValue() != this.player) {
            return;
        }
        // Only playbackState 1 resets the view and hides the film; every other state is ignored.
        if (playbackState == 1) {
            VideoTextureView value = (VideoTextureView) this.filmState.getValue();
            if (value != null) {
                value.reset();
            }
            this.filmPlaying.element = false;
            this.controller.setControlsVisible(false);
            this.filmShowing.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void v(j1.K_2 value) {}

    @Override
    public final void w(j1.z_2 mediaItem, int reason) {
        PlaybackHolder holder = this.controller;
        // Unlike the other callbacks, this one matches controller.player instead of playerState.
        if (holder.player != this.player) {
            return;
        }
        VideoTextureView value = (VideoTextureView) this.filmState.getValue();
        if (value != null) {
            value.reset();
        }
        // A linear search that stops at the first catalogue entry whose id equals the item's id.
        // If none match, entry ends as null and mediaItemState is cleared. A null mediaItem gives
        // the same result, since String.equals(null) is false.
        Iterator iterator = AerialCatalog.selectionInstance.getAerials(this.context).iterator();
        Object entry;
        do {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator.next();
        } while (!((CatalogueEntry) entry).id.equals(mediaItem != null ? mediaItem.a : null));
        holder.mediaItemState.setValue((CatalogueEntry) entry);
        // Reason 3 is not logged, but the view reset and catalogue lookup above happen for every
        // reason.
        if (reason != 3) {
            DiagLog.log("wallpaper film now " + (mediaItem != null ? mediaItem.a : null) + " (reason " + reason + ")");
        }
    }

    @Override
    public final void x(j1.X_2 value) {}

    @Override
    public final void y() {}

    @Override
    public final void z(l1.d_2 cueGroup) {}
}
