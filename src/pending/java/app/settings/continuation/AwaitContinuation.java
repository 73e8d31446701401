/*
 * Continuation that resumes once owner is done and reports why owner failed. It tries three
 * sources in order: the root cause held by a CompletionState, then the cause of a
 * CompletedExceptionally, then the cancellation exception of the job passed in.
 */
package app.settings.continuation;

import f3.c_2;

public final class AwaitContinuation extends AbstractContinuation {

    public final JobSupport owner;

    @Override
    public final String debugName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getFailure(JobSupport job) {
        Object state = this.owner.getState();
        if ((state instanceof CompletionState)) {
            Throwable rootCause = ((CompletionState)state).rootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if ((state instanceof CompletedExceptionally)) {
            return ((CompletedExceptionally)state).cause;
        }
        // Reached when owner's state carries no cause, including a CompletionState whose rootCause
        // is null.
        return job.getCancellationException();
    }

    public AwaitContinuation(c_2 delegate, JobSupport owner) {
        super(1, delegate);
        this.owner = owner;
    }
}
