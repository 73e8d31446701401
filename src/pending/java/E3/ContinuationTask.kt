package E3

import A0.DrawCanvas
import B2.ModelSelector
import C2.Refresher
import F2.InputSourceHelper
import H2.DelayedCleanupJob
import I2.FilmHolder
import I2.SaverSyncJob
import I2.UserInputMutation
import I2.WidgetRenderer
import L2.UpdateManager
import L2.UpdateReason
import L2.UpdateResult
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Toast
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
import app.launcher.AppViewModel
import app.launcher.StatusLoader

internal fun <T> collectToBlock(flow: D3.c_2): suspend (ProducerScope<T>) -> Unit = { scope ->
    flow.b(scope)
}

internal fun <T> flowCollectBlock(flow: D3.c_2): suspend (FlowCollector<T>) -> Unit = { collector ->
    flow.c(collector)
}

internal fun <T> emitBlock(downstream: FlowCollector<T>): suspend (T) -> Unit = { value ->
    downstream.emit(value)
}

internal fun refreshBlock(context: Context, refreshCount: MutableState<Int>): suspend CoroutineScope.() -> Unit = {
    try {
        Refresher.refresh(context)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the broad Exception catch below does not swallow it and keep
        // the coroutine running.
        throw e
    } catch (e: Exception) {
        // A failed refresh only shows a toast; the counter below is incremented after both success
        // and failure.
        Toast.makeText(context, 2131493244, Toast.LENGTH_LONG).show()
    }
    refreshCount.value = refreshCount.value + 1
}

internal fun colorSampleBlock(color: MutableState<Int>): suspend (V.h_2?) -> Unit = { image ->
    if (image != null) {
        delay(400L)
        // The sampling runs on Dispatchers.Default; a null result leaves the color unchanged.
        val sampled = withContext(Dispatchers.Default, A3.e0_2(image, null, 1)) as Int?
        if (sampled != null) {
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
                // For example, current (100,100,100) against sampled (100,107,100) differs by 7
                // and switches, while (103,106,100) differs by at most 6 and keeps the current
                // color.
                color.value = sampled
            }
        }
    }
}

internal fun modelWatchBlock(model: AppViewModel, context: Context): suspend CoroutineScope.() -> Unit = {
    snapshotFlow(ModelSelector(model, 26)).collectLatest(DelayedCleanupJob(context, null, 1))
}

internal fun filmCollectBlock(holder: DrawCanvas, film: FilmHolder): suspend CoroutineScope.() -> Unit = {
    holder.flow.collect(D2.r_2(3, film))
}

internal fun saverCollectBlock(holder: DrawCanvas, saver: SaverSyncJob): suspend CoroutineScope.() -> Unit = {
    holder.flow.collect(D2.r_2(4, saver))
}

internal fun targetCollectBlock(flow: SharedFlow<*>, target: s1.q_2): suspend CoroutineScope.() -> Unit = {
    flow.collect(D2.r_2(5, target))
}

internal fun resetCounterBlock(active: MutableState<Boolean>, counter: MutableIntState): suspend CoroutineScope.() -> Unit = {
    if (active.value) {
        // The active flag is read once, before the delay; it is not checked again when the 30 s
        // are up.
        delay(30000L)
        counter.intValue = 0
    }
}

internal fun installBlock(context: Context, file: File): suspend CoroutineScope.() -> Unit = {
    if (!UpdateManager.install(context, file, false)) {
        // Runs only when install returns false.
        UpdateManager.post(UpdateResult(UpdateReason.Blocked))
    }
}

internal fun popupPositionBlock(popup: M0.C_2): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        val context = currentCoroutineContext()
        if (context[InfiniteAnimationPolicy] != null) {
            throw ClassCastException()
        }
        // Waits for the next frame, so the anchor position is checked at most once per frame.
        context.monotonicFrameClock.withFrameNanos(M0.c_2.l)
        // Reposition the popup when its anchor moved on screen.
        val location = popup.I
        // Copy the old coordinates first, because getLocationOnScreen overwrites this same array
        // in place.
        val oldX = location[0]
        val oldY = location[1]
        popup.t.getLocationOnScreen(location)
        if (oldX != location[0] || oldY != location[1]) {
            popup.k()
        }
    }
}

