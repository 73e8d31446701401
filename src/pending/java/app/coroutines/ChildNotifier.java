/*
 * Walks a job's children in order and finalizes the job after the last one. Each notifier installs
 * a successor on the next child. When no child is left, finalizeState combines the completed state
 * with the proposed state, and afterCompletion receives the result.
 */
package app.coroutines;

public final class ChildNotifier extends JobNode {
    public final CompletedState child;
    public final ChildHandle handle;
    public final JobSupport job;
    public final Object state;

    public ChildNotifier(JobSupport jobSupport, CompletedState completedState, ChildHandle childHandle, Object obj) {
        this.job = jobSupport;
        this.child = completedState;
        this.handle = childHandle;
        this.state = obj;
    }

    @Override
    public final void invoke(Throwable th) {
        ChildHandle nextChild = JobSupport.nextChild(this.handle);
        JobSupport jobSupport = this.job;
        CompletedState completedState = this.child;
        Object proposedState = this.state;
        if (nextChild != null) {
            // Wait for the next unfinished child; finalize only when none is left.
            do {
                // A handle other than EmptyHandle.INSTANCE means the new notifier was attached and
                // continues the walk, so this one stops; otherwise the loop tries the following
                // child.
                if (BuildersKt.attach(nextChild.job, false, new ChildNotifier(jobSupport, completedState, nextChild, proposedState), 1) != EmptyHandle.INSTANCE) {
                    return;
                }
                nextChild = JobSupport.nextChild(nextChild);
            } while (nextChild != null);
        }
        jobSupport.afterCompletion(jobSupport.finalizeState(completedState, proposedState));
    }
}
