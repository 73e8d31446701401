/*
 * Builds suspend lambdas that coroutine effects launch: they forward flow values, reconnect and
 * count refreshes, sample an image's average colour, pipe a drawing flow into players through
 * SkipStepCollector, reset a counter, install an update file, wait for a recomposer to shut down
 * and load network status. Each builder only captures its arguments, and nothing runs until the
 * returned lambda is invoked. Results go back through the MutableState or model fields passed in.
 * ContinuationTask picks one of three builders by an integer kind and runs it in the scope it is
 * given.
 */
package E3

import app.animation.DrawCanvas
import app.aerial.guard.GuardController
import aerial.sources.InputSourceHelper
import app.halo.ui.DelayedCleanupJob
import app.wallpaper.FilmHolder
import app.wallpaper.VideoMarker as SaverSyncJob
import app.update2.UpdateManager
import app.update2.SkipReason as UpdateReason
import app.update2.FailedState as UpdateResult
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import aerial.tiles.Renderer
import app.wallpaper.SkipStepCollector
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext
import app.orchard.tv.MainActivity
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.launcher.SourcesViewModel as AppViewModel
import app.launcher.InputLoader as StatusLoader



/**
 * Each value is handed straight to downstream, so the caller suspends for as long as downstream's
 * emit suspends.
 */
internal fun <T> emitBlock(downstream: FlowCollector<T>): suspend (T) -> Unit = { value ->
    downstream.emit(value)
}

/**
 * The counter rises after every attempt that is not cancelled, whether reconnect succeeded or
 * failed; a failure shows a long toast instead of propagating.
 */
internal fun refreshBlock(context: Context, refreshCount: MutableState<Int>): suspend CoroutineScope.() -> Unit = {
    try {
        GuardController.reconnect(context)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(context, 2131493244, Toast.LENGTH_LONG).show()
    }
    refreshCount.value = refreshCount.value + 1
}

internal fun colorSampleBlock(color: MutableState<Int>): suspend (ImageBitmap?) -> Unit = { image ->
    if (image != null) {
        // A null image does nothing; otherwise the 400 ms wait happens before sampling, so
        // cancelling during it leaves the colour untouched.
        delay(400L)
        // Averaging runs on Dispatchers.Default, and runCatching turns any failure into null,
        // which keeps the current colour.
        val sampled = withContext(Dispatchers.Default) { runCatching { Renderer.averageColor(image.asAndroidBitmap()) }.getOrNull() }
        if (sampled != null) {
            // Only red, green and blue are compared, not alpha: current (100,100,100) against
            // sampled (104,93,100) differs by 7 and switches, while (103,95,101) differs by at
            // most 5 and is ignored.
            val current = color.value
            // Only switch when some channel moved by at least 7.
            if (max(
                    abs(Color.red(current) - Color.red(sampled)),
                    max(
                        abs(Color.green(current) - Color.green(sampled)),
                        abs(Color.blue(current) - Color.blue(sampled))
                    )
                ) >= 7
            ) {
                color.value = sampled
            }
        }
    }
}

internal fun filmCollectBlock(holder: DrawCanvas, film: FilmHolder): suspend CoroutineScope.() -> Unit = {
    holder.flow.collect(SkipStepCollector(film.film.host))
}

internal fun saverCollectBlock(holder: DrawCanvas, saver: SaverSyncJob): suspend CoroutineScope.() -> Unit = {
    holder.flow.collect(SkipStepCollector(saver.player))
}

/**
 * Collecting a SharedFlow never completes normally, so this block runs until its coroutine is
 * cancelled.
 */
internal fun targetCollectBlock(flow: SharedFlow<*>, target: androidx.media3.exoplayer.ExoPlayer): suspend CoroutineScope.() -> Unit = {
    flow.collect(SkipStepCollector(target))
}

/**
 * If active is false when the block starts, it returns at once; if cancelled during the 30-second
 * wait, the counter keeps its value.
 */
internal fun resetCounterBlock(active: MutableState<Boolean>, counter: MutableIntState): suspend CoroutineScope.() -> Unit = {
    if (active.value) {
        delay(30000L)
        counter.intValue = 0
    }
}

/**
 * A false result from installWithSession records an UpdateResult with UpdateReason.Blocked; a true
 * result leaves the state alone.
 */
internal fun installBlock(context: Context, file: File): suspend CoroutineScope.() -> Unit = {
    if (!UpdateManager.installWithSession(context, file, false)) {
        UpdateManager.setState(UpdateResult(UpdateReason.Blocked))
    }
}


/**
 * The wrapped block runs with the same receiver scope, and its result is returned unchanged.
 */
internal fun <R> forwardBlock(block: suspend CoroutineScope.() -> R): suspend CoroutineScope.() -> R = {
    block()
}








internal fun recomposerJoinBlock(recomposer: Recomposer, view: View): suspend CoroutineScope.() -> Unit = {
    try {
        // Suspends until the state flow reports ShutDown. The finally block also runs on
        // cancellation, and the identity check clears the tag only while this recomposer is still
        // the view's composition context, so a newer one is left attached.
        recomposer.currentState.first { it == Recomposer.State.ShutDown }
    } finally {
        // Detach the recomposer from the view once it has shut down.
        if (view.compositionContext === recomposer) {
            view.setTag(2131165222, null)
        }
    }
}




/**
 * Waits 100 ms, runs StatusLoader on Dispatchers.IO, then stores its result in statusState.
 */
internal fun statusLoadBlock(model: AppViewModel): suspend CoroutineScope.() -> Unit = {
    delay(100L)
    val status = withContext(Dispatchers.IO, StatusLoader(model, null, 1) as suspend CoroutineScope.() -> aerial.sources.NetworkStatus)
    model.statusState.value = status
}

/**
 * The effect task callers build as ContinuationTask(first, second, completion, kind). Kind 3 runs
 * refreshBlock(context, refreshCount), kind 6 filmCollectBlock(holder, film) and kind 7
 * saverCollectBlock(holder, saver); the completion is not used.
 */
class ContinuationTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * first and second are cast without checks to the types the chosen builder needs, so a
     * mismatch fails with ClassCastException when invoke runs. Any kind other than 3, 6 or 7
     * throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val block = when (kind) {
            3 -> refreshBlock(first as Context, second as MutableState<Int>)
            6 -> filmCollectBlock(first as DrawCanvas, second as FilmHolder)
            7 -> saverCollectBlock(first as DrawCanvas, second as SaverSyncJob)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The built block runs with the given scope as its receiver, so its work belongs to the
        // caller's coroutine.
        block(scope)
    }
}
