/*
 * Builds a one-line playback-quality status for one scope and publishes it to a shared static
 * field and the diagnostic log. startAwaitingFrame stores the selected and target qualities with a
 * reason, clears the last snapshot and publishes awaiting_frame. updateSelection then reads the
 * player's video size, current media id and format codec, works out which quality is really
 * playing, and republishes only when the result changes. Only the scope "wallpaper" writes
 * wallpaperStatus; any other scope writes otherStatus.
 */
package app.wallpaper2;

import java.util.Iterator;
import java.util.List;

import app.cec.DiagLog;
import kotlin.Pair;

public final class AerialQualityTracker {
    public static volatile String wallpaperStatus = "not_started";
    public static volatile String otherStatus = "not_started";
    public final String scope;
    public AerialQuality selectedQuality;
    public AerialQuality targetQuality;
    public String reason = "none";
    /**
     * Last published status paired with the player's x() value; null makes the next
     * updateSelection publish.
     */
    public Pair<String, Integer> lastSnapshot = null;

    public AerialQualityTracker(String scope) {
        this.scope = scope;
        this.selectedQuality = AerialQuality.Auto;
        this.targetQuality = AerialQuality.Hd;
    }

    public final void updateSelection(s1.q_2 player, List<AppInfo> list) {
        s1.E_2 exoPlayer = (s1.E_2) player;
        exoPlayer.h0();
        j1.c0_2 videoSize = exoPlayer.m0;
        int height = videoSize.b;
        int width = videoSize.a;
        // A zero or negative size means there is no frame to report yet, and the previous snapshot
        // is kept.
        if (width <= 0 || height <= 0) {
            return;
        }
        j1.z_2 currentMediaItem = ((M1.e_2) player).c();
        String mediaId = currentMediaItem != null ? currentMediaItem.a : null;
        if (mediaId == null) {
            return;
        }
        Iterator<AppInfo> it = list.iterator();
        AppInfo appInfo = null;
        while (it.hasNext()) {
            AppInfo candidate = it.next();
            if (candidate.id.equals(mediaId)) {
                appInfo = candidate;
                break;
            }
        }
        // If the catalogue entry's variant for the target equals its HD variant, HD is what really
        // plays; e.g. a target with ordinal 2 whose uhdVariant equals hdVariant reports Hd.
        AerialQuality actualQuality = this.targetQuality;
        if (appInfo != null) {
            String hdVariant = appInfo.hdVariant;
            int ordinal = actualQuality.ordinal();
            String requestedVariant = ordinal == 2 ? appInfo.uhdVariant : ordinal == 3 ? appInfo.dolbyVisionVariant : hdVariant;
            if (requestedVariant.equals(hdVariant)) {
                actualQuality = AerialQuality.Hd;
            }
        }
        exoPlayer.h0();
        j1.q_2 format = exoPlayer.V;
        String codec;
        if (format == null || (codec = format.n) == null) {
            codec = "unknown";
        }
        AerialQuality requestedQuality = this.targetQuality;
        String actualStatus = actualQuality.key + " " + width + "x" + height + " " + codec
                + (actualQuality != requestedQuality ? " (catalogue_missing_" + requestedQuality.key + ")" : "");
        Integer playerValue = exoPlayer.x();
        Pair<String, Integer> newSnapshot = new Pair<>(actualStatus, playerValue);
        // Pair equality compares both parts, so an unchanged status and x() value is not logged
        // again.
        if (newSnapshot.equals(this.lastSnapshot)) {
            return;
        }
        this.lastSnapshot = newSnapshot;
        publishStatus(actualStatus);
    }

    public final void startAwaitingFrame(AerialQuality choice, AerialQuality quality, String reason) {
        this.selectedQuality = choice;
        this.targetQuality = quality;
        // Null becomes "none", so the status never reads "reason=null".
        if (reason == null) {
            reason = "none";
        }
        this.reason = reason;
        this.lastSnapshot = null;
        publishStatus("awaiting_frame");
    }

    public final void publishStatus(String actual) {
        String status = "selected=" + this.selectedQuality.key + " target=" + this.targetQuality.key + " actual=" + actual + " reason=" + this.reason;
        if (this.scope.equals("wallpaper")) {
            wallpaperStatus = status;
        } else {
            otherStatus = status;
        }
        DiagLog diagLog = DiagLog.INSTANCE;
        DiagLog.log("aerial " + this.scope + ": " + status);
    }
}