internal fun <R> forwardBlock(block: suspend CoroutineScope.() -> R): suspend CoroutineScope.() -> R = {
    block()
}

internal fun interactionBlock(source: q.g_2, interaction: q.d_2): suspend CoroutineScope.() -> Unit = {
    source.a(interaction)
}

internal fun interactionBlock(source: q.g_2, interaction: q.e_2): suspend CoroutineScope.() -> Unit = {
    source.a(interaction)
}

internal fun userScrollBlock(state: o.i_2, block: C.F0_2): suspend CoroutineScope.() -> Unit = {
    val mutex: MutatorMutex = state.c
    val scope = state.b
    coroutineScope(UserInputMutation(MutatePriority.UserInput, mutex, block, scope, null))
}

internal fun receiveBlock(channel: ReceiveChannel<o.N_2>): suspend CoroutineScope.() -> o.N_2 = {
    val job = launch(block = A0.r_2(2, null))
    try {
        channel.receive()
    } finally {
        job.cancel()
    }
}

internal fun dragLoopBlock(node: o.T_2): suspend CoroutineScope.() -> Unit = {
    try {
        while (isActive) {
            @Suppress("UNCHECKED_CAST")
            val event = (node.f as Channel<o.N_2>).receive()
            val first = (node.e as I0.c_2).r(o.M_2.a)
            val second = (node.e as I0.c_2).r(o.M_2.b)
            o.T_2.a(node, node.b as o.r0_2, event, first, second)
        }
    } finally {
        // Cleared on every exit from the loop, including cancellation and a failed receive.
        node.g = null
    }
}

internal fun userInputScrollBlock(state: o.r0_2, block: Function2<Any?, Any?, Any?>): suspend CoroutineScope.() -> Unit = {
    state.f(MutatePriority.UserInput, block)
}

internal fun joinThenSettleBlock(job: Job, state: o.X_2): suspend CoroutineScope.() -> Unit = {
    job.join()
    state.d()
}

internal fun recomposerJoinBlock(recomposer: Recomposer, view: View): suspend CoroutineScope.() -> Unit = {
    try {
        // Suspends until the state reaches ShutDown; the finally also runs if this coroutine is
        // cancelled first.
        recomposer.currentState.first { it == Recomposer.State.ShutDown }
    } finally {
        // Detach the recomposer from the view once it has shut down.
        if (view.compositionContext === recomposer) {
            // The tag is cleared only if the view still points at this recomposer, so a recomposer
            // installed later is left in place.
            view.setTag(2131165222, null)
        }
    }
}

internal fun layoutCollectBlock(flow: SharedFlow<*>, target: o0.r0_2): suspend CoroutineScope.() -> Unit = {
    flow.collect(D2.r_2(6, target))
}

internal fun dismissBlock(state: t0.c_2, onDone: Runnable): suspend CoroutineScope.() -> Unit = {
    val fade = state.f
    fade.a(0.0f - fade.c)
    (state.c.a as C.p0).value = false
    onDone.run()
}

internal fun applyBlock(state: x.e_2, value: C.o_2): suspend CoroutineScope.() -> Unit = {
    R2.e_2.i(state, value)
}

internal fun inputEventsBlock(model: AppViewModel): suspend CoroutineScope.() -> Unit = {
    for (event in model.inputEvents) {
        InputSourceHelper.select(event)
    }
}

internal fun statusLoadBlock(model: AppViewModel): suspend CoroutineScope.() -> Unit = {
    delay(100L)
    val status = withContext(Dispatchers.IO, StatusLoader(model, null, 1))
    model.statusState.value = status
}

internal fun messageTimeoutBlock(activity: MainActivity, message: String): suspend CoroutineScope.() -> Unit = {
    withTimeoutOrNull(8000L, WidgetRenderer(message, null, 4))
    activity.pendingMessage.value = null
}
