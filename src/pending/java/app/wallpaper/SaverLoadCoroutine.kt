/*
 * Packs three unrelated coroutine bodies into one class. Each public constructor puts its
 * arguments into seven untyped slots and fixes a variant number, and invoke casts the slots back
 * by that number. The slot order is set by each delegating call, not by the parameter order, so
 * the casts in invoke must change together with those calls.
 */
package app.wallpaper

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.launcher.loadLauncherEntry
import app.logging.AppLog
import app.media.BingImageSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Coroutine body with three variants, chosen by the constructor used:
 * 0 loads the Bing saver image, 1 runs the drag gesture loop,
 * 2 resolves launcher entries for a set of activities in parallel.
 */
class SaverLoadCoroutine private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Slot order is urlState, imageState, captionState, failedState, context, prefs, refreshTick.
     */
    constructor(
        urlState: MutableState<String>,
        context: Context,
        prefs: SharedPreferences,
        imageState: MutableState<ImageBitmap?>,
        captionState: MutableState<String>,
        failedState: MutableState<Boolean>,
        refreshTick: MutableIntState
    ) : this(0, urlState, imageState, captionState, failedState, context, prefs, refreshTick)

    constructor(
        pointerScope: h0.v_2,
        node: o.B_2,
        velocityTracker: F0.c_2,
        startCheck: B2.v_2,
        dragStart: o.w_2,
        dragEnd: o.w_2,
        dragHandler: D2.c0_2
    ) : this(1, pointerScope, node, velocityTracker, startCheck, dragStart, dragEnd, dragHandler)

    /**
     * Context goes into the fifth slot and cache into the sixth, the reverse of their parameter
     * order, and variant 2 reads them back that way.
     */
    constructor(
        activities: LinkedHashMap<*, Pair<ActivityInfo, Boolean>>,
        pinnedPackages: HashSet<String>,
        allowedPackages: Set<String>?,
        packageManager: PackageManager,
        cache: HashMap<*, *>,
        label: String,
        context: Context
    ) : this(2, activities, pinnedPackages, allowedPackages, packageManager, context, cache, label)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> {
            val refreshTick = seventh as MutableIntState
            val urlState = first as MutableState<String>
            val failedState = fourth as MutableState<Boolean>
            try {
                val currentUrl = urlState.value
                // The fetch uses the URL read just before it. The result's second part becomes the
                // caption and its third part replaces the URL. No state is written until both IO
                // steps succeed, so a failure leaves the previous image and caption in place.
                val info = withContext(Dispatchers.IO) { BingImageSource.fetch(currentUrl) }
                val image = withContext(Dispatchers.IO) {
                    BingImageSource.loadImage(fifth as Context, info, sixth as SharedPreferences)
                }
                (second as MutableState<ImageBitmap?>).value = image
                (third as MutableState<String>).value = info.second
                urlState.value = info.third
                failedState.value = false
            } catch (e: CancellationException) {
                // Cancellation is rethrown ahead of the general catch, so a cancelled load is not
                // recorded as a failure and skips both the delay and the counter bump.
                throw e
            } catch (e: Exception) {
                AppLog.log("Bing saver load failed: " + e.javaClass.simpleName)
                failedState.value = true
            }
            // Retry later after a failure, refresh sooner after a success.
            delay(if (failedState.value) 60000L else 30000L)
            // The counter moves only after the full delay, and a cancellation during the wait
            // leaves it unchanged.
            refreshTick.intValue += 1
            Unit
        }

        1 -> {
            val node = second as o.B_2
            try {
                val pointerScope = first as h0.v_2
                val orientation = node.y
                // o.s_2 takes the slots in a different order from the constructor: dragEnd, a
                // q3.r_2(0) value, node.y, velocityTracker, dragHandler, dragStart, startCheck,
                // then null.
                o.i0_2.d(
                    pointerScope,
                    o.s_2(
                        sixth as o.w_2,
                        q3.r_2(0),
                        orientation,
                        third as F0.c_2,
                        seventh as D2.c0_2,
                        fifth as o.w_2,
                        fourth as B2.v_2,
                        null
                    )
                )
            } catch (e: CancellationException) {
                // On cancellation, the node's C is passed o.m_2 when it is set. The exception
                // propagates only once the scope itself is inactive; otherwise this variant
                // returns Unit.
                node.C?.v(o.m_2)
                if (!scope.isActive) throw e
            }
            Unit
        }

        else -> {
            val pinnedPackages = second as HashSet<String>
            val allowedPackages = third as Set<String>?
            val packageManager = fourth as PackageManager
            val cache = sixth as HashMap<*, *>
            val label = seventh as String
            val context = fifth as Context
            (first as LinkedHashMap<*, Pair<ActivityInfo, Boolean>>).values.map { entry ->
                val info = entry.first
                val enabled = entry.second
                val pinned = pinnedPackages.contains(info.packageName)
                // A null allowedPackages excludes nothing. Otherwise a package missing from it is
                // excluded, e.g. allowed {"a"} with package "b" gives excluded = true.
                val excluded = allowedPackages != null && !allowedPackages.contains(info.packageName)
                // Each entry loads in its own child of scope. awaitAll keeps the map's insertion
                // order, and null results are dropped afterwards.
                scope.async {
                    loadLauncherEntry(packageManager, info, enabled, cache, pinned, excluded, label, context)
                }
            }.awaitAll().filterNotNull()
        }
    }
}
