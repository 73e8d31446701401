/*
 * Cancellable continuation for waiting on a job: when it needs a cancellation cause, it reports
 * the awaited job's own failure from its current state and otherwise falls back to the given job's
 * cancellation exception.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public final class AwaitCancellation extends CancellableContinuationImpl {
    public final JobRef job;

    public AwaitCancellation(Continuation continuation, JobRef jobRef) {
        super(1, continuation);
        this.job = jobRef;
    }

    /**
     * A CompletedState with a null cause, or any state that is neither completed form, falls
     * through to jobSupport's cancellation exception.
     */
    @Override
    public final Throwable getCause(JobSupport jobSupport) {
        Object state = this.job.getState();
        if (state instanceof CompletedState) {
            Throwable th = ((CompletedState) state).getCause();
            if (th != null) {
                return th;
            }
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return jobSupport.getCancellationException();
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }
}
