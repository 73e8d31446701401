/*
 * Packs many unrelated suspend bodies into one function object. Each constructor stores up to
 * three captured values plus a case number, and invoke switches on that number, casting the
 * captured values and the invocation argument back to the types that branch expects. Some branches
 * build further SuspendTask instances with other case numbers: case 4 wraps a case-3 task, case 15
 * runs a case-14 task on the IO dispatcher, and case 20 hands on a case-19 task. A case number
 * must match the arguments its branch casts, or invoke fails with ClassCastException.
 */
package app.compose

import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.orchard.tv.MainActivity
import export.TileExporter
import filters.ValueFilter
import home.HomeViewModel
import home.WallpaperCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import prefs.BackgroundCall
import prefs.KeyWatcher
import prefs.RectSource
import app.ui.StateCollector
import status.AppLog
import status.Connectivity
import aerial.sources.NetworkStatus
import status.StatsSampler
import theme.AppEasing
import theme.Category
import ui.AnimateTask
import ui.IoCheck
import ui.SampleTask
import ui.ScreenState
import ui.TileHolder
import update.CheckedState
import update.ReadyState
import update.Release
import update.StepState
import update.UpdateStep
import update.Updater
import wallpaper.DisplayProfiles
import wallpaper.SourceType
import wallpaper.TileTask
import wallpaper.WallpaperSettings
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Suspend blocks shared by several screens; [caseIndex] selects which body runs.
 * The invocation argument is the block's receiver (a scope, collector or state).
 */
