/*
 * Runs one of four coroutine bodies, chosen by caseIndex, and reads the seven untyped constructor
 * values as that case needs. The cases start local screensaver playback in an ExoPlayer, apply a
 * downloaded Bing image as the wallpaper, make a pointer-input call, or load launcher entries in
 * parallel. Each case casts its captured values to fixed types, so callers must pass values in the
 * order and types the chosen case reads, or a ClassCastException follows. The first three cases
 * return Unit, and the last returns a list of the non-null job results.
 */
package app.wallpaper

import aerial.sources.DiagLog
import aerial.tiles.HomeLoader
import aerial.tiles.LauncherActivity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.fetch.BingImageFetch
import app.player.BingEntry
import app.player.BingOriginal
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.ProvidersFactory
import app.wallpaper2.RotationScheduler
import app.wallpaper2.ScreensaverVideo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several launch sites; [caseIndex] selects which one runs
 * and the captured values are read according to it.
 */
class ScreensaverCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Every caseIndex other than 0, 1 and 2 falls through to loadLauncherApps.
        return when (caseIndex) {
            0 -> runLocalScreensaver()
            1 -> runBingRotation()
            2 -> runPointerInput(scope)
            else -> loadLauncherApps(scope)
        }
    }

    /**
     * Returns Unit without touching the player when the film list is null or waitForReady returns
     * false.
     */
    private suspend fun runLocalScreensaver(): Any? {
        val films = first as List<ScreensaverVideo>?
        val wallpaperPosition = fifth as Pair<String, Long>?
        if (films == null) return Unit

        val ok = waitForReady(second as () -> Unit, third as () -> Unit)
        if (!ok) return Unit
        DiagLog.log("local screensaver: ${films.size} films")

        if (films.isNotEmpty()) {
            // The film the wallpaper was showing is found by its id.
            val startAt = films.indexOfFirst { it.id == wallpaperPosition?.first }
            // indexOfFirst gives -1 when no id matches, which also happens when wallpaperPosition
            // is null and no film has a null id.
            if (startAt >= 0) {
                DiagLog.log(
                    "local screensaver goes on from the wallpaper: " +
                            "${wallpaperPosition?.first} at ${wallpaperPosition?.second} ms",
                )
            }
            val startMs = seventh as Long?
            val items = films.map { video ->
                val builder = MediaItem.Builder()
                    .setMediaId(video.id)
                    .setUri(Uri.fromFile(video.file))
                // The start offset from seventh is set on every item, but only when there are at
                // least two films, so a single film plays unclipped.
                if (startMs != null && films.size > 1) {
                    builder.setClippingConfiguration(
                        MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(startMs)
                            .build(),
                    )
                }
                builder.build()
            }
            val player = sixth as ExoPlayer
            // For example, films A, B and C with position (B's id, 42000) start at index 1 at
            // 42000 ms, while no match coerces -1 to index 0 at 0 ms.
            player.setMediaItems(
                items,
                startAt.coerceAtLeast(0),
                if (startAt >= 0 && wallpaperPosition != null) wallpaperPosition.second else 0L,
            )
            player.prepare()
            player.playWhenReady = true
        } else {
            (fourth as () -> Unit)()
        }
        return Unit
    }

    private suspend fun runBingRotation(): Any? {
        val original = first as BingOriginal
        // The ticket is opened before the fetch and closed in finally, so it is released on
        // success, failure and cancellation alike, and !! throws if openTicket returns null.
        val ticket = AerialWallpaperState.openTicket(true)!!
        // The action recorded at the end; it stays null when no image was applied.
        var action: String? = null
        try {
            // The fetch body runs on Dispatchers.IO, and its result is cast to the image bytes.
            val jpeg = withContext(
                Dispatchers.IO,
                BingImageFetch(third as BingEntry, fourth as Context, null, 8) as suspend CoroutineScope.() -> Any?,
            ) as ByteArray
            if (AerialWallpaperState.applyImage(jpeg, original.label, ticket, ProvidersFactory(10))) {
                action = "photo:bingrotation"
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, while only other exceptions
            // are swallowed.
            throw e
        } catch (e: Exception) {
            // A failed download or apply leaves the action unset.
        } finally {
            AerialWallpaperState.closeTicket(ticket)
        }
        (fifth as MutableState<Boolean>).value = false
        // The fifth state is cleared on every path. The sixth is set only when nothing was
        // applied, and otherwise the rotation is recorded with the seventh state's current value
        // before the second callback runs.
        if (action == null) {
            (sixth as MutableState<Boolean>).value = true
        } else {
            RotationScheduler.recordRotation(action, (seventh as MutableState<String?>).value, original.id)
            (second as () -> Unit)()
        }
        return Unit
    }

    /**
     * Exceptions other than CancellationException propagate to the caller unchanged.
     */
    private suspend fun runPointerInput(scope: CoroutineScope): Any? {
        val node = second as o.B_2
        try {
            o.h0_2.d(
                first as h0.v_2,
                o.s_2(
                    sixth as o.w_2,
                    q3.s_2(0),
                    node.y,
                    third as F0.c_2,
                    seventh as D2.j0_2,
                    fifth as o.w_2,
                    fourth as B2.v_2,
                    null,
                ),
            )
        } catch (e: CancellationException) {
            // Report the cancelled gesture; rethrow only when the scope itself is gone.
            node.C?.u(o.m_2.a)
            if (!scope.isActive) throw e
        }
        return Unit
    }

    private suspend fun loadLauncherApps(scope: CoroutineScope): Any? {
        // Only the map's values are used, in insertion order, which fixes the order of the jobs
        // and results.
        val activities = (first as LinkedHashMap<*, LauncherActivity>).values
        val favourites = second as HashSet<String>
        val excluded = third as Set<String>?
        val packageManager = fourth as PackageManager
        val icons = fifth as HashMap<*, *>
        val label = sixth as String
        val context = seventh as Context
        // One async job per activity starts in the given scope, so all loads run concurrently.
        val jobs = activities.map { activity ->
            val info = activity.activityInfo
            val pkg = info.packageName
            scope.async(
                HomeLoader(
                    packageManager,
                    activity,
                    icons,
                    favourites.contains(pkg),
                    excluded?.contains(pkg)?.not() ?: false,
                    info,
                    label,
                    context,
                    null,
                ) as suspend CoroutineScope.() -> Any?,
            )
        }
        // awaitAll keeps the activity order and throws if any job fails, and dropping null results
        // can make the list shorter than the map.
        return jobs.awaitAll().filterNotNull()
    }
}
