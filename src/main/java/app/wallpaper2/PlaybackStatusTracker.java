/*
 * Keeps one aerial player's quality status up to date. beginSelection records the chosen quality,
 * the target quality and a reason, then publishes "awaiting_frame". reportFrame later publishes
 * the size and format the player is actually showing. publishStatus writes the combined line into
 * one of two process-wide volatile strings, chosen by the target name, and logs it through
 * DiagLog.
 */
package app.wallpaper2;

import java.util.Iterator;
import java.util.List;

import aerial.sources.DiagLog;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackStatusTracker {
    public final String target;
    public AerialQuality selectedQuality = AerialQuality.Auto;
    public AerialQuality targetQuality = AerialQuality.Hd;
    public String reason = "none";
    /**
     * Last status text and media item index that reportFrame published. beginSelection sets it to
     * null, so the first frame after a new selection always publishes.
     */
    public Pair<String, Integer> lastReport;

    public PlaybackStatusTracker(String target) {
        this.target = target;
    }

    public final void beginSelection(AerialQuality choice, AerialQuality quality, String reason) {
        Intrinsics.checkNotNullParameter(choice, "choice");
        Intrinsics.checkNotNullParameter(quality, "quality");
        this.selectedQuality = choice;
        this.targetQuality = quality;
        this.reason = reason == null ? "none" : reason;
        this.lastReport = null;
        publishStatus("awaiting_frame");
    }

    public final void reportFrame(ExoPlayer player, List<CatalogueEntry> list) {
        Intrinsics.checkNotNullParameter(player, "player");
        ExoPlayer exoPlayerImpl = player;
        VideoSize videoSize = exoPlayerImpl.getVideoSize();
        Intrinsics.checkNotNullExpressionValue(videoSize, "getVideoSize(...)");
        int height = videoSize.height;
        int width = videoSize.width;
        // Nothing is published until the player reports a positive size and has a current item
        // with a media id.
        if (width > 0 && height > 0) {
            MediaItem currentMediaItem = player.getCurrentMediaItem();
            if (currentMediaItem != null) {
                String mediaId = currentMediaItem.mediaId;
                if (mediaId != null) {
                    Iterator<CatalogueEntry> it = list.iterator();
                    Object obj = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (((CatalogueEntry) next).id.equals(mediaId)) {
                            obj = next;
                            break;
                        }
                    }
                    CatalogueEntry entry = (CatalogueEntry) obj;
                    // When no catalogue entry has this id, the target quality is reported
                    // unchanged.
                    AerialQuality reportedQuality = this.targetQuality;
                    if (entry != null) {
                        String str = entry.standardUrl;
                        // Ordinal 2 selects highUrl and ordinal 3 selects highestUrl. Any other
                        // ordinal keeps standardUrl, which then always counts as Hd.
                        int ordinal = this.targetQuality.ordinal();
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                str = entry.highestUrl;
                            }
                        } else {
                            str = entry.highUrl;
                        }
                        // The catalogue has no distinct file for the requested quality
                        if (str.equals(entry.standardUrl)) {
                            reportedQuality = AerialQuality.Hd;
                        }
                    }
                    Format videoFormat = exoPlayerImpl.getVideoFormat();
                    String formatName;
                    if (videoFormat == null || (formatName = videoFormat.sampleMimeType) == null) {
                        formatName = "unknown";
                    }
                    // For a 1920x1080 frame with sample MIME video/avc, this gives the reported
                    // label, then "1920x1080 video/avc". The catalogue_missing suffix is added
                    // only when the entry forced the report down to Hd.
                    String status = reportedQuality.label + " " + width + "x" + height + " " + formatName + (reportedQuality == this.targetQuality ? "" : " (catalogue_missing_" + this.targetQuality.label + ")");
                    Integer sessionId = exoPlayerImpl.getCurrentMediaItemIndex();
                    Pair<String, Integer> pair = new Pair<>(status, sessionId);
                    // Pairing the text with the media item index lets the same text publish again
                    // when playback moves to another position in the playlist.
                    if (pair.equals(this.lastReport)) {
                        return;
                    }
                    lastReport = pair;
                    publishStatus(status);
                }
            }
        }
    }

    public final void publishStatus(String actual) {
        String currentReason = this.reason;
        String status = "selected=" + this.selectedQuality.label + " target=" + this.targetQuality.label + " actual=" + actual + " reason=" + currentReason;
        // Any target other than exactly "wallpaper" writes the screensaver slot.
        if (this.target.equals("wallpaper")) {
            wallpaperStatus = status;
        } else {
            screensaverStatus = status;
        }
        DiagLog.log("aerial " + this.target + ": " + status);
    }

    public static volatile String wallpaperStatus = "not_started";
    public static volatile String screensaverStatus = "not_started";
}
