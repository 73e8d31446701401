/*
 * Runs several startup and UI coroutine jobs behind a single suspend entry point, with the job
 * picked by an integer kind fixed at construction. Each constructor stores its captured values in
 * five untyped slots, and invoke casts those slots back to the types its branch expects. Kind 0
 * ties a composition scheduler to the calling coroutine and undoes that tie when the block ends.
 * Other kinds load artwork, query a bound vendor service, dispatch a catalog action after one
 * frame, race two lambdas, apply settings, run a gesture session, or refresh a sources view model.
 */
package app.compose

import actions.ActionHandle
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.IBinder
import catalog.CatalogEntry
import app.family.AppSettings
import frames.FrameTask
import gestures.GestureNode
import gestures.GestureScope
import gestures.GestureSession
import gestures.GestureTarget
import handlers.SessionHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import launcher.LoadLambda
import app.launcher.SourcesViewModel
import markers.ChainEnd
import observers.ApplyCallback
import ordered.LinkedSet
import ordered.Links
import player.applySettingsResult
import app.launcher.PrefetchLambda
import preview.EntryResolver
import app.preview.MultiLambda
import selection.ClauseLambda
import snapshots.SnapshotHub
import sources.BinderAwaitLambda
import sources.DeviceInfo
import aerial.sources.NetworkStatus
import aerial.sources.ServiceConnectionCallback
import aerial.sources.SourceDefaultState
import aerial.sources.VolumeStatus
import app.aerial.AerialSupport
import app.ui.ArtworkLoaderCoroutine
import app.ui.IslandTrack
import app.wallpaper2.AerialPhoneLink

/**
 * A constructed instance never changes kind, so invoke always takes the same branch for it. The
 * else branch handles every kind not listed, including any passed through the generic
 * constructors.
 */
class StartupTask private constructor(val kind: Int) {
    /**
     * These five slots hold whatever the chosen constructor stored, and a slot's meaning depends
     * on kind. A wrong type in a slot fails only when invoke casts it.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var extra: Any? = null

    /**
     * Kind 1 reads first, second, third and fourth, and leaves extra unset.
     */
    constructor(track: IslandTrack?, key: String?, context: Context, state: ObservableState) : this(1) {
        first = track
        second = key
        third = context
        fourth = state
    }

    /**
     * Kind 5 is the only kind that puts a Context in extra. The remaining four slots are passed
     * unchanged to applySettingsResult.
     */
    constructor(
        context: Context,
        scope: CoroutineScope,
        state: ObservableState,
        firstAction: ActionHandle,
        secondAction: ActionHandle,
    ) : this(5) {
        extra = context
        first = scope
        second = state
        third = firstAction
        fourth = secondAction
    }

    /**
     * Sets only fourth. Kind 2 reads an Application there, and the else branch reads a
     * SourcesViewModel there.
     */
    constructor(value: Any?, kind: Int) : this(kind) {
        fourth = value
    }

    /**
     * Leaves first and extra null. Kinds 0 and 3 read only second, third and fourth.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind) {
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 6 reads the session from extra and the job from fourth, and never uses first.
     */
    constructor(session: GestureSession, node: GestureNode, target: GestureTarget, job: Job) : this(6) {
        extra = session
        second = node
        third = target
        fourth = job
    }

    /**
     * Kind 4 needs both functions, stored in third and fourth, to race them.
     */
    constructor(firstAction: Function<*>, secondAction: Function<*>) : this(4) {
        third = firstAction
        fourth = secondAction
    }

