/*
 * Parent-child link node: a child's cancellation is forwarded to the job from getJob(), and on
 * completion the stored job is told through onChildCompletion, receiving getJob()'s job.
 */
package app.coroutines;

public final class ChildHandle extends NodeBase implements DisposableHandle {
    public final JobSupport job;

    public ChildHandle(JobSupport jobSupport) {
        this.job = jobSupport;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().onChildCancelled(th);
    }

    @Override
    public final void invoke(Throwable th) {
        this.job.onChildCompletion(getJob());
    }
}
