/*
 * Receives Media3 player callbacks for aerial film playback and writes the outcomes into Compose
 * state holders shared with the caller. onPlayerError tries recoveries in a fixed order: first a
 * single delayed retry at the same quality before anything has played, then a lower-quality retry,
 * then skipping to the next film while counting the failure. onRenderedFirstFrame marks playback
 * as working and resets the failure count. It also measures, once per system dream start, how long
 * the screen stayed black. Item transitions and buffering state are copied into shared state, and
 * most other callbacks do nothing.
 */
package app.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import aerial.sources.DiagLog;
import device.SystemDream;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.PlaybackStatusTracker;
import prefs.DreamFallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public final class AerialPlaybackListener implements Player.Listener {
    public final PlaybackStatusTracker statusTracker;
    public final ExoPlayer player;
    public final List films;
    public final long startedAt;
    public final MutableState firstFrameShown;
    public final Context context;
    public final MutableState hasPlayed;
    public final MutableIntState failureCount;
    public final MutableIntState currentIndex;
    public final MutableIntState playerChanges;
    public final MutableState buffering;
    public final Handler handler;
    public final MutableState retried;
    public final MutableState qualityState;
    public final long retryStamp;
    public final AerialQuality quality;
    public final MutableState fatalError;

    /**
     * Every state holder is stored by reference, so values written here land in the same objects
     * the caller reads. The films list, quality and retryStamp are only handed on to the tracker
     * and the retry and skip helpers.
     */
    public AerialPlaybackListener(PlaybackStatusTracker statusTracker, ExoPlayer player, List films, long startedAt, MutableState firstFrameShown, Context context, MutableState hasPlayed, MutableIntState failureCount, MutableIntState currentIndex, MutableIntState playerChanges, MutableState buffering, Handler handler, MutableState retried, MutableState qualityState, long retryStamp, AerialQuality quality, MutableState fatalError) {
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
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean value) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        int errorCode = error.errorCode;
        String errorName = error.getErrorCodeName();
        // The failing film's URI is logged only when the current item carries a local
        // configuration; otherwise the log shows null.
        MediaItem item = this.player.getCurrentMediaItem();
        MediaItem.LocalConfiguration config;
        Uri uri;
        if (item != null && (config = item.localConfiguration) != null) {
            uri = config.uri;
        } else {
            uri = null;
        }
        DiagLog.log("aerial film failed (" + errorName + "): " + uri);
        // Clearing this makes the next rendered frame count as a first frame again, so it is
        // logged and may be measured.
        this.firstFrameShown.setValue(Boolean.FALSE);
        if (!(Boolean) this.hasPlayed.getValue()) {
            // Error codes 4001 to 4005 get one delayed retry before anything has played.
            if (!(Boolean) this.retried.getValue() && 4001 <= errorCode && errorCode < 4006) {
                // Setting retried before posting means a second error inside the 1500 ms window
                // cannot schedule another retry; it falls through to the branches below.
                this.retried.setValue(Boolean.TRUE);
                DiagLog.log("trying " + ((AerialQuality) this.qualityState.getValue()).label + " again in 1500 ms");
                AsyncLayoutTask retry = new AsyncLayoutTask(this.player, this.retryStamp, this.statusTracker, this.quality, this.films, this.qualityState, this.fatalError);
                this.handler.postDelayed(retry, 1500L);
                this.playerChanges.setIntValue(this.playerChanges.getIntValue() + 1);
                return;
            }
        }

        // Media3 reserves codes 4001 to 4005 for decoder and decoding-format failures. Any such
        // failure at a quality other than Hd retries lower with the flag true. For example, a 4003
        // at Uhd lands here, not in the Uhd branch below.
        if ((AerialQuality) this.qualityState.getValue() != AerialQuality.Hd && 4001 <= errorCode && errorCode < 4006) {
            ScreensaverScreensKt.retryWithLowerQuality(this.player, this.films, this.context, this.quality, this.qualityState, this.fatalError, this.statusTracker, this.playerChanges, error.getErrorCodeName(), true);
            return;
        }

        // Only a non-decoder error at Uhd reaches this branch, because decoder errors at Uhd were
        // handled above. It also retries lower, but with the flag false.
        if ((AerialQuality) this.qualityState.getValue() == AerialQuality.Uhd) {
            ScreensaverScreensKt.retryWithLowerQuality(this.player, this.films, this.context, this.quality, this.qualityState, this.fatalError, this.statusTracker, this.playerChanges, error.getErrorCodeName(), false);
            return;
        }

        // Everything else counts as a failure and moves on to the next film, such as any error at
        // Hd or a non-decoder error at a quality other than Uhd.
        this.failureCount.setIntValue(this.failureCount.getIntValue() + 1);
        ScreensaverScreensKt.skipToNext(this.player, this.firstFrameShown, this.playerChanges);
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
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onEvents(Player playerImpl, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean value) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.statusTracker.reportFrame(this.player, this.films);
        if (!(Boolean) this.firstFrameShown.getValue()) {
            MediaItem item = this.player.getCurrentMediaItem();
            Long blackMs = null;
            DiagLog.log("first frame of " + (item != null ? item.mediaId : null) + " after " + (SystemClock.elapsedRealtime() - this.startedAt) + " ms");
            long dreamStartedAt = SystemDream.startedAt;
            long now = SystemClock.elapsedRealtime();
            // Only a start within the last 15 seconds is measured, and only once.
            if (dreamStartedAt >= 0L && now - dreamStartedAt <= 15000L) {
                // Resetting to -1 fails the >= 0 test next time, so later first frames are not
                // measured again for this start.
                SystemDream.startedAt = -1L;
                long resumedAt = SystemDream.focusLostAt;
                // Black time runs from focus loss when one was recorded, otherwise from the dream
                // start. A start at 10,000 ms and a frame at 12,500 ms with no focus loss gives
                // 2,500 ms.
                blackMs = now - (resumedAt >= 0L ? resumedAt : dreamStartedAt);
            }
            if (blackMs != null) {
                long ms = blackMs.longValue();
                // Up to 2,000 ms counts as a good start and clears any stored dream failures from
                // the private "system" preferences; anything longer switches screensavers. For
                // example, 1,500 ms clears the failures and 2,500 ms switches.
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

        // These run on every first frame, not just the measured one, so a single good frame resets
        // the failure count that onPlayerError's skip path increments.
        this.firstFrameShown.setValue(Boolean.TRUE);
        this.hasPlayed.setValue(Boolean.TRUE);
        this.failureCount.setIntValue(0);
    }

    @Override
    public final void onIsPlayingChanged(boolean value) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onVolumeChanged(float value) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Media3 state 2 is STATE_BUFFERING; any other state (idle, ready, ended) clears the flag.
        Boolean isBuffering = state == 2;
        this.buffering.setValue(isBuffering);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        // Reason 0 is a repeat of the same item, which keeps the film and leaves its first-frame
        // flag alone.
        if (reason == 0) {
            DiagLog.log((item != null ? item.mediaId : null) + " starts over (kept film)");
        }

        // The index is read from the player rather than from the item argument, and the counter
        // increments on every transition, repeats included.
        int index = this.player.getCurrentMediaItemIndex();
        this.currentIndex.setIntValue(index);
        this.playerChanges.setIntValue(this.playerChanges.getIntValue() + 1);
        // Only transitions other than repeat (0) and automatic advance (1) clear the flag, such as
        // seeks or playlist changes, so their next frame is treated as a first frame again.
        if (reason != 1 && reason != 0) {
            this.firstFrameShown.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline value, int reason) {
    }

    public final void y() {
    }

    @Override
    public final void onCues(CueGroup value) {
    }
}
