/*
 * Runs eight coroutine bodies from one SuspendLambda class, with caseIndex, fixed by the
 * constructor, choosing which one. A constructor stores the captured values in the
 * captured1..captured6 slots. create copies them into a fresh instance and may add the scope
 * argument, and invoke starts that instance's invokeSuspend. Each body is a state machine: before
 * a suspending call it saves the locals it still needs into capture slots and sets label, and on
 * resume it reads them back according to label. The private values at the end let the bodies call
 * delay, withContext, hasNext and lock directly, passing this as the continuation and checking for
 * COROUTINE_SUSPENDED.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screensaver

import android.content.Context
import android.util.LruCache
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.cec.DiagLog
import app.display.DisplayOverride
import app.motion.MotionTask
import app.playback.advanceOrFinish
import app.storage.StorageTask
import app.wallpaper.BingDetails
import app.halo.wallpaper.BingEntry
import app.wallpaper.bingDefaults
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Several suspend lambda bodies in one class: [caseIndex] picks the body and
 * [label] is the point inside it where the coroutine resumes.
 */
class ScreensaverTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the chosen body: 0 means not started yet. Each body sets it just before
     * a suspension point, and any value a body does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Constructors set 0 to 5 directly, and the general constructor sets whatever variant create
     * passes. create and invokeSuspend both branch on it, and every value above 6 goes to the else
     * branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The meaning of each slot depends on caseIndex, and several bodies reuse slots for saved
     * locals. A slot can therefore hold a different type after the first suspension; for example,
     * in body 5 captured3 starts as the scope and later holds the mutator.
     */
    @JvmField
    var captured4: Any? = null

    /**
     * The only read-only slot; every constructor assigns it and no body changes it.
     */
    @JvmField
    val captured5: Any?

    @JvmField
    var captured6: Any? = null

    @JvmField
    var captured1: Any? = null

    @JvmField
    var captured2: Any? = null

    @JvmField
    var captured3: Any? = null

    /**
     * Body 4 constructor; the CoroutineScope is not passed here but arrives later through create
     * into captured3.
     */
    constructor(
        channel: Channel<*>,
        target: l.c_2,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 4
        captured4 = channel
        captured5 = target
        captured6 = firstState
        captured1 = secondState
    }

    /**
     * The first argument must be a CoroutineScope and the second the completion. The result is
     * COROUTINE_SUSPENDED or whatever the body returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ScreensaverTask).invokeSuspend(Result.success(Unit))

    /**
     * Gives each start a fresh label and fresh slots, so the same lambda object can be launched
     * many times. Bodies 0 to 3 ignore value; bodies 4 and 5 keep it in captured3, and bodies 6
     * and up keep it in captured6.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // The slot order in each call must match the matching constructor's parameter order,
        // because each body reads its inputs back by slot.
        val task = when (caseIndex) {
            0 -> ScreensaverTask(
                captured4 as DisplayOverride?,
                captured5 as Context,
                captured1 as MutableState<String?>,
                captured2 as MutableState<V.g_2?>,
                captured3 as MutableState<Boolean>,
                continuation,
            )
            1 -> ScreensaverTask(
                captured1 as List<*>?,
                captured2 as HashSet<*>,
                captured3 as s1.q_2,
                captured6 as MutableState<Boolean>,
                captured4 as Function0<*>,
                captured5 as C.m0_2,
                continuation,
            )
            2 -> ScreensaverTask(
                captured5 as LruCache<Any?, Pair<BingDetails, V.g_2>>,
                captured6 as MutableState<BingDetails?>,
                captured1 as MutableState<V.g_2?>,
                captured2 as MutableState<Boolean>,
                captured3 as MutableState<BingEntry?>,
                continuation,
            )
            3 -> ScreensaverTask(
                captured2 as Lifecycle,
                captured3 as Lifecycle.State,
                captured4 as CoroutineScope,
                captured5 as Function2<*, *, *>,
                continuation,
            )
            4 -> {
                val task = ScreensaverTask(
                    captured4 as Channel<*>,
                    captured5 as l.c_2,
                    captured6 as MutableState<*>,
                    captured1 as MutableState<*>,
                    continuation,
                )
                task.captured3 = value
                task
            }
            5 -> {
                val task = ScreensaverTask(captured4 as l.H_2, captured5 as Function1<*, *>, continuation)
                task.captured3 = value
                task
            }
            6 -> {
                val task = ScreensaverTask(captured1, captured2, captured3, captured4, captured5, continuation, 6)
                task.captured6 = value
                task
            }
            else -> {
                // The variant is forced to 7, so re-creating any caseIndex above 6 still lands in
                // invokeSuspend's else branch.
                val task = ScreensaverTask(captured1, captured2, captured3, captured4, captured5, continuation, 7)
                task.captured6 = value
                task
            }
        }
        return task as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Loads a stored path and decodes it, unless a display override is present.
            0 -> {
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // With an override, none of the three states is written, so loadedState
                        // keeps its earlier value.
                        if (captured4 != null) {
                            return Unit
                        }
                        val lookup = StorageTask(captured5 as Context, null, 2)
                        label = 1
                        // label is set first, so a later resume enters branch 1 and reads the
                        // fetched value from result.
                        fetched = withContextCall(Dispatchers.IO, lookup, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        fetched = result.getOrNull()
                    }
                    // Resumes after a suspended decode; the image state comes from captured6,
                    // saved at the time of that decode.
                    2 -> {
                        val imageState = captured6 as MutableState<V.g_2?>
                        result.throwOnFailure()
                        imageState.value = result.getOrNull() as V.g_2?
                        (captured3 as MutableState<Boolean>).value = true
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // fetched is filled either by a call that returned at once or by branch 1 after a
                // resume.
                val path = fetched as String?
                (captured1 as MutableState<String?>).value = path
                val imageState = captured2 as MutableState<V.g_2?>
                var image: V.g_2? = null
                // A null path skips decoding, but loadedState still becomes true. Readers can then
                // tell "finished with no image" apart from "not finished".
                if (path != null) {
                    val decode = DecodeTask(path, null, 0)
                    // The local does not survive suspension, so the image state is saved for
                    // branch 2.
                    captured6 = imageState
                    label = 2
                    // If the decode finishes without suspending, the code goes on inline to the
                    // same state writes that branch 2 does.
                    val decoded = withContextCall(Dispatchers.Default, decode, this)
                    if (decoded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    image = decoded as V.g_2?
                }
                imageState.value = image
                (captured3 as MutableState<Boolean>).value = true
                return Unit
            }
            // Waits 8000 ms and then either keeps the current item or advances playback.
            1 -> {
                val player = captured3 as s1.q_2
                val finishedState = captured6 as MutableState<Boolean>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Returns at once when there is no id list or playback is already marked
                        // finished. These guards are not checked again after the delay.
                        if (captured1 == null || finishedState.value) {
                            return Unit
                        }
                        label = 1
                        // label 1 makes a resume skip the guards and go straight to the item
                        // check.
                        if (delayCall(8000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val playedIds: Iterable<Any?> = captured2 as HashSet<*>
                val item = (player as M1.e_2).c()
                // The current item's id is looked up in the played set. A match keeps the frame; a
                // miss calls advanceOrFinish with the callback, the finished state and the target.
                if (playedIds.contains(item?.a)) {
                    DiagLog.log("local screensaver: no new frame for 8 s from a film that played; kept")
                } else {
                    advanceOrFinish(player, captured4 as Function0<*>, finishedState, captured5 as C.m0_2)
                }
                return Unit
            }
            // Loads the details and image for the selected entry, using an LRU cache keyed by the
            // entry's date.
            2 -> {
                val cache = captured5 as LruCache<Any?, Pair<BingDetails, V.g_2>>
                val failedState = captured2 as MutableState<Boolean>
                val imageState = captured1 as MutableState<V.g_2?>
                val detailsState = captured6 as MutableState<BingDetails?>
                val entry: BingEntry
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        bingDefaults
                        // Clearing all three states first means a new run never shows the previous
                        // entry's data while it loads.
                        detailsState.value = null
                        imageState.value = null
                        failedState.value = false
                        // With no entry selected, the body ends with every state cleared and
                        // failedState false.
                        entry = (captured3 as MutableState<BingEntry?>).value ?: return Unit
                        // Two entries with the same date share one cache slot. A hit fills both
                        // states with no IO at all.
                        val cached = cache.get(entry.date)
                        if (cached != null) {
                            detailsState.value = cached.first
                            imageState.value = cached.second
                            return Unit
                        }
                        val load = A3.e0_2(entry, null, 7)
                        // The entry is saved so branch 1 can still reach its date after resuming.
                        captured4 = entry
                        label = 1
                        fetched = withContextCall(Dispatchers.IO, load, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        entry = captured4 as BingEntry
                        result.throwOnFailure()
                        fetched = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result sets only failedState. Nothing is cached, so the next run for that
                // entry tries the load again.
                val loaded = fetched as Pair<BingDetails, V.g_2>?
                if (loaded == null) {
                    bingDefaults
                    failedState.value = true
                } else {
                    cache.put(entry.date, loaded)
                    val details = loaded.first
                    bingDefaults
                    detailsState.value = details
                    imageState.value = loaded.second
                }
                return Unit
            }
            // Runs block under lifecycle control: it suspends until an observer built around state
            // resumes the continuation, then cleans up.
            3 -> {
                val lifecycle = captured2 as Lifecycle
                val jobRef: Ref.ObjectRef<Any?>
                val observerRef: Ref.ObjectRef<Any?>
                var failure: Throwable? = null
                // The first entry registers the observer; branch 1 handles the later resume.
                if (label == 0) {
                    result.throwOnFailure()
                    // When the lifecycle is already destroyed, nothing is registered and the body
                    // returns Unit.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        return Unit
                    }
                    // The holders are passed to the observer and also saved in slots, so cleanup
                    // after a resume reads the same Job and observer.
                    jobRef = Ref.ObjectRef<Any?>()
                    observerRef = Ref.ObjectRef<Any?>()
                    var outcome: Any? = null
                    try {
                        val state = captured3 as Lifecycle.State
                        val scope = captured4 as CoroutineScope
                        val block = captured5
                        captured6 = jobRef
                        captured1 = observerRef
                        label = 1
                        // This continuation is what the body suspends on; only the observer holds
                        // it, so only the observer can resume it.
                        val continuation = CancellableContinuationImpl<Any?>(intercepted(), 1)
                        continuation.initCancellability()
                        // For state STARTED, upTo gives ON_START and downFrom gives ON_STOP. These
                        // are the events passed to the observer with the scope, mutex and block.
                        val startEvent = Lifecycle.Event.upTo(state)
                        val cancelEvent = Lifecycle.Event.downFrom(state)
                        val mutex = Mutex()
                        val observer = androidx.lifecycle.B_2(
                            startEvent,
                            jobRef,
                            scope,
                            cancelEvent,
                            continuation,
                            mutex,
                            block as Function2<*, *, *>,
                        )
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        // Returns COROUTINE_SUSPENDED unless the continuation was already resumed
                        // during addObserver.
                        outcome = continuation.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A failure falls through to the cleanup below, so the observer is still
                    // removed before the exception escapes.
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The same holders saved before suspending, read back for cleanup.
                    observerRef = captured1 as Ref.ObjectRef<Any?>
                    jobRef = captured6 as Ref.ObjectRef<Any?>
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                (jobRef.element as Job?)?.cancel(null)
                // The Job held in jobRef is cancelled just above. Then the observer is removed, on
                // normal resume, failed resume and synchronous failure alike.
                val observer = observerRef.element as LifecycleEventObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                // The failure is rethrown only after cleanup.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Reads values from the channel and starts a MotionTask for each one, without waiting
            // for the tasks.
            4 -> {
                val channel: ReceiveChannel<Any?> = captured4 as Channel<Any?>
                val iterator: ChannelIterator<Any?>
                val scope: CoroutineScope
                var hasNext: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        scope = captured3 as CoroutineScope
                        // The iterator and scope go into slots so a suspended hasNext can continue
                        // the same loop.
                        iterator = channel.iterator()
                        captured3 = scope
                        captured2 = iterator
                        label = 1
                        hasNext = hasNextCall(iterator, this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        iterator = captured2 as ChannelIterator<Any?>
                        scope = captured3 as CoroutineScope
                        result.throwOnFailure()
                        hasNext = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Loops as long as hasNext answers without suspending; a false answer means the
                // channel closed, and the body ends.
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.next()
                    // Skip to the newest value already waiting in the channel, if any.
                    val latest = channel.tryReceive().getOrNull() ?: received
                    // tryReceive takes at most one more value. With a, b and c queued, next gives
                    // a, tryReceive gives b, and c is handled on the next pass.
                    val motion = MotionTask(
                        latest,
                        captured5 as l.c_2,
                        captured6 as MutableState<*>,
                        captured1 as MutableState<*>,
                        null,
                        14,
                    )
                    // launch does not wait, so several MotionTask coroutines can run at the same
                    // time.
                    scope.launch(block = motion as suspend CoroutineScope.() -> Unit)
                    // State is saved again before each hasNext, because any one of these calls may
                    // suspend.
                    captured3 = scope
                    captured2 = iterator
                    label = 1
                    hasNext = hasNextCall(iterator, this)
                } while (hasNext !== COROUTINE_SUSPENDED)
                // Reached only when hasNext suspended; the resume enters branch 1 with its
                // Boolean.
                return COROUTINE_SUSPENDED
            }
            // Installs a new mutator for the scope's Job, cancels the one it replaces, then runs
            // the body while holding the mutex.
            5 -> {
                var mutatorMutex = captured4 as l.H_2
                val mutex: Mutex
                val mutator: l.G_2
                var body: Any? = null
                var resumed = false
                var outcome: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Throws if the scope's context holds no Job.
                        val job = (captured3 as CoroutineScope).coroutineContext[Job]!!
                        mutator = l.G_2(job)
                        val currentMutator = mutatorMutex.a
                        while (true) {
                            val previous = currentMutator.get() as l.G_2?
                            if (previous != null) {
                                val priority = l.F_2.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            var swapped = false
                            // The inner loop retries the swap while the slot still holds previous.
                            // If another mutator got in first, the outer loop reads the new value
                            // and tries again.
                            do {
                                if (currentMutator.compareAndSet(previous, mutator)) {
                                    swapped = true
                                    break
                                }
                            } while (currentMutator.get() === previous)
                            if (swapped) {
                                if (previous != null) {
                                    // The replaced mutator's job is cancelled only after the new
                                    // one is in place, with an exception built around "Mutation
                                    // interrupted".
                                    previous.a.cancel(E3.i_2("Mutation interrupted", 2))
                                }
                                break
                            }
                        }
                        // Waits until the previous holder reaches its unlock.
                        mutex = mutatorMutex.b
                        body = captured5
                        // Mutator, mutex, body and owner are saved for branch 1, since lock may
                        // suspend.
                        captured3 = mutator
                        captured6 = mutex
                        captured1 = body
                        captured2 = mutatorMutex
                        label = 1
                        if (lockCall(mutex, null, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        mutatorMutex = captured2 as l.H_2
                        body = captured1
                        mutex = captured6 as Mutex
                        mutator = captured3 as l.G_2
                        result.throwOnFailure()
                    }
                    // Resumes after the body suspended; resumed stops the body from being invoked
                    // a second time.
                    2 -> {
                        mutatorMutex = captured1 as l.H_2
                        mutex = captured6 as Mutex
                        mutator = captured3 as l.G_2
                        resumed = true
                        try {
                            result.throwOnFailure()
                            outcome = result.getOrNull()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!resumed) {
                    try {
                        captured3 = mutator
                        captured6 = mutex
                        captured1 = mutatorMutex
                        captured2 = null
                        label = 2
                        // label is already 2, so when the body resumes this continuation,
                        // invokeSuspend takes branch 2 with the body's result.
                        outcome = (body as Function1<Continuation<Any?>, Any?>).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    val currentMutator = mutatorMutex.a
                    // Clears the slot only while it still holds this mutator. If a newer mutator
                    // replaced it, the newer one is left in place.
                    while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } catch (e: Throwable) {
                    // The mutex is unlocked before the failure is rethrown, so a failed body never
                    // leaves it locked.
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                // Returns the body's own result, not Unit.
                return outcome
            }
            // Runs a gesture-handling call on the pointer scope in captured1, with the coroutine
            // scope from create and four callbacks.
            6 -> {
                val pointerScope = captured1 as h0.v_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = captured6 as CoroutineScope
                        val pressScope = o.Y_2(pointerScope)
                        val gesture = o.y0_2(
                            scope,
                            captured2 as Function3<*, *, *, *>,
                            captured3 as Function1<*, *>,
                            captured4 as Function1<*, *>,
                            captured5 as Function1<*, *>,
                            pressScope,
                            null,
                        )
                        label = 1
                        // label 1 means a resume only checks result, then returns Unit.
                        if (o.i0_2.d(pointerScope, gesture, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Optionally applies a scale factor, runs the recomposer, and removes the
                // lifecycle observer when that run ends.
                val observer = captured4 as o0.W0_2
                val owner = captured3 as LifecycleOwner
                var scaleJob: Job?
                var failure: Throwable? = null
                if (label == 0) {
                    result.throwOnFailure()
                    val scope = captured6 as CoroutineScope
                    scaleJob = null
                    var outcome: Any? = null
                    try {
                        // The scale work is skipped when the Ref holds null; scaleJob then stays
                        // null and needs no cancelling.
                        val scale = (captured1 as Ref.ObjectRef<*>).element as o0.s0_2?
                        if (scale != null) {
                            val scaleFlow = o0.X0_2.a((captured5 as View).context.applicationContext)
                            // The current value is read as a Number and applied at once, before
                            // the launched job receives the flow and the scale object.
                            val factor = (scaleFlow.value as Number).toFloat()
                            scale.i.i(factor)
                            val follow = E3.e_2(scaleFlow, scale, null, 18)
                            scaleJob = scope.launch(block = follow as suspend CoroutineScope.() -> Unit)
                        } else {
                            scaleJob = null
                        }
                        val recomposer = captured2 as C.J0_2
                        // scaleJob overwrites the scope slot, so cleanup after a resume can still
                        // cancel it.
                        captured6 = scaleJob
                        label = 1
                        val run = C.I0_2(recomposer, null)
                        // The frame clock is taken from this coroutine's own context.
                        val frameClock = C.b_2.q(context)
                        outcome = withContextCall(recomposer.a, C.G0_2(recomposer, run, frameClock, null, 0), this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A synchronous failure skips suspension and goes straight to cleanup.
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scaleJob = captured6 as Job?
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On every path the scale job is cancelled and the observer removed before any
                // failure is rethrown.
                scaleJob?.cancel(null)
                owner.lifecycle.removeObserver(observer)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
        }
    }

    /**
     * Body 0 constructor; the override, context and three states go into slots 4, 5, 1, 2 and 3.
     */
    constructor(
        displayOverride: DisplayOverride?,
        context: Context,
        pathState: MutableState<String?>,
        imageState: MutableState<V.g_2?>,
        loadedState: MutableState<Boolean>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 0
        captured4 = displayOverride
        captured5 = context
        captured1 = pathState
        captured2 = imageState
        captured3 = loadedState
    }

    /**
     * Body 2 constructor; the cache is in the read-only slot, and the four states fill slots 6, 1,
     * 2 and 3.
     */
    constructor(
        cache: LruCache<Any?, Pair<BingDetails, V.g_2>>,
        detailsState: MutableState<BingDetails?>,
        imageState: MutableState<V.g_2?>,
        failedState: MutableState<Boolean>,
        entryState: MutableState<BingEntry?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 2
        captured5 = cache
        captured6 = detailsState
        captured1 = imageState
        captured2 = failedState
        captured3 = entryState
    }

    /**
     * Body 3 constructor; lifecycle, target state, scope and block fill slots 2 to 5, leaving
     * slots 6 and 1 free for the Ref holders.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: Function2<*, *, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 3
        captured2 = lifecycle
        captured3 = state
        captured4 = scope
        captured5 = block
    }

    /**
     * General constructor used by create for bodies 6 and up, where variant becomes caseIndex and
     * the scope is set later in captured6.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        variant: Int,
    ) : super(2, completion) {
        caseIndex = variant
        captured1 = first
        captured2 = second
        captured3 = third
        captured4 = fourth
        captured5 = fifth
    }

    /**
     * Body 1 constructor; the finished state goes into captured6, and the callback and target go
     * into slots 4 and 5.
     */
    constructor(
        ids: List<*>?,
        playedIds: HashSet<*>,
        player: s1.q_2,
        finishedState: MutableState<Boolean>,
        onFinished: Function0<*>,
        target: C.m0_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 1
        captured1 = ids
        captured2 = playedIds
        captured3 = player
        captured6 = finishedState
        captured4 = onFinished
        captured5 = target
    }

    /**
     * Body 5 constructor; the scope that create adds in captured3 is what supplies the Job for the
     * new mutator.
     */
    constructor(
        mutatorMutex: l.H_2,
        block: Function1<*, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 5
        captured4 = mutatorMutex
        captured5 = block
    }
}

