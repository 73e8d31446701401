/*
 * Holds the resume state for a suspending call on StepOwner. When resumed, invokeSuspend stores
 * the result, sets the top bit of label, and re-enters owner.proceed, passing itself.
 */
package app.compose;

import app.coroutine.Resumable;
import app.coroutine.step.ResumableStep;
import app.function.Callback;

public final class SuspendContinuation extends ResumableStep {
    public Callback continuation;
    public final StepOwner owner;
    public Object result;
    public int label;

    public SuspendContinuation(StepOwner owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.proceed(null, this);
    }
}