class SuspendTask private constructor(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val primary: Any?,
    private val secondary: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fixed to case 24, with the job stored as primary and the block as secondary, so invoke calls
     * d() on the job before running the block in the argument scope.
     */
    constructor(job: A3.g0_2, block: suspend CoroutineScope.() -> Unit) : this(24, null, job, block)

    /**
     * Leaves receiver and primary null, so it fits only branches that read secondary alone, such
     * as cases 6 and 8.
     */
    constructor(secondary: Any?, caseIndex: Int) : this(caseIndex, null, null, secondary)

    /**
     * Leaves receiver null; case 4 builds its case-3 task this way, case 15 its case-14 task, and
     * case 20 its case-19 task.
     */
    constructor(primary: Any?, secondary: Any?, caseIndex: Int) : this(caseIndex, null, primary, secondary)

    /**
     * Supplies all three captured values, which every branch that reads receiver needs (2, 4, 9,
     * 11, 12, 13, 16, 18, 20, 26, 27 and the default).
     */
    constructor(receiver: Any?, primary: Any?, secondary: Any?, caseIndex: Int) :
        this(caseIndex, receiver, primary, secondary)

    /**
     * Branches that do not cast the argument ignore it. Cases 0, 6, 9, 10, 14, 16 and the default
     * return a computed value, case 8 loops without returning, and every other branch returns
     * Unit.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> return (primary as C.I0_2).f(argument as CoroutineScope, secondary as C.d0_2)
            1 -> {
                val context = primary as Context
                // Export failures are logged and swallowed, so this branch completes with Unit
                // whether or not a file was produced.
                runCatching { TileExporter.export(context, secondary as String) as File }
                    .exceptionOrNull()
                    ?.let { Log.e("AerialTiles", "Export failed", it) }
                return Unit
            }
            2 -> {
                val context = receiver as Context
                val keys = primary as Set<*>
                // KeyWatcher gets the receiver context and the primary key set, and the resulting
                // chain is handed a StateCollector built around the secondary value.
                D3.z_2.d(D3.c_2(KeyWatcher(context, keys, null), EmptyCoroutineContext, -2, C3.a_2.SUSPEND), -1)
                    .j(StateCollector(0, secondary as C.g0_2))
                return Unit
            }
            3 -> {
                // The secondary callback runs in finally, so it fires after the primary block
                // completes, throws or is cancelled; the block's own result is discarded.
                try {
                    (primary as suspend CoroutineScope.() -> Any?).invoke(argument as CoroutineScope)
                } finally {
                    (secondary as () -> Any?).invoke()
                }
                return Unit
            }
            4 -> {
                // Primary and secondary are wrapped in a case-3 task, so the lifecycle call
                // receives primary as its block and secondary as the cleanup that follows it, with
                // RESUMED passed alongside the receiver.
                androidx.lifecycle.I_2.i(
                    receiver as androidx.lifecycle.v_2,
                    androidx.lifecycle.n_2.RESUMED,
                    SuspendTask(primary, secondary, 3),
                )
                return Unit
            }
            5 -> {
                val focusRequester = secondary as T.t_2
                val view = primary as View
                C.b_2.q(coroutineContext).n(l.h0_2(17))
                // Focus is requested on the view only when it does not already have it, so a
                // focused view is left alone.
                if (!view.hasFocus()) {
                    view.requestFocus()
                }
                // With getOrDefault(false), a throwing request counts the same as a refused one,
                // and either leads to the retry below.
                if (runCatching { T.t_2.b(focusRequester) }.getOrDefault(false)) {
                    return Unit
                }
                // Retry once on the next frame
                C.b_2.q(coroutineContext).n(l.h0_2(17))
                // The retry's outcome, success or exception, is ignored; the branch returns Unit
                // either way.
                runCatching { T.t_2.b(focusRequester) }
                return Unit
            }
            6 -> {
                val collector = argument as D3.h_2
                val holder = secondary as A0.D_2
                // A fresh subscription is published into holder.j_3 under the holder's lock before
                // collecting, so code synchronizing on the same holder sees the current one.
                val subscription = A0.g_2(2)
                synchronized(holder) {
                    holder.j_3 = subscription
                }
                return try {
                    (subscription.j as D3.I_2).j(collector)
                } finally {
                    synchronized(holder) {
                        // The identity check clears the field only if it still holds this call's
                        // subscription, so a newer one stored by a later invocation is left in
                        // place.
                        if (holder.j_3 as A0.g_2? === subscription) {
                            holder.j_3 = null
                        }
                    }
                }
            }
            7 -> {
                val scope = argument as CoroutineScope
                val collector = primary as D3.h_2
                val flow = secondary as D3.c_2
                // A flow capacity of -3 is replaced by -2 before the channel is built, and any
                // other value passes through unchanged; 64, for example, stays 64.
                val capacity = if (flow.j != -3) flow.j else -2
                val channel = C3.j_2.a(capacity, 4, flow.k)
                val producer = C3.q_2(A3.E_2.s(scope, flow.i), channel)
                // k0 receives CoroutineStart.ATOMIC, which in kotlinx.coroutines means the
                // coroutine cannot be cancelled before it starts running.
                producer.k0(CoroutineStart.ATOMIC, producer, E3.e_2(flow, null, 0))
                D3.z_2.g(collector, producer, true)
                return Unit
            }
            8 -> {
                // One sampler is created before the loop and reused by every SampleTask read. Each
                // read runs on the IO dispatcher, and the loop ends only when cancellation makes
                // withContext or delay throw.
                val sampler = StatsSampler(0)
                // Refresh the sampled value once per second, forever
                while (true) {
                    val state = secondary as C.y0_2
                    state.value = withContext(Dispatchers.IO, SampleTask(sampler, null, 0))
                    delay(1000L)
                }
            }
            9 -> {
                // Receiver, primary and secondary feed a SnapshotSource with variant 9, and the
                // branch returns the result of passing it through ValueFilter variant 2.
                val source = C.b_2.E(
                    SnapshotSource(
                        receiver as ScreenState,
                        primary as TileHolder,
                        secondary as Animatable<Float, AnimationVector1D>,
                        9,
                    ),
                )
                return D3.z_2.i(source, ValueFilter(2, null, 3))
            }
            10 -> {
                val scope = argument as CoroutineScope
                // The secondary animatable is animated in a child coroutine on the argument scope,
                // so it runs alongside the primary's 380 ms tween to 0 instead of after it; the
                // branch returns when the primary animation finishes.
                scope.launch(block = AnimateTask(secondary as Animatable<Float, AnimationVector1D>, null, 3))
                val animatable = primary as Animatable<Float, AnimationVector1D>
                return animatable.animateTo(0.0f, tween(durationMillis = 380, easing = AppEasing))
            }
            11 -> {
                val context = primary as Context
                val tiles = (receiver as TileHolder).currentTiles()
                // Tiles are processed only when all three conditions hold: current tiles exist,
                // the secondary flag is true and the source type is Aerial. Otherwise the branch
                // does nothing.
                if (tiles != null &&
                    (secondary as C.g0_2).value as Boolean &&
                    WallpaperSettings.sourceType() == SourceType.Aerial
                ) {
                    val profile = DisplayProfiles.resolve(context, true)
                    // The comparison is by reference, so a TileTask runs whenever resolve returns
                    // a different object from the stored profile, even an equal one;
                    // runInterruptible interrupts the blocking task's thread on cancellation.
                    if (profile !== DisplayProfiles.stored(context)) {
                        runInterruptible(Dispatchers.IO, TileTask(context, tiles, profile, 1))
                    }
                }
                return Unit
            }
            12 -> {
                (receiver as (String) -> Any?).invoke(primary as String)
                // Wait two frames before bringing the target into view
                C.b_2.q(coroutineContext).n(l.h0_2(17))
                C.b_2.q(coroutineContext).n(l.h0_2(17))
                (secondary as x.b_2).a()
                return Unit
            }
            13 -> {
                // IoCheck runs on the IO dispatcher with the secondary string. A false result
                // shows the primary string as a long toast through the receiver context, and a
                // true result shows nothing.
                val succeeded = withContext(Dispatchers.IO, IoCheck(secondary as String, null, 1))
                if (!(succeeded as Boolean)) {
                    Toast.makeText(receiver as Context, primary as String, Toast.LENGTH_LONG).show()
                }
                return Unit
            }
            14 -> {
                val apk = primary as File
                val release = secondary as Release
                // installedInfo is tried first, and downloadInfo runs only when it returns null.
                // Any exception from either call, including the PackageInfo cast, yields null
                // instead of propagating.
                return runCatching {
                    Updater.installedInfo(Updater.appContext, apk, release)
                        ?: Updater.downloadInfo(Updater.appContext, apk, release, false) as PackageInfo
                }.getOrNull()
            }
            15 -> {
                val release = secondary as Release
                val apk = Updater.apkFile(Updater.appContext)
                // Because case 14 folds failures into null, a null here covers both a missing
                // result and a failed lookup.
                val info = withContext(Dispatchers.IO, SuspendTask(apk, release, 14)) as PackageInfo?
                if (Updater.isInstallable(release)) {
                    if (info != null) {
                        Updater.setPending(true)
                        Updater.setState(ReadyState)
                        Updater.readyToInstall = true
                        Updater.notifyReady()
                        return Unit
                    }
                    Updater.apkValid.value = Updater.verifyApk(Updater.appContext, apk)
                    Updater.setState(StepState(UpdateStep.Download))
                    return Unit
                }
                Updater.apkValid.value = Updater.verifyApk(Updater.appContext, apk)
                Updater.setState(CheckedState)
                Updater.refresh()
                return Unit
            }
            // Runs BackgroundCall variant 9 on the IO dispatcher with the receiver and both
            // strings, returning its result unchanged.
            16 -> return withContext(
                Dispatchers.IO,
                BackgroundCall(receiver as p3.g_2, primary as String, secondary as String, null, 9),
            )
            17 -> {
                val state = argument as C.y0_2
                val animation = primary as l.b0_2
                C.b_2.E(B0.c_2(8, animation)).j(D3.l_2(state, animation, secondary as C.g0_2, 2))
                return Unit
            }
            18 -> {
                (receiver as q.g_2).a(primary as q.f_2)
                (secondary as A3.N_2?)?.a()
                return Unit
            }
            19 -> {
                // The flag in the primary's d field is true for exactly as long as the secondary
                // block runs, and finally resets it even on exception or cancellation.
                val active = (primary as o.l_2).d as C.p0
                active.value = true
                try {
                    (secondary as suspend (Any?) -> Any?).invoke(argument as o.b0_2)
                } finally {
                    active.value = false
                }
                return Unit
            }
            20 -> {
                val node = receiver as o.l_2
                val holder = node.c as n.N_2
                val events = node.b as o.k_2
                // The case-19 task gets the node as primary, so the flag it raises is this node's
                // d field. coroutineScope returns only after everything launched inside has
                // finished.
                coroutineScope(I2.t4(primary as n.K_2, holder, SuspendTask(node, secondary, 19), events, null))
                return Unit
            }
            21 -> {
                (primary as o.A_2).h(l.U_2(argument as o.h_2, 8, secondary as o.F_2))
                return Unit
            }
            22 -> {
                (primary as o.A_2).h(l.U_2(argument as o.p0, 9, secondary as o.r0_2))
                return Unit
            }
            23 -> {
                val logic = primary as o.r0_2
                // The argument is stored into logic.k before the block runs, so the block, which
                // receives logic.l, can see the new value through logic.
                logic.k = argument as o.b0_2
                (secondary as suspend (Any?) -> Any?).invoke(logic.l)
                return Unit
            }
            24 -> {
                (primary as A3.g0_2).d()
                (secondary as suspend CoroutineScope.() -> Unit).invoke(argument as CoroutineScope)
                return Unit
            }
            25 -> {
                val channel = secondary as C3.c_2
                try {
                    val iterator = C3.b_2(channel)
                    while (iterator.b() as Boolean) {
                        // Each received element serves only as a signal: the value from c() is
                        // discarded, and the flag is reset to false on every pass.
                        iterator.c()
                        o0.m0_2.b.set(false)
                        // Advance the global snapshot only when it has pending changes
                        var changed = false
                        synchronized(M.n_2.c) {
                            val snapshot = M.n_2.j.h
                            if (snapshot != null && snapshot.h()) {
                                changed = true
                            }
                        }
                        // The pending-change check holds the lock on M.n_2.c, but a() is called
                        // only after that lock is released.
                        if (changed) {
                            M.n_2.a()
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure cancels the channel with a CancellationException, either the
                    // original if it already is one or a new one caused by it, and then rethrows.
                    // A normal end of iteration passes null instead.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(e) }
                    channel.a(cause)
                    throw e
                }
                channel.a(null)
                return Unit
            }
            26 -> {
                val responder = receiver as x.e_2
                val node = responder.w
                val request = RectSource(responder, primary as n0.e0_2, secondary as S.b_2)
                val bounds = request.invoke() as U.c_2?
                if (bounds != null && !node.v0(bounds, node.D)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val entry = o.f_2(request, continuation)
                        val queue = node.z
                        val requests = queue.a
                        // Bounds are computed again inside the suspension; if they are null by
                        // then, the continuation resumes immediately without queuing anything.
                        val rect = request.invoke() as U.c_2?
                        if (rect == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler built from the queue and the entry is
                            // registered before the entry is inserted.
                            continuation.invokeOnCancellation(l.U_2(queue, 7, entry))
                            // Insert after the innermost request that fully contains this one
                            run insert@{
                                val indices = 0 until requests.k
                                // The scan runs from newest to oldest. With requests [A, B]: if
                                // the rect's intersection with B equals the rect, the entry goes
                                // in at index 2. If the intersection is neither the rect nor B, B
                                // is cancelled and the scan moves on to A.
                                for (index in indices.last downTo indices.first) {
                                    val other = (requests.i[index] as o.f_2).a.invoke() as U.c_2?
                                    if (other != null) {
                                        val overlap = rect.e(other)
                                        if (overlap == rect) {
                                            requests.a(index + 1, entry)
                                            return@insert
                                        }
                                        if (overlap != other) {
                                            val interruption = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call",
                                            )
                                            for (step in requests.k - 1 downTo index) {
                                                (requests.i[step] as o.f_2).b.cancel(interruption)
                                            }
                                        }
                                    }
                                }
                                // This is reached only when no queued request contains the rect,
                                // so the entry goes to the front.
                                requests.a(0, entry)
                            }
                            // w0 is called only while node.E is false.
                            if (!node.E) {
                                node.w0()
                            }
                        }
                    }
                }
                return Unit
            }
            27 -> {
                val viewModel = receiver as HomeViewModel
                try {
                    // Online means any connectivity other than Offline, and the same flag is
                    // passed to apply.
                    val online = (viewModel.networkState.value as NetworkStatus).connectivity != Connectivity.Offline
                    // For this one source id, an extra message is shown before applying, and only
                    // when online.
                    if (online && WallpaperSettings.sourceId() == "photo:bingrotation") {
                        val text = viewModel.context().getString(2131492975)
                        viewModel.showMessage(text, Category.Photo)
                    }
                    val applied = WallpaperSettings.apply(
                        primary as String,
                        secondary as String,
                        online,
                        WallpaperCallback(7),
                    )
                    // A false result and any non-cancellation exception show the same failure
                    // message. CancellationException is caught and rethrown first, so cancellation
                    // is never reported as a failure.
                    if (!(applied as Boolean)) {
                        val text = viewModel.context().getString(2131492976)
                        viewModel.showMessage(text, Category.Photo)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.error("Wallpaper shortcut failed", e)
                    val text = viewModel.context().getString(2131492976)
                    viewModel.showMessage(text, Category.Photo)
                }
                return Unit
            }
            else -> {
                // Handles every case number not listed above, such as 28 or -1. The receiver
                // string, activity and secondary string feed SnapshotSource variant 23, and the
                // resulting value is returned.
                val source = C.b_2.E(
                    SnapshotSource(receiver as String, primary as MainActivity, secondary as String, 23),
                )
                return D3.z_2.h(A0.D_2(5, source))
            }
        }
    }
}
