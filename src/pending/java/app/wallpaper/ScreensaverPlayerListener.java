/*
 * Keeps screensaver video playback in step with a shared visibility flag, a set of item ids that
 * have shown a frame, an aspect ratio and a counter. The flag turns on at a first rendered frame,
 * or when ready state 3 finds a loaded item whose id is already in the set. It turns off on ready
 * state 2 or on an item transition of any kind other than 0 or 1. Errors are logged and handed to
 * WallpaperScreenKt.advanceOrFinish, and callbacks with empty bodies ignore their events.
 */
package app.wallpaper;

import app.cec.DiagLog;
import app.media.util.MediaSource;
import collections.CollectionOps;
import functions.Lambda0;
import lang.ParameterChecks;
import media.AudioSettings;
import media.DeviceDetails;
import media.MediaDetails;
import media.MediaEntry;
import media.MediaTimeline;
import media.PlaybackError;
import media.PlaybackPosition;
import media.PlayerListener;
import media.PlaylistDetails;
import media.SpeedSettings;
import media.TrackSelections;
import media.VideoDimensions;
import metadata.VideoMetadata;
import playback.PlayerSession;
import playback.VideoPlayer;
import app.aerial.media.AspectRatioSetter;
import app.aerial.media.IntCounter;
import runtime.ObservableState;
import snapshot.ContextPrefs;

import java.util.HashSet;
import java.util.List;

public final class ScreensaverPlayerListener implements PlayerListener {
    /**
     * Written only through WallpaperScreenKt.setFlag, and passed to advanceOrFinish on error.
     */
    public final ObservableState visibleState;
    /**
     * Supplied by the caller, so ids added here are seen by anyone holding the same set. Ids are
     * added when an item renders its first frame and checked when the player becomes ready.
     */
    public final HashSet playedIds;
    public final AspectRatioSetter aspectRatio;
    /**
     * Incremented by one on every media item transition and passed to advanceOrFinish on error.
     */
    public final IntCounter counter;
    public final VideoPlayer player;
    public final Lambda0 next;

    public ScreensaverPlayerListener(VideoPlayer player, HashSet hashSet, ObservableState mutableState, AspectRatioSetter aspectRatioSetter, IntCounter intCounter, Lambda0 function0) {
        this.player = player;
        this.playedIds = hashSet;
        this.visibleState = mutableState;
        this.aspectRatio = aspectRatioSetter;
        this.counter = intCounter;
        this.next = function0;
    }

    @Override
    public final void onAudioAttributesChanged(AudioSettings audioAttributes) {
    }

    @Override
    public final void onAvailableCommandsChanged() {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onCues(List part1) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceDetails deviceInfo) {
    }

    @Override
    public final void onDiscontinuity(int first, int second) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaDetails mediaDetails) {
    }

    @Override
    public final void onMetadataChanged(VideoMetadata videoMetadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int part1, boolean part2) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int part1, boolean part2) {
    }

    @Override
    public final void onPlaybackParametersChanged(SpeedSettings playbackParameters) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError playbackError) {
    }

    @Override
    public final void onPlaylistMetadataChanged(PlaylistDetails playlistMetadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int first, PlaybackPosition previousPosition, PlaybackPosition currentPosition) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onSeekBackIncrementChanged(int i) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onShuffleModeChanged(boolean z) {
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline) {
    }

    @Override
    public final void onTracksChanged(PlayerSession playerSession, TrackSelections trackSelections) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        ParameterChecks.checkNotNull(error, "error");
        DiagLog.INSTANCE.log("local screensaver failed: ".concat(error.description()));
        VideoPlayer player = this.player;
        ObservableState mutableState = this.visibleState;
        Lambda0 next = this.next;
        IntCounter counter = this.counter;
        // advanceOrFinish receives the player, the next callback, the flag and the counter to
        // decide what follows the failed item.
        WallpaperScreenKt.advanceOrFinish(player, next, mutableState, counter);
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        ParameterChecks.checkNotNull(videoSize, "videoSize");
        // Sizes with a zero or negative side leave the ratio unchanged and avoid dividing by zero.
        // For example, 1920 by 1080 with pixelRatio 1 sets about 1.78.
        if (videoSize.width > 0 && videoSize.height > 0) {
            this.aspectRatio.set((videoSize.width * videoSize.pixelRatio) / videoSize.height);
        }
    }

    @Override
    public final void onMediaItemTransition(MediaEntry mediaItem, int i) {
        // Transition kinds 0 and 1 leave the flag as it is; any other kind hides it. The counter
        // advances in every case.
        if (i != 1 && i != 0) {
            WallpaperScreenKt.setFlag(this.visibleState, false);
        }
        ContextPrefs.increment(this.counter, 1);
    }

    @Override
    public final void onReadyStateChanged(int i) {
        ObservableState mutableState = this.visibleState;
        // Ready states other than 2 and 3 leave the flag unchanged.
        if (i == 2) {
            WallpaperScreenKt.setFlag(mutableState, false);
        } else if (i == 3) {
            VideoPlayer player = this.player;
            if (((MediaSource) player).isLoaded()) {
                MediaEntry mediaItemCurrentItem = ((MediaSource) player).currentItem();
                // This listener adds ids only in onRenderedFirstFrame, so state 3 shows the flag
                // again only for items that have already rendered once and are loaded.
                if (CollectionOps.contains(this.playedIds, mediaItemCurrentItem != null ? mediaItemCurrentItem.id : null)) {
                    WallpaperScreenKt.setFlag(mutableState, true);
                }
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        // The flag is set before the id is recorded. A current item with no id is shown but not
        // added to the set.
        WallpaperScreenKt.setFlag(this.visibleState, true);
        HashSet hashSet = this.playedIds;
        VideoPlayer player = this.player;
        MediaEntry mediaItemCurrentItem = ((MediaSource) player).currentItem();
        String str = mediaItemCurrentItem != null ? mediaItemCurrentItem.id : null;
        if (str != null) {
            hashSet.add(str);
        }
        DiagLog diagLog = DiagLog.INSTANCE;
        // The current item is read again for the log line, which prints null when there is none.
        MediaEntry mediaItemCurrentItem2 = ((MediaSource) player).currentItem();
        diagLog.log("local screensaver first frame: " + (mediaItemCurrentItem2 != null ? mediaItemCurrentItem2.id : null));
    }
}
