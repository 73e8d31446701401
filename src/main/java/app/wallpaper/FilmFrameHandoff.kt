package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import android.content.Context
import android.graphics.Bitmap.CompressFormat
import android.os.SystemClock
import android.util.Log
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.ClipFrames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.media3.exoplayer.ExoPlayer
import app.wallpaper.FilmWallpaper.Companion.pendingVideo
import java.io.FileOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Renders frames of the playing clip for the wallpaper, and keeps a clip's
 * still once the film takes over.
 */
internal object FilmFrameHandoff {
    /**
     * Polls playback every 500 ms and renders the current item's frame while
     * [wallpaper] is the selected wallpaper and shows that item. A rendered
     * frame is kept only if [cancelled] is unset and the item is still current.
     */
    suspend fun pollWallpaper(
        player: ExoPlayer,
        wallpaper: String,
        context: Context,
        cancelled: MutableState<Boolean>,
    ) {
        // Drops any frame kept by an earlier poll before this one starts.
        pendingVideo = null
        val startedAt = SystemClock.uptimeMillis()
        var renderedFor: String? = null
        var pending = startedAt + 1_500L
        while (true) {
            delay(500L)
            val id = (player as Player).takeIf { it.isPlaying }
                ?.currentMediaItem?.mediaId
                ?: continue
            if (AerialWallpaperState.selectedId != wallpaper) continue
            if (wallpaper != "videos:mine" && wallpaper != "video:$id") continue
            val now = SystemClock.uptimeMillis()
            // Skips only while the same item is not yet due; renderedFor starts null, so the first
            // item renders on the first poll.
            if (now < pending && id == renderedFor) continue
            // About every 5 s during the first ten minutes, every 15 s after;
            // a new item renders at once.
            val interval = if (now - startedAt < 600_000L) 5_000L else 15_000L
            // Keeps a steady schedule but never due sooner than half an interval. E.g. interval 5
            // 000, pending 6 500, a late poll at 20 000 gives max(11 500, 22 500) = 22 500, so
            // missed renders are not caught up in a burst.
            pending = maxOf(
                pending + interval,
                now + interval / 2,
            )
            // Set before rendering, so a failed render waits for the next due time.
            renderedFor = id
            // Asks for y() plus half the interval plus 800 ms: y() 10 000 with interval 5 000
            // gives 13 300.
            val frame = FilmWallpaper.renderFrame(
                context,
                wallpaper,
                id,
                (player as ExoPlayer).currentPosition + interval / 2 + 800L,
            )
            // The item may have changed, or polling been cancelled, while rendering; such a frame
            // is dropped.
            if (frame != null &&
                !cancelled.value &&
                (player as Player).currentMediaItem?.mediaId == renderedFor
            ) {
                pendingVideo = frame
            }
        }
    }

    /**
     * Saves [scratch] to a temporary file beside [out] and moves it into
     * place if [otherHandoff] still matches the selection revision, then
     * records [wallpaper] as the film of [previousVideoId] and starts the
     * poster save for [id]. The temporary file is always deleted.
     */
    suspend fun handoffFilm(
        out: File,
        otherHandoff: Long,
        id: String,
        scratch: ClipFrames,
        previousVideoId: String,
        wallpaper: String,
        presented: Long,
    ) {
        // Beside out, so renameTo stays on one file system; the random part keeps concurrent
        // handoffs apart.
        val handoff = File(
            out.path + ".handoff-" + UUID.randomUUID() + ".part",
        )
        try {
            val saved = withContext(Dispatchers.IO) {
                FileOutputStream(handoff).use { stream -> scratch.frame.compress(
                    CompressFormat.JPEG,
                    80,
                    stream,
                ) }
            }
            // A selection change during the save discards the frame.
            if (saved &&
                otherHandoff == AerialWallpaperState.selectionRevision &&
                handoff.renameTo(out)
            ) {
                // Written only after the file is in place.
                AerialWallpaperState.prefs.edit()
                    .putString(
                        previousVideoId + "_film",
                        wallpaper,
                    )
                    .putLong(previousVideoId + "_at", presented)
                    .remove(previousVideoId + "_left_film")
                    .remove(previousVideoId + "_left_at")
                    .apply()
                with(AerialWallpaperState) {
                    findItem(id)?.let {
                        saveRender(renderKey(it), scratch.frame, scratch.overlay)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("AerialWallpaper", "could not keep the film's frame", e)
        } finally {
            // After a successful rename nothing is left here.
            handoff.delete()
        }
    }
}
