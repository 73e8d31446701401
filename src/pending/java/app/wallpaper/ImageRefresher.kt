/*
 * Suspend helpers for a wallpaper screen's effects: loading a thumbnail while booting, scroll and
 * focus reset, retrying initialization after a per-attempt delay, showing content on resume, and
 * filling produced state on the IO dispatcher. Most take an enabled or skip flag and return early
 * on it, and they share state only through the MutableState and ResumeState objects passed in.
 */
package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import app.wallpaper2.WallpaperStore
import app.state.ReadyState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

// 開機卡住時改用影片封面，否則由 loader 解碼縮圖；回傳圖片與其時間點
private suspend fun loadBootThumbnail(
    context: Context,
    loader: WallpaperLoader,
    request: Pair<String, Long>,
    enabled: Boolean,
): Pair<Bitmap, Long>? {
    // While boot is stuck, enabled gates only this poster path: when it is false the result is
    // null, with no fallback to the loader.
    if (WallpaperUtils.isBootStuck(context)) {
        if (!enabled) return null
        return WallpaperUtils.loadVideoPoster(
            context,
            request.first,
            request.second,
            WallpaperStore.screenWidth,
            WallpaperStore.screenHeight,
        )?.let { it.bitmap to it.positionMs }
    }
    // The normal path ignores enabled; a null bitmap makes the result null, otherwise the bitmap
    // is paired with the requested time.
    val bitmap = loader.loadBitmap(
        request.first,
        request.second,
        WallpaperStore.screenWidth,
        WallpaperStore.screenHeight,
        true,
    )
    return bitmap?.let { it to request.second }
}

// 捲回頂端，等一幀後再要求焦點
private suspend fun resetScrollAndFocus(
    enabled: Boolean,
    scrollState: n.W_2,
    focusRequester: T.t_2,
) {
    if (!enabled) return
    o.i0_2.e(scrollState, 0 - scrollState.a.h())
    withFrameNanos { }
    runCatching { T.t_2.b(focusRequester) }
}

// 依次數取延遲後重試，最多 6 次
private suspend fun retryInitialization(
    enabled: Boolean,
    pending: MutableState<Boolean>,
    attempts: MutableIntState,
    reloadTick: MutableIntState,
) {
    if (!pending.value || !enabled) return
    // The cap of six keeps the delay lookup below at indices 0 through 5, using the count before
    // it is incremented.
    if (attempts.intValue >= 6) return
    delay(retryDelaysMs[attempts.intValue])
    attempts.intValue += 1
    // Clearing pending and bumping reloadTick signals the caller to reload; a further retry runs
    // only if pending is set true again.
    pending.value = false
    reloadTick.intValue += 1
}

/**
 * Hides the view on every run; a pause only records the paused flag, while on resume the view is
 * shown at once if ready, otherwise as source values arrive.
 */
private suspend fun revealOnResume(
    resumeState: ResumeState,
    resumed: Boolean,
    visible: MutableState<Boolean>,
    source: MutableState<*>,
) {
    var wasArmed = false
    if (!resumed) {
        resumeState.paused = true
    } else {
        // Paused has to be read before it is cleared, so armed counts only when this resume
        // follows a pause.
        wasArmed = resumeState.paused && resumeState.armed
        resumeState.paused = false
    }
    visible.value = false
    if (resumed) {
        if (ReadyState.isReady()) {
            visible.value = true
        } else {
            var isFirst = true
            snapshotFlow { source.value }.collectLatest {
                if (isFirst) {
                    isFirst = false
                    // snapshotFlow first emits the current value, so after an armed pause the view
                    // waits for the next change of source.
                    if (wasArmed) return@collectLatest
                }
                visible.value = true
            }
        }
    }
}

private suspend fun ProduceStateScope<Any?>.loadThumbnailState(
    skip: Boolean,
    request: Pair<*, *>,
) {
    // Skipping leaves the produced value unchanged.
    if (skip) return
    value = withContext(Dispatchers.IO) { loadThumbnail(request) }
}

// 列表有內容時，等一幀再要求焦點
private suspend fun focusWhenLoaded(
    enabled: Boolean,
    images: List<*>,
    focusRequester: T.t_2,
) {
    if (!enabled || images.isEmpty()) return
    withFrameNanos { }
    runCatching { T.t_2.b(focusRequester) }
}