// Suspend functions seen as plain functions that take the calling continuation as their last argument.
private val delaySuspend: suspend (Long) -> Unit = ::delay
/**
 * A suspend function is compiled to take its continuation as the last parameter, so this cast
 * calls delay directly. The call returns COROUTINE_SUSPENDED or the finished result.
 */
private val delayCall = delaySuspend as (Long, Continuation<Any?>) -> Any?

private val withContextSuspend: suspend (CoroutineContext, suspend CoroutineScope.() -> Any?) -> Any? = ::withContext
/**
 * The block argument is typed Any? so bodies can pass task objects that are themselves suspend
 * lambdas.
 */
private val withContextCall = withContextSuspend as (CoroutineContext, Any?, Continuation<Any?>) -> Any?

private val hasNextSuspend: suspend ChannelIterator<Any?>.() -> Boolean = ChannelIterator<Any?>::hasNext
/**
 * The receiver becomes the first argument; the result is a Boolean or COROUTINE_SUSPENDED.
 */
private val hasNextCall = hasNextSuspend as (ChannelIterator<Any?>, Continuation<Any?>) -> Any?

private val lockSuspend: suspend Mutex.(Any?) -> Unit = Mutex::lock
/**
 * The middle argument is the lock owner; body 5 passes null.
 */
private val lockCall = lockSuspend as (Mutex, Any?, Continuation<Any?>) -> Any?
