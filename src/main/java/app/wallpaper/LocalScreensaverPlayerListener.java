/*
 * Media3 player listener for the local screensaver that copies playback events into Compose state.
 * It sets an aspect ratio from the video size and records which media ids have rendered a frame.
 * It sets the loading flag on buffering, on ready and on the first frame, and it counts media item
 * transitions in retryCount. Errors are logged and passed to WallpaperUtils.advanceStep. A
 * transition also drops FilmWallpaper.pendingVideo when that no longer matches the new item, but
 * only when sessionId is set. Most callbacks are empty overrides.
 */
package app.wallpaper;

import aerial.sources.DiagLog;
import java.util.HashSet;
import java.util.List;

public final class LocalScreensaverPlayerListener implements androidx.media3.common.Player.Listener {
    public final androidx.compose.runtime.MutableFloatState aspectRatio;
    public final androidx.compose.runtime.MutableState firstFrame;
    public final androidx.compose.runtime.MutableState loading;
    public final kotlin.jvm.functions.Function0 onFailure;
    public final androidx.media3.exoplayer.ExoPlayer player;
    /**
     * Incremented on every media item transition, whatever the reason, and passed to advanceStep
     * on errors.
     */
    public final androidx.compose.runtime.MutableIntState retryCount;
    /**
     * When null, transitions never touch FilmWallpaper.pendingVideo.
     */
    public final String sessionId;
    /**
     * Media ids that have shown a first frame. The set comes from the caller, so its entries can
     * outlive this listener. onPlaybackStateChanged restores the flag only for ids in here.
     */
    public final HashSet seenUris;

    public LocalScreensaverPlayerListener(androidx.media3.exoplayer.ExoPlayer playbackController, HashSet hashSet, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, androidx.compose.runtime.MutableFloatState floatState, String str, androidx.compose.runtime.MutableIntState intState, kotlin.jvm.functions.Function0 action) {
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
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onMediaMetadataChanged(androidx.media3.common.MediaMetadata parameters) {
    }

    @Override
    public final void onDeviceInfoChanged(androidx.media3.common.DeviceInfo commands) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public final void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        int width = videoSize.width;
        // A zero or negative dimension would give a zero, infinite or negative ratio, so such
        // sizes keep the previous ratio.
        if (width <= 0 || videoSize.height <= 0) {
            return;
        }
        // The ratio accounts for non-square pixels. For example, 1440x1080 with a pixel ratio of
        // 1.333 gives about 1920/1080, or 1.78, the same as square-pixel 1920x1080.
        this.aspectRatio.setFloatValue(width * videoSize.pixelWidthHeightRatio / videoSize.height);
    }

    @Override
    public final void onPlayerError(androidx.media3.common.PlaybackException error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        DiagLog diagLog = DiagLog.INSTANCE;
        DiagLog.log("local screensaver failed: ".concat(error.getErrorCodeName()));
        // Logging comes first, so the error code name is recorded before advanceStep runs.
        WallpaperUtils.advanceStep(this.player, this.onFailure, this.loading, this.retryCount);
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    public final void d() {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onPositionDiscontinuity(androidx.media3.common.Player.PositionInfo oldPosition, androidx.media3.common.Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onTracksChanged(androidx.media3.common.Tracks metadata) {
    }

    @Override
    public final void onPlaybackParametersChanged(androidx.media3.common.PlaybackParameters metadata) {
    }

    @Override
    public final void onEvents(androidx.media3.common.Player source, androidx.media3.common.Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Both flags are set before the id is recorded. A null item or a null id is skipped, so
        // this method never adds null to seenUris.
        VideoWallpaperKt.setFlag(this.loading, true);
        this.firstFrame.setValue(Boolean.TRUE);
        androidx.media3.exoplayer.ExoPlayer basePlayer = this.player;
        androidx.media3.common.MediaItem item = basePlayer.getCurrentMediaItem();
        if (item != null) {
            String str = item.mediaId;
            if (str != null) {
                this.seenUris.add(str);
            }
        }
        DiagLog diagLog = DiagLog.INSTANCE;
        // The current item is read again for the log line, which prints null when there is no
        // item.
        androidx.media3.common.MediaItem item2 = basePlayer.getCurrentMediaItem();
        DiagLog.log("local screensaver first frame: " + (item2 != null ? item2.mediaId : null));
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean z) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int value) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlayerErrorChanged(androidx.media3.common.PlaybackException error) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        androidx.compose.runtime.MutableState mutableState2 = this.loading;
        // State 2 is Player.STATE_BUFFERING, so the flag is cleared whenever the player stalls.
        if (playbackState == 2) {
            VideoWallpaperKt.setFlag(mutableState2, false);
            return;
        }
        // Only STATE_READY (3) goes on from here; the idle and ended states leave the flag
        // unchanged.
        if (playbackState != 3) {
            return;
        }
        androidx.media3.exoplayer.ExoPlayer playbackController = this.player;
        // The flag is set again only while the player is playing an item whose id already rendered
        // a frame. A new item still waits for onRenderedFirstFrame.
        if (playbackController.isPlaying()) {
            androidx.media3.common.MediaItem item = playbackController.getCurrentMediaItem();
            if (this.seenUris.contains(item != null ? item.mediaId : null)) {
                VideoWallpaperKt.setFlag(mutableState2, true);
            }
        }
    }

    @Override
    public final void onAvailableCommandsChanged(androidx.media3.common.Player.Commands parameters) {
    }

    @Override
    public final void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
        // Reasons 0 (repeat) and 1 (automatic advance) keep the flag, while seeks (2) and playlist
        // changes (3) clear it. For example, a seek to another item clears it until a first frame,
        // or a ready state with a seen id, sets it again.
        if (reason != 1 && reason != 0) {
            VideoWallpaperKt.setFlag(this.loading, false);
        }
        String str = this.sessionId;
        if (str != null) {
            PreparedWallpaper preparedWallpaper = FilmWallpaper.pendingVideo;
            // The pending video is kept only when its filmPath equals the new item's mediaId. Two
            // nulls count as equal, so a null item with no pending video changes nothing.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(preparedWallpaper != null ? preparedWallpaper.filmPath : null, mediaItem != null ? mediaItem.mediaId : null)) {
                FilmWallpaper.pendingVideo = null;
            }
        }
        // This runs for every transition, including repeats, so looping a single item still raises
        // the count each time.
        int currentValue = this.retryCount.getIntValue();
        this.retryCount.setIntValue(currentValue + 1);
    }

    @Override
    public final void onTimelineChanged(androidx.media3.common.Timeline metadata, int reason) {
    }

    public final void y() {
    }

    @Override
    public final void onCues(androidx.media3.common.text.CueGroup cues) {
    }
}
