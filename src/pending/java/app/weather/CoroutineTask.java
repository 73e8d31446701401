/*
 * One coroutine class whose kind selects one of three bodies. Kind 0 stores a chosen place under
 * WeatherLoader.lock, kind 1 forwards value to a call on its payload, and kind 2 returns available
 * memory in MiB after subtracting value. invoke always builds a fresh copy through create and runs
 * invokeSuspend on that copy. No body suspends, so each result is returned directly.
 */
package app.weather;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;

import android.app.ActivityManager;
import android.content.SharedPreferences;

import o.p0;
import o.r0_2;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineTask extends SuspendLambda implements Function2 {
    public final int kind;
    public final long value;
    public Object payload;

    /**
     * Used for kind 1; the payload is set later by create from the scope argument.
     */
    public CoroutineTask(long lookupVersion, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.value = lookupVersion;
    }
    public CoroutineTask(long value, Object payload, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (kind) {
            case 0: {
                final CoroutineScope _coroutineScope = (CoroutineScope) coroutineScope;
                final Continuation _continuation = (Continuation) continuation;
                // Kinds 0 and 2 return the body's own result, e.g. kind 0's Boolean.
                return ((CoroutineTask) create(_coroutineScope, _continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                // For kind 1 the first argument is cast to p0 rather than CoroutineScope, and it
                // becomes the payload of the copy.
                final p0 invokedLongClickInsteadOfPref = (p0) coroutineScope;
                final CoroutineTask continuation3 = (CoroutineTask) create(invokedLongClickInsteadOfPref, (Continuation) continuation);
                final Unit unit = Unit.INSTANCE;
                continuation3.invokeSuspend(unit);
                // Kind 1 discards what invokeSuspend returns and always yields Unit.
                return unit;
            }
            default: {
                final CoroutineScope _coroutineScope2 = (CoroutineScope) coroutineScope;
                final Continuation _continuation2 = (Continuation) continuation;
                return ((CoroutineTask) create(_coroutineScope2, _continuation2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kinds 0 and 2 keep the existing payload and ignore obj.
        switch (kind) {
            case 0: {
                final Triple it = (Triple) payload;
                final CoroutineTask coroutineTask = new CoroutineTask(value, it, continuation, 0);
                return coroutineTask;
            }
            case 1: {
                final CoroutineTask continuation2 = new CoroutineTask(value, continuation);
                continuation2.payload = obj;
                return continuation2;
            }
            default: {
                // Any kind other than 0 or 1 lands here and produces a kind 2 task.
                return new CoroutineTask(value, (ActivityManager) payload, continuation, 2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object coroutineSuspended) {
        switch (kind) {
            case 0: {
                // Stores the chosen place unless another lookup started, then refreshes.
                ResultKt.throwOnFailure(coroutineSuspended);
                final Object lock = WeatherLoader.lock;
                final long version = value;
                final Triple it = (Triple) payload;
                synchronized (lock) {
                    // value holds the lookupSequence captured when this lookup started; if the
                    // sequence has moved on, e.g. from 4 to 5, false is returned and nothing is
                    // written.
                    if (WeatherLoader.lookupSequence != version) {
                        return false;
                    }
                    WeatherLoader.locationGeneration++;
                    final SharedPreferences prefs = WeatherLoader.prefs;
                    // prefs must be initialized before this task runs; otherwise the access
                    // throws.
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // The Double coordinates are narrowed to float, and fetched_at is removed in
                    // the same edit. apply commits the edit to memory at once and writes it to
                    // disk in the background.
                    final SharedPreferences.Editor editor = prefs.edit().putFloat("lat", (float) ((Number) it.getFirst()).doubleValue()).putFloat("lon", (float) ((Number) it.getSecond()).doubleValue()).putString("place", (String) it.getThird()).putBoolean("chosen", true).putBoolean("checked_against_cities", true).remove("fetched_at");
                    editor.apply();
                    final WeatherLoader instance = WeatherLoader.INSTANCE;
                    WeatherLoader.chosenState.setValue(true);
                    final Object place = it.getThird();
                    WeatherLoader.placeState.setValue((String) place);
                    WeatherLoader.setWeather(null);
                }
                // refresh runs only after WeatherLoader.lock is released.
                WeatherLoader.refresh();
                return true;
            }
            case 1: {
                ResultKt.throwOnFailure(coroutineSuspended);
                final p0 invokedLongClickInsteadOfPref = (p0) payload;
                final long amount = value;
                final r0_2 target = invokedLongClickInsteadOfPref.a;
                target.c(target.k, amount, 1);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(coroutineSuspended);
                final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ((ActivityManager) payload).getMemoryInfo(memoryInfo);
                // Bytes are converted to MiB with integer division; e.g. availMem 2147483648 with
                // value 536870912 gives 1536. The result is negative when value exceeds availMem.
                return new Long((memoryInfo.availMem - value) / 1048576L);
            }
        }
    }
}
