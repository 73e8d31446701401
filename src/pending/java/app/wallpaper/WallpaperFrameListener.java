/*
 * Player listener that watches for sustained frame drops while an aerial wallpaper plays and,
 * under auto quality, switches the wallpaper to AerialQuality.Hd. Only g acts. It runs when
 * $wallpaper holds this player and $wallpaperReady is still null, and reads the player's counters.
 * When the thresholds hold, it logs, records the event with WallpaperStore and
 * CodecCapabilityProbe, updates $stats, and finally sets $wallpaperReady.
 */
package app.wallpaper;

import android.content.Context;
import android.os.SystemClock;

import androidx.compose.runtime.MutableState;
import app.cec.DiagLog;
import app.peltedex.AppSettings;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialQualityTracker;
import app.wallpaper2.CodecCapabilityProbe;
import app.wallpaper2.WallpaperStore;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperFrameListener implements t1.b_2 {
    public final Context $context;
    public final s1.E_2 $player;
    public final AerialQualityTracker $stats;
    public final MutableState $wallpaper;
    public final AerialQuality $wallpaperQuality;
    public final MutableState $wallpaperReady;
    public final MutableState $wallpaperReason;
    /**
     * Elapsed-realtime milliseconds at playback start; g subtracts this from
     * SystemClock.elapsedRealtime() to get the uptime.
     */
    public final long $playbackStartMs;
    public final AerialQuality $detected;

    public WallpaperFrameListener(s1.E_2 player, AerialQuality wallpaperQuality, long playbackStartMs, Context context,
            AerialQuality detected, AerialQualityTracker aerialQualityTracker,
            MutableState wallpaper, MutableState wallpaperReady, MutableState wallpaperReason) {
        this.$player = player;
        this.$wallpaperQuality = wallpaperQuality;
        this.$playbackStartMs = playbackStartMs;
        this.$context = context;
        this.$detected = detected;
        this.$stats = aerialQualityTracker;
        this.$wallpaper = wallpaper;
        this.$wallpaperReady = wallpaperReady;
        this.$wallpaperReason = wallpaperReason;
    }

    /**
     * a through f, h and i are left empty, so those events have no effect here.
     */
    @Override
    public final void a(j1.c0_2 value) {}

    @Override
    public final void b(j1.H_2 value) {}

    @Override
    public final void c(int value) {}

    @Override
    public final void d(j1.N_2 value, o0.P0_2 second) {}

    @Override
    public final void e(z1.w_2 value) {}

    @Override
    public final void f(s1.f_2 counters) {}

    @Override
    public final void g(t1.a_2 eventTime) {
        // Setting $wallpaperReady to Hd at the end makes this check fail on later calls, so the
        // fallback fires at most once while that state stays non-null.
        if (this.$wallpaper.getValue() == this.$player
                && this.$wallpaperReady.getValue() == null
                && this.$player.f()) {
            this.$player.h0();
            s1.f_2 videoCounters = this.$player.e0;
            // With no counters yet, no decision is made on this event.
            if (videoCounters == null) {
                return;
            }
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean autoQuality = AppSettings.getAerialQuality() == AerialQuality.Auto;
            long uptimeMs = SystemClock.elapsedRealtime() - this.$playbackStartMs;
            int droppedFrames = videoCounters.g;
            // Example for the test below: after 5 s, 160 rendered and 40 dropped give 200 in
            // total, and 5*40 = 200, so it fires; 161 rendered makes the total 201 and it does
            // not. The 5L keeps the product in long arithmetic, and a wallpaper already at Hd
            // never falls back.
            int renderedFrames = videoCounters.e;
            // fall back to 1080p once at least a fifth of the frames have been dropped
            if (autoQuality
                    && this.$wallpaperQuality != AerialQuality.Hd
                    && uptimeMs >= 5000
                    && droppedFrames >= 40
                    && renderedFrames + droppedFrames >= 120
                    && 5L * droppedFrames >= renderedFrames + (long) droppedFrames) {
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("wallpaper: sustained frame drops at " + this.$wallpaperQuality.label + "; retrying 1080p at normal speed");

                WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                j1.z_2 mediaItem = this.$player.c();
                String mediaId = mediaItem != null ? mediaItem.a : null;
                // A missing media item or id is recorded as the empty string.
                String wid = mediaId == null ? "" : mediaId;
                WallpaperStore.recordLiveLeft(this.$player.y(), wid);

                // The reason is written to the state first, then read back from it for both
                // consumers. checkNotNull would throw if that read returned null.
                this.$wallpaperReason.setValue("sustained_dropped_frames");
                String reason = (String) this.$wallpaperReason.getValue();
                Intrinsics.checkNotNull(reason);
                CodecCapabilityProbe.INSTANCE.recordFallback(this.$context,
                        this.$detected, this.$wallpaperQuality, reason);
                String reason2 = (String) this.$wallpaperReason.getValue();
                Intrinsics.checkNotNull(reason2);
                this.$stats.reason = reason2;
                this.$stats.publishStatus("retrying");
                // Written last; a non-null value here is exactly what the guard at the top of g
                // tests.
                this.$wallpaperReady.setValue(AerialQuality.Hd);
            }
        }
    }

    @Override
    public final void h(int value, long time, t1.a_2 eventTime) {}

    @Override
    public final void i(t1.a_2 eventTime, z1.w_2 value) {}
}
