/*
 * Runs one pass of the wallpaper film's life each time run() is called: a stop request resets it,
 * a pause request hands the screen to a still picture, and a play request builds or resumes an
 * ExoPlayer and waits for its first frame. Every piece of state lives in the Compose MutableState
 * and MutableIntState holders passed in, which the caller and the player listeners share. run()
 * reads and writes those holders and keeps no state of its own. The checks run in a fixed order:
 * stop, then dropping a stale player, then pause, then play. On the pause path with film mode on,
 * keepFilmPicture turns the current frame into the wallpaper picture before the film fades out.
 */
package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import aerial.sources.DiagLog
import app.aerial.AerialStore
import app.aerial.Catalogue
import app.aerial.FilmDiagnostics
import app.aerial.MediaItems
import app.aerial.QualityPolicy
import app.aerial.VideoQuality
import app.display.DisplayCaps
import app.motion.Motion
import app.wallpaper.view.FilmView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Starts, stops or pauses the film played as the wallpaper.
 *
 * When the film is paused, its current frame is kept as the wallpaper picture and the film
 * fades out over it.
 */
internal class FilmWallpaperCoroutine(
    private val stop: Boolean,
    private val filmAlpha: Animatable<Float, AnimationVector1D>,
    private val context: Context,
    private val session: FilmSession,
    private val play: Boolean,
    private val diagnostics: FilmDiagnostics,
    private val keepPaused: Boolean,
    private val frameSource: FrameSource,
    private val stopJob: MutableState<Job?>,
    private val filmFinished: MutableState<Boolean>,
    private val filmVisible: MutableState<Boolean>,
    private val filmStatus: MutableState<Boolean>,
    private val filmPlayer: MutableState<ExoPlayer?>,
    private val filmSource: MutableState<String?>,
    private val filmView: MutableState<FilmView?>,
    private val filmState: MutableState<Boolean>,
    private val chosenQuality: MutableState<VideoQuality?>,
    private val qualityOverride: MutableState<VideoQuality?>,
    private val pictureReady: MutableState<Boolean>,
    private val pictureShown: MutableState<Boolean>,
    private val filmStartedAt: MutableState<Long>,
    private val qualityReason: MutableState<String?>,
    private val filmBuffering: MutableState<Boolean>,
    private val retryCount: MutableIntState,
    private val scope: CoroutineScope,
    private val filmMode: MutableState<Boolean>,
    private val retryAllowed: MutableState<Boolean>,
    private val restartTick: MutableIntState,
    private val pictureLocked: MutableState<Boolean>,
    private val cachedFrame: MutableState<CachedFrame?>,
    private val viewReady: MutableState<Boolean>,
    private val waitBeforeCopy: MutableState<Boolean>,
    private val quietSignal: MutableState<Boolean>,
    private val quietCheck: MutableState<() -> Unit>,
) {

    suspend fun run() {
        // Stop wins over every other flag, and alpha is snapped rather than animated so the film
        // layer disappears at once.
        if (stop) {
            resetFilm(stopJob, filmFinished, filmVisible, filmStatus, filmPlayer, filmSource, filmView, filmState, frameSource, session)
            filmAlpha.snapTo(0f)
            return
        }
        // a running film whose source or quality no longer matches the choice is dropped first
        if (filmPlayer.value != null) {
            // Both source and quality must still match. For example, a film built at Uhd no longer
            // matches once qualityOverride becomes Hd, so it is reset.
            val sameFilm = filmSource.value == AerialStore.selectedSource &&
                chosenQuality.value == (qualityOverride.value ?: QualityPolicy.defaultQuality(context))
            if (!sameFilm) {
                resetFilm(stopJob, filmFinished, filmVisible, filmStatus, filmPlayer, filmSource, filmView, filmState, frameSource, session)
                filmAlpha.snapTo(0f)
            }
        }

        // Cleared before either branch, so neither the pause path nor the play path inherits an
        // active session from the last pass.
        session.active = false
        if (!play) {
            // Pausing with no player has nothing to act on.
            val player = filmPlayer.value ?: return
            // Outside film mode, a film is kept as a frame only while it is visible and neither
            // pictureLocked nor WallpaperState.interrupted is set. Otherwise it is reset.
            if (!filmMode.value) {
                if (filmAlpha.value > 0f && !pictureLocked.value && !WallpaperState.interrupted) {
                    handOverToPicture(context, filmAlpha, scope, filmView, filmPlayer, filmMode, pictureShown, filmStatus, stopJob, player)
                }
                if (!pictureLocked.value && !WallpaperState.interrupted) {
                    keepFilmFrame(frameSource, session, filmPlayer, filmFinished, filmVisible, cachedFrame, filmStatus, filmView, filmState)
                    return
                }
                resetFilm(stopJob, filmFinished, filmVisible, filmStatus, filmPlayer, filmSource, filmView, filmState, frameSource, session)
                return
            }
            player.pause()
            // keepPaused leaves the player paused with no hand-over and no delayed reset.
            if (keepPaused) return
            if (filmAlpha.value > 0f) {
                // A false result means keepFilmPicture already reset the film, so returning here
                // avoids a second reset.
                if (!keepFilmPicture(player)) return
                session.active = false
            }
            // The reset waits 120 s, and filmPlayer keeps the paused player for that whole time.
            delay(120_000L)
            resetFilm(stopJob, filmFinished, filmVisible, filmStatus, filmPlayer, filmSource, filmView, filmState, frameSource, session)
            return
        }

        // Any pending stop job is cancelled before playing.
        stopJob.value?.cancel()
        stopJob.value = null
        if (filmPlayer.value == null) {
            prepareFilmStart(filmAlpha, pictureReady, pictureShown)
        }
        val current = filmPlayer.value
        if (current == null || current.playbackState == Player.STATE_IDLE) {
            // The flag is cleared before the wait, so each input close costs at most one 2500 ms
            // delay.
            if (WallpaperState.inputJustLeft) {
                WallpaperState.inputJustLeft = false
                DiagLog.log("wallpaper film waits 2500 ms for the input just left to close")
                delay(2500L)
            }
        }

        if (!session.started) {
            // The start time is only stamped for a session that has not started yet.
            filmStartedAt.value = SystemClock.elapsedRealtime()
        }
        var player = filmPlayer.value
        if (player == null) {
            filmSource.value = AerialStore.selectedSource
            // Quality comes from the same expression the sameFilm check uses, so a later pass
            // finds the player still matching.
            val quality = qualityOverride.value ?: QualityPolicy.defaultQuality(context)
            chosenQuality.value = quality
            val format = DisplayCaps.bestFormat()
            // A Dolby Vision display asked for Uhd gets the fixed reason "wallpaper_sdr_only". An
            // existing qualityReason still takes precedence in begin().
            val reason = if (format == VideoQuality.DolbyVision && quality == VideoQuality.Uhd) {
                "wallpaper_sdr_only"
            } else {
                QualityPolicy.describeChoice(context, format, quality, true)
            }
            diagnostics.begin(format, quality, qualityReason.value ?: reason)
            // The live resume point is preferred over the saved one. first is a media id and
            // second is a position in ms.
            val resumePoint = AerialStore.resumePoint() ?: AerialStore.savedResumePoint()
            filmBuffering.value = false
            val entries = Catalogue.entries(context, AerialStore.selectedSource, resumePoint?.first)
            // first() throws on an empty list, so the catalogue must return at least one entry.
            val first = entries.first()
            // the saved position only applies when the list still starts with the saved film
            val resumeEntry = if (first.id != resumePoint?.first) null else first
            // These mutable holders let the player listener count frames and mark the first frame
            // across callbacks.
            val frameCount = Ref.IntRef()
            val firstFrameSeen = Ref.BooleanRef()
            val createdAt = SystemClock.elapsedRealtime()
            val newPlayer = MediaItems.createPlayer(context, quality, 20)
            // With CLOSEST_SYNC, seeks land on the nearest sync frame instead of an exact
            // position.
            newPlayer.setSeekParameters(SeekParameters.CLOSEST_SYNC)
            session.player = newPlayer
            newPlayer.addAnalyticsListener(
                FilmAnalyticsListener(newPlayer, quality, createdAt, context, format, diagnostics, filmPlayer, qualityOverride, qualityReason)
            )
            newPlayer.volume = 0f
            newPlayer.addListener(
                FilmPlayerListener(
                    newPlayer, filmPlayer, filmView, diagnostics, entries, frameCount, session, firstFrameSeen,
                    retryCount, filmState, filmStartedAt, filmStatus, context, quality, format, scope, filmMode,
                    qualityReason, qualityOverride, filmVisible, filmSource
                )
            )
            newPlayer.setMediaItems(
                entries.map { MediaItems.toMediaItem(it, quality) },
                0,
                if (resumeEntry != null && resumePoint != null) resumePoint.second else 0L
            )
            // The view is attached before prepare(), so rendering has a target from the start.
            filmView.value?.attach(newPlayer)
            newPlayer.prepare()
            session.player = newPlayer
            session.entry.value = entries.first()
            // filmPlayer is published only after the player is fully wired, so readers of the
            // state never see a half-built player.
            filmPlayer.value = newPlayer
            player = newPlayer
        }

        filmFinished.value = false
        DiagLog.log(
            "wallpaper film starts (state ${player.playbackState}, ${player.currentMediaItem?.mediaId}" +
                " at ${player.currentPosition} ms)"
        )
        attachPlayerLog(player, "wallpaper film")
        if (player.playbackState == Player.STATE_IDLE) {
            // A reused player left idle must be prepared again before playWhenReady has any
            // effect.
            player.prepare()
        }
        player.playWhenReady = true
        // withTimeoutOrNull returns null if no first frame arrives within 8000 ms.
        val firstFrame = withTimeoutOrNull(8000L) { session.awaitFirstFrame() }
        if (firstFrame != null) {
            DiagLog.log("wallpaper film first frame ready")
            // The film is shown at full opacity at once, with no fade.
            filmAlpha.snapTo(1f)
            return
        }

        DiagLog.log("wallpaper film: no first frame after 8 s")
        // a UHD film without a first frame is retried once in HD
        if (filmMode.value && retryAllowed.value && chosenQuality.value == VideoQuality.Uhd) {
            val mediaId = player.currentMediaItem?.mediaId
            if (mediaId != null) {
                AerialStore.rememberPosition(player.currentPosition, mediaId)
            }
            qualityReason.value = "first_frame_timeout"
            QualityPolicy.recordFallback(context, DisplayCaps.bestFormat(), VideoQuality.Uhd, "first_frame_timeout")
            diagnostics.reason = "first_frame_timeout"
            diagnostics.note("retrying")
            qualityOverride.value = VideoQuality.Hd
            return
        }
        // Other timeouts retry while retryCount is below 2: 0 becomes 1, then 1 becomes 2, and a
        // third timeout ends here.
        if (!filmMode.value || !retryAllowed.value || retryCount.intValue >= 2) return
        retryCount.intValue = retryCount.intValue + 1
        resetFilm(stopJob, filmFinished, filmVisible, filmStatus, filmPlayer, filmSource, filmView, filmState, frameSource, session)
        filmAlpha.snapTo(0f)
        // After the reset and an 800 ms pause, bumping restartTick signals the state observers
        // that hold this counter.
        delay(800L)
        restartTick.intValue = restartTick.intValue + 1
    }

    /**
     * Keeps the paused film's frame as the wallpaper picture. Returns true when the film fades out
     * over the picture; false when the film was already reset here.
     */
    private suspend fun keepFilmPicture(player: ExoPlayer): Boolean {
        // Media id and position are read before any delay, so the picture matches the moment of
        // pausing.
        val mediaId = player.currentMediaItem?.mediaId
        val positionMs = player.currentPosition
        // The screen size is used when no view is present.
        val width = filmView.value?.width ?: AerialStore.screenWidth
        val height = filmView.value?.height ?: AerialStore.screenHeight
        val counters = player.videoDecoderCounters
        if (counters != null) {
            val dropped = counters.droppedBufferCount
            // The total adds dropped frames back in. For example, 12 dropped and 588 rendered logs
            // "12 of 600".
            DiagLog.log("wallpaper film dropped $dropped of ${counters.renderedOutputBufferCount + dropped} frames")
        }
        val previousPicture = AerialStore.currentPicture()

        // a cached picture counts only for the same film within 30 s of the current position
        var cached = cachedFrame.value
        if (cached != null) {
            // A frame cached at 10000 ms is discarded at 45000 ms, because the 35000 ms gap
            // exceeds 30000 ms.
            if (cached.mediaId != mediaId || abs(cached.positionMs - positionMs) > 30000L) {
                cached = null
            }
            if (cached != null) {
                AerialStore.showPicture(cached.bitmap, mediaId)
                awaitPictureShown(session)
            }
        }
        // The cache is cleared whether or not it was used.
        cachedFrame.value = null
        delay(450L)
        // Suspends with no timeout until viewReady becomes true.
        snapshotFlow { viewReady.value }.first { it }

        val view = filmView.value
        // Capturing the view directly is tried first. The later paths run only if it yields
        // nothing.
        var picture: Bitmap? = if (view != null) captureView(view, 0, 0) else null
        if (picture == null && mediaId != null) {
            if (waitBeforeCopy.value) {
                delay(450L)
            }
            // When frames cannot be copied, a 320x180 preview is shown first if nothing is shown
            // yet. Full-size extraction then tries the true flag and falls back to false.
            if (!canCopyFrames(context)) {
                if (!session.pictureShown) {
                    val small = frameSource.extractFrame(mediaId, positionMs, 320, 180, false)
                    if (small != null) {
                        AerialStore.showPicture(small, mediaId)
                        awaitPictureShown(session)
                    }
                }
                picture = frameSource.extractFrame(mediaId, positionMs, width, height, true)
                if (picture == null) {
                    picture = frameSource.extractFrame(mediaId, positionMs, width, height, false)
                }
            } else if (PixelCopyCheck.passed || !filmPictureFallback) {
                picture = frameSource.decodeFrame(mediaId, positionMs, width, height)
            }
            if (picture == null && session.pictureShown) {
                // If nothing was copied after a picture was already shown, the previous picture is
                // restored, but only under the "aerial:live" key.
                if (AerialStore.currentWallpaperKey == "aerial:live" && previousPicture != null) {
                    AerialStore.restorePicture(previousPicture)
                }
            }
        }

        if (picture == null) {
            if (filmPictureFallback && mediaId != null) {
                // Waits until awaitQuietFilm reports the film quiet, using quietSignal together
                // with filmMode, then captures the view once more.
                val quiet: Boolean = coroutineScope {
                    awaitQuietFilm({ quietSignal.value && filmMode.value }, quietCheck.value)
                }
                var still: Bitmap? = null
                if (quiet) {
                    val quietView = filmView.value
                    if (quietView != null) {
                        still = captureView(quietView, 0, 0)
                    }
                }
                if (still != null) {
                    AerialStore.saveFrame(still, mediaId, positionMs)
                }
                if (filmMode.value) {
                    DiagLog.log(
                        if (still != null) "wallpaper picture copied from the film left quiet"
                        else "wallpaper film: no frame; back to the last picture"
                    )
                    // With a captured still the fade takes 320 ms. Without one it takes 600 ms,
                    // uncovering the last picture.
                    filmAlpha.animateTo(0f, tween(if (still != null) 320 else 600, easing = Motion.fade()))
                    return true
                }
                // Film mode ended during the wait, so the film is reset rather than faded, and
                // false tells run() not to reset again.
                session.active = false
                if (!pictureLocked.value && !WallpaperState.interrupted) {
                    filmAlpha.snapTo(0f)
                }
                resetFilm(stopJob, filmFinished, filmVisible, filmStatus, filmPlayer, filmSource, filmView, filmState, frameSource, session)
                return false
            }
            DiagLog.log("wallpaper film: no frame copied; back to the last picture")
            filmAlpha.animateTo(0f, tween(600, easing = Motion.fade()))
            return true
        }

        // A null media id is saved under an empty id.
        AerialStore.saveFrame(picture, mediaId ?: "", positionMs)
        if (!session.pictureShown) {
            awaitPictureShown(session)
        }
        if (!filmWaitDisabled()) {
            // Waits up to 120 s for quietSignal, or for film mode to end, before fading out.
            withTimeoutOrNull(120_000L) {
                snapshotFlow { quietSignal.value || !filmMode.value }.first { it }
            }
        }
        if (filmMode.value) {
            DiagLog.log("wallpaper picture takes over from the stopped film")
            filmAlpha.animateTo(0f, tween(320, easing = Motion.fade()))
            return true
        }
        session.active = false
        if (!pictureLocked.value && !WallpaperState.interrupted) {
            filmAlpha.snapTo(0f)
        }
        resetFilm(stopJob, filmFinished, filmVisible, filmStatus, filmPlayer, filmSource, filmView, filmState, frameSource, session)
        return false
    }
}
