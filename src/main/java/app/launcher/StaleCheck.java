/*
 * Coroutine predicate that compares a long passed at invocation with a baseline fixed at
 * construction, and returns true when they differ.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.support.Failures;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StaleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public long snapshot;
    public final long baseline;

    public StaleCheck(long baseline, Continuation completion) {
        super(2, completion);
        this.baseline = baseline;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number; anything else throws ClassCastException.
        return ((StaleCheck) create(((Number) obj).longValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StaleCheck stalecheck = new StaleCheck(this.baseline, completion);
        // The invocation argument becomes snapshot; for example, with baseline 5, invoking with 5
        // yields false and invoking with 7 yields true.
        stalecheck.snapshot = ((Number) obj).longValue();
        return stalecheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long current = this.snapshot;
        Failures.throwOnFailure(obj);
        return Boolean.valueOf(current != this.baseline);
    }
}
