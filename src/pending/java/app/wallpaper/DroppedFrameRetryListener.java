/*
 * Watches a player's frame counters. When playback under the Auto quality setting keeps dropping
 * frames, it asks for a retry at Hd by writing shared state. Only f does any work; the other
 * callbacks are empty. Events are ignored once playerState holds a different player or retryState
 * is non-null, so the fallback fires at most once while that state stays set. Before setting
 * retryState, it logs, marks the current item unstable, records the reason and updates the status
 * report.
 */
package app.wallpaper;

import android.content.Context;
import android.os.SystemClock;

import aerial.sources.DiagLog;
import app.family.AppSettings;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.DecoderCapabilities;
import app.wallpaper2.PlaybackStatusTracker;

public final class DroppedFrameRetryListener implements t1.b_2 {
    public final s1.D_2 player;
    public final AerialQuality quality;
    /**
     * An elapsed-realtime timestamp in milliseconds; the 5-second minimum is measured from it.
     */
    public final long startTime;
    public final Context context;
    public final AerialQuality requestedQuality;
    public final PlaybackStatusTracker report;
    public final C.g0_2 playerState;
    public final C.g0_2 retryState;
    public final C.g0_2 reasonState;

    public DroppedFrameRetryListener(s1.D_2 player, AerialQuality quality, long startTime, Context context, AerialQuality requestedQuality, PlaybackStatusTracker report, C.g0_2 playerState, C.g0_2 retryState, C.g0_2 reasonState) {
        this.player = player;
        this.quality = quality;
        this.startTime = startTime;
        this.context = context;
        this.requestedQuality = requestedQuality;
        this.report = report;
        this.playerState = playerState;
        this.retryState = retryState;
        this.reasonState = reasonState;
    }

    @Override
    public final void a(j1.d0_2 event) {
    }

    @Override
    public final void b(j1.H_2 event) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void d(z1.w_2 event) {
    }

    @Override
    public final void e(s1.f_2 counters) {
    }

    @Override
    public final void f(t1.a_2 eventTime) {
        // Events from a player that has been replaced, or that arrive after a retry was already
        // requested, return here without reading counters.
        if (((s1.q_2) this.playerState.getValue()) != this.player || ((AerialQuality) this.retryState.getValue()) != null || !this.player.f()) {
            return;
        }
        this.player.i0();
        s1.f_2 counters = this.player.e0;
        if (counters == null) {
            return;
        }
        AppSettings settings = AppSettings.INSTANCE;
        boolean auto = AppSettings.getQuality() == AerialQuality.Auto;
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        int dropped = counters.g;
        int rendered = counters.e;
        // Retry at 1080p only after at least 5 s of playback with a fifth or more of the frames dropped.
        if (!auto || this.quality == AerialQuality.Hd || elapsed < 5000L || dropped < 40 || rendered + dropped < 120 || 5 * (long) dropped < rendered + (long) dropped) {
            return;
        }
        DiagLog companion = DiagLog.instance;
        AerialQuality aerialQuality = this.quality;
        DiagLog.log("wallpaper: sustained frame drops at " + aerialQuality.label + "; retrying 1080p at normal speed");
        AerialWallpaperState aerialWallpaperState = AerialWallpaperState.INSTANCE;
        j1.z_2 mediaItem = this.player.c();
        // An item without an id is marked with an empty string rather than skipped.
        String mediaId = mediaItem != null ? mediaItem.a : null;
        if (mediaId == null) {
            mediaId = "";
        }
        AerialWallpaperState.markUnstable(this.player.y(), mediaId);
        this.reasonState.setValue("sustained_dropped_frames");
        // The reason is read back from the state, so each later step uses whatever the state
        // holds.
        String reason = (String) this.reasonState.getValue();
        q3.j_2.b(reason);
        DecoderCapabilities.INSTANCE.recordFallback(this.context, this.requestedQuality, this.quality, reason);
        PlaybackStatusTracker playbackStatusTracker = this.report;
        String reasonValue = (String) this.reasonState.getValue();
        q3.j_2.b(reasonValue);
        playbackStatusTracker.reason = reasonValue;
        this.report.setStatus("retrying");
        // Written last, after the report and records are done. Once it is non-null, the first
        // guard returns on every later call.
        this.retryState.setValue(AerialQuality.Hd);
    }

    @Override
    public final void g(int i, long j2, t1.a_2 eventTime) {
    }

    @Override
    public final void h(j1.O_2 format, p1.l_2 evaluation) {
    }

    @Override
    public final void i(t1.a_2 eventTime, z1.w_2 event) {
    }
}
