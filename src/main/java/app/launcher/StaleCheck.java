package app.launcher;

import continuations.Continuation;
import functions.Function2;
import lang.Unit;
import result.Failures;
import suspension.SuspendLambda;

/**
 * Suspend predicate that yields true when the long it is invoked with differs from the baseline
 * fixed at construction.
 */
public final class StaleCheck extends SuspendLambda implements Function2 {
    public long snapshot;
    public final long baseline;

    public StaleCheck(long baseline, Continuation completion) {
        super(2, completion);
        this.baseline = baseline;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy made by create, so this instance's snapshot is never
        // written; a non-Number first argument throws ClassCastException.
        return ((StaleCheck) create((Continuation) obj2, ((Number) obj).longValue())).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        StaleCheck stalecheck = new StaleCheck(this.baseline, completion);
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