    /**
     * The receiver matters only for kinds 0 and 4, which need a CoroutineScope, and kind 6, which
     * needs a GestureScope. Every branch except kind 4 returns Unit; kind 4 returns the Boolean
     * from its race.
     */
    suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = receiver as CoroutineScope
                val scheduler = second as CompositionScheduler
                val callingJob = scope.coroutineContext.job
                // The calling coroutine's job is recorded as the runner, so the finally block can
                // later tell whether that job still owns the scheduler.
                CompositionScheduler.registerRunnerJob(scheduler, callingJob)
                val observerHandle = SnapshotHub.registerApplyObserver(ApplyCallback(2, scheduler))
                val info = scheduler.info
                val running = CompositionScheduler.runningSchedulers
                // Adds the info to the persistent ordered set of running schedulers.
                while (true) {
                    val current = running.value
                    var updated = current as LinkedSet
                    val end = ChainEnd.INSTANCE
                    val map = updated.map
                    // If info is already in the set, updated stays identical to current, and the
                    // loop exits below without a compareAndSet.
                    if (!map.containsKey(info)) {
                        updated = if (updated.isEmpty()) {
                            LinkedSet(info, info, map.put(info, Links(end, end)))
                        } else {
                            val last = updated.last
                            val previous = (map.get(last)!! as Links).previous
                            // Links holds the previous and next entries. Appending b to {a}
                            // rewrites a as Links(end, b), adds b as Links(a, end), and keeps a as
                            // first with b as the new last.
                            val newMap = map.put(last, Links(previous, info)).put(info, Links(last, end))
                            LinkedSet(updated.first, info, newMap)
                        }
                    }
                    // If another thread swapped the set after it was read, compareAndSet fails and
                    // the append is rebuilt from the fresh value.
                    if (current === updated || running.compareAndSet(current, updated)) break
                }
                try {
                    val compositions = CompositionScheduler.knownCompositions(scheduler)
                    // Invalidates every known composition before the runner block starts, so each
                    // one is recomposed under this runner.
                    for (i in 0 until compositions.size) {
                        compositions[i].invalidateAll()
                    }
                    // coroutineScope suspends until the runner block and all of its children
                    // finish, so the finally block runs only after that or on failure or
                    // cancellation.
                    coroutineScope(RunnerBlockLambda(third as FrameClockSource, fourth as RunnerBlock, null, 0))
                } finally {
                    observerHandle.dispose()
                    synchronized(scheduler.stateLock) {
                        // The runner is cleared only if it is still this call's job, so a newer
                        // runner registered in the meantime is kept.
                        if (scheduler.runnerJob === callingJob) {
                            scheduler.runnerJob = null
                        }
                        scheduler.deriveStateLocked()
                    }
                    // Takes the info back out of the running set added above. This cleanup runs on
                    // normal, failing and cancelled exits alike.
                    SchedulerInfo.removeRunning(scheduler.info)
                }
                Unit
            }
            1 -> {
                val track = first as IslandTrack?
                if (track != null) {
                    val key = second as String?
                    if (key != null) {
                        val state = fourth as ObservableState
                        val context = third as Context
                        // Artwork is loaded on Dispatchers.Default, and the state is written only
                        // after loading finishes. A null track or key leaves the state untouched.
                        state.setValue(
                            withContext(Dispatchers.Default, ArtworkLoaderCoroutine(track, context, key, null, 0))
                        )
                    }
                }
                Unit
            }
            2 -> {
                // Once the flag is true, no service is bound again. A missing device info or a
                // stub class that cannot be loaded also ends the branch early.
                if (AerialSupport.isUnset80) return Unit
                if (DeviceInfo.current() == null) return Unit
                val stubClass = runCatching { Class.forName("com.xgimi.aidl.IXgimiService\$Stub") }.getOrNull()
                    ?: return Unit
                val context = (fourth as Application).applicationContext
                val binderResult = CompletableDeferred<IBinder?>()
                val connection = ServiceConnectionCallback(binderResult)
                val intent = Intent("com.xgimi.xgimiservice.services.XgimiServices")
                    .setPackage("com.xgimi.xgimiservice")
                // A thrown exception counts the same as a refused bind, and both end the branch
                // without waiting.
                val bound = runCatching {
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                }.getOrDefault(false)
                if (!bound) return Unit
                try {
                    // Waits at most 2000 ms for the binder. On timeout or a null binder the flag
                    // keeps its old value.
                    val binder = withTimeoutOrNull(2000L, BinderAwaitLambda(binderResult, null, 0))
                    if (binder != null) {
                        // Asks the vendor service through reflection whether brightness boost is supported.
                        AerialSupport.isUnset80 = runCatching {
                            val service = stubClass.getMethod("asInterface", IBinder::class.java).invoke(null, binder)
                            val config = Class.forName("com.xgimi.aidl.IXgimiService")
                                .getMethod("getGimiConfig").invoke(service)
                            val features = Class.forName("com.xgimi.aidl.IGimiConfig")
                                .getMethod("getAllFeatureSupport").invoke(config)
                            var found = false
                            // A result that is not Iterable, or an empty list, leaves found false.
                            // Any reflection exception also yields false through getOrDefault.
                            val iterable = features as? Iterable<*>
                            if (iterable != null) {
                                val list = iterable.filterNotNull()
                                if (!list.isEmpty()) {
                                    found = list.any { feature ->
                                        feature.javaClass.getMethod("getKey").invoke(feature) ==
                                            "support_brightness_boost" &&
                                            feature.javaClass.getMethod("getValue").invoke(feature) == "2"
                                    }
                                }
                            }
                            found
                        }.getOrDefault(false)
                    }
                } finally {
                    // Unbinds on every path after a successful bind, including timeout and
                    // exceptions, and ignores a failure to unbind.
                    runCatching { context.unbindService(connection) }
                }
                Unit
            }
            3 -> {
                val key = second as String? ?: return Unit
                val entries = third as List<*>
                // A null key, an empty list, or no entry with a matching key ends the branch
                // without waiting for a frame.
                val matched = if (!entries.isEmpty() && entries.any { (it as CatalogEntry).key == key }) key else null
                if (matched == null) return Unit
                // Suspends until the frame clock in the current coroutine context delivers a
                // frame, then dispatches.
                FrameClocks.clockOf(coroutineContext).withFrame(FrameTask(17))
                val lookup = fourth as HashMap<*, *>
                // An exception while resolving or dispatching is swallowed, so the caller still
                // gets Unit.
                runCatching {
                    ActionHandle.dispatch(EntryResolver.resolve(lookup, matched))
                }
                Unit
            }
            4 -> {
                val scope = receiver as CoroutineScope
                // Both lambdas start right away as children of the receiver scope and run at the
                // same time.
                val firstResult = scope.async(block = MultiLambda(third as Function<*>, null, 0))
                val secondResult = scope.async(block = MultiLambda(fourth as Function<*>, null, 1))
                // Whichever result arrives first wins.
                val result = select<Boolean> {
                    firstResult.onAwait(ClauseLambda(2, null, 10))
                    secondResult.onAwait(ClauseLambda(2, null, 11))
                }
                // Cancelling the winner has no effect since it is already complete. The loser is
                // cancelled so it does not keep running.
                firstResult.cancel(null)
                secondResult.cancel(null)
                result
            }
            5 -> {
                var supported = false
                // When the clock setting is on, the IO prefetch is skipped and supported stays
                // false.
                if (!AppSettings.isScreensaverClock()) {
                    val context = extra as Context
                    if (withContext(Dispatchers.IO, PrefetchLambda(context, null, 5)) as Boolean) {
                        supported = true
                    }
                }
                // The bitmap state is set before applySettingsResult runs, so its work happens
                // after the state change.
                if (supported) {
                    AppSettings.bitmapState.setValue(AerialPhoneLink.defaultInstance)
                }
                // Called on every path, with supported telling it whether the prefetch succeeded.
                applySettingsResult(
                    first as CoroutineScope,
                    second as ObservableState,
                    third as ActionHandle,
                    fourth as ActionHandle,
                    supported,
                )
                Unit
            }
            6 -> {
                val target = third as GestureTarget
                val node = second as GestureNode
                val session = extra as GestureSession
                val scope = receiver as GestureScope
                // The anchor is stored on the session before the handler and callback are created
                // and before run starts.
                session.anchor = GestureNode.resolveAnchor(node, target)
                val handler = SessionHandler(node, session, fourth as Job, scope)
                val callback = SessionCallback(node, session, target, 17)
                session.run(handler, callback)
                Unit
            }
            else -> {
                val model = fourth as SourcesViewModel
                val application = model.application()
                // The two loads run one after the other, each on Dispatchers.Default, and the
                // second starts only after the first returns.
                val loaded = withContext(Dispatchers.Default, LoadLambda(application, null, 0)) as Pair<*, *>
                val defaults = loaded.first as SourceDefaultState
                val network = loaded.second as NetworkStatus
                val volume = withContext(Dispatchers.Default, LoadLambda(application, null, 1)) as VolumeStatus
                model.volumeState.setValue(volume)
                model.defaultsState.setValue(defaults)
                model.networkState.setValue(network)
                // refresh is called only after all three states hold the newly loaded values.
                model.refresh()
                Unit
            }
        }
    }
}
