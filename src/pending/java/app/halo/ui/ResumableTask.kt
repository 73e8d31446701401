/*
 * Runs one of several coroutine bodies, chosen by kind, using the values stored in first and
 * second. Each public constructor sets kind and fills those two fields, and each branch casts them
 * back to the types that constructor takes. The enabled flag decides whether a branch runs or
 * which path it takes. Several branches wait one frame with withFrameNanos before releasing a
 * WallpaperLayer.
 */
package app.halo.ui

import aerial.tiles.AppEntry
import android.util.DisplayMetrics
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.background.WallpaperImages
import app.render.WallpaperLayer
import app.theme.MotionEasing
import app.theme.displayScale
import app.wallpaper.loadThumbnails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

// Several effect bodies share this class; kind selects which one runs.
class ResumableTask private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val first: Any?,
    private val second: Any?,
) {
    constructor(
        list: List<AppEntry>,
        metrics: DisplayMetrics,
        enabled: Boolean,
    ) : this(6, enabled, list, metrics)

    constructor(
        firstRun: Ref.BooleanRef,
        enabled: Boolean,
        state: MutableState<Boolean>,
    ) : this(4, enabled, firstRun, state)

    /**
     * Stores target as first and source as second, the reverse of the argument order; kind 2
     * depends on this.
     */
    constructor(
        enabled: Boolean,
        source: MutableState<*>,
        target: MutableState<*>,
    ) : this(2, enabled, target, source)

    constructor(
        enabled: Boolean,
        captured: Any?,
        kind: Int,
    ) : this(kind, enabled, null, captured)

    constructor(
        enabled: Boolean,
        first: Any?,
        second: Any?,
        kind: Int,
    ) : this(kind, enabled, first, second)

    @Suppress("UNCHECKED_CAST")
    suspend fun runTask(arg: Any?) {
        when (kind) {
            0 -> {
                if (!enabled) return
                val state = second as MutableState<WallpaperLayer?>
                // Returns without waiting a frame when nothing is held. Otherwise it waits one
                // frame, releases the layer, and clears the state even if release throws.
                if (state.value == null) return
                withFrameNanos { }
                runCatching {
                    state.value?.let { WallpaperLayer.release(it) }
                }
                state.value = null
            }
            1 -> {
                if (enabled) {
                    val scope = arg as ProduceStateScope<*>
                    (second as Lifecycle).repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        scope.awaitDispose { }
                    }
                }
            }
            2 -> {
                if (!enabled) {
                    val source = second as MutableState<*>
                    val target = first as MutableState<Any?>
                    // Runs only while disabled. It copies each new source value into target until
                    // cancelled, and collectLatest skips a pending copy when a newer value
                    // arrives.
                    snapshotFlow { source.value }.collectLatest { target.value = it }
                }
            }
            3 -> {
                val animatable = first as Animatable<Float, AnimationVector1D>
                // When enabled with the flag set, it animates up over 900 ms. When enabled with
                // the flag clear, it animates down over 400 ms. When disabled, it snaps straight
                // to 0.
                if (enabled && (second as MutableState<Boolean>).value) {
                    animatable.animateTo(1.0f, tween(durationMillis = 900, easing = MotionEasing))
                } else if (!enabled) {
                    animatable.snapTo(0.0f)
                } else {
                    animatable.animateTo(0.0f, tween(durationMillis = 400, easing = MotionEasing))
                }
            }
            4 -> {
                val state = second as MutableState<Boolean>
                val firstRun = first as Ref.BooleanRef
                // True only on the first call while enabled. On any later call the state shows
                // false, waits 10000 ms, then shows true.
                val fresh = firstRun.element && enabled
                firstRun.element = false
                state.value = fresh
                if (!fresh) {
                    delay(10000L)
                }
                state.value = true
            }
            5 -> {
                withFrameNanos { }
                // Releases second instead of first only when disabled and a wallpaper bitmap is
                // loaded.
                val layer = if (!enabled && WallpaperImages.bitmap.value != null) {
                    second as WallpaperLayer
                } else {
                    first as WallpaperLayer
                }
                WallpaperLayer.release(layer)
            }
            else -> {
                val metrics = second as DisplayMetrics
                val apps = (first as List<AppEntry>).map { it.app }
                val visible = apps.filter { !it.removable }
                val scale = displayScale(metrics)
                coroutineScope { loadThumbnails(metrics.widthPixels, scale, enabled, visible) }
            }
        }
    }
}
