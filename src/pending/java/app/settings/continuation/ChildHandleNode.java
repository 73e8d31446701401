package app.settings.continuation;

/**
 * The per-child node linking a job to its parent.
 */
public final class ChildHandleNode extends JobNode implements CancellableHandle {

    /** The job that is notified with this node's job when the node is invoked. */
    public final JobSupport job;

    @Override
    public final boolean cancel(Throwable cause) {
        // Cancellation goes to getJob(), while completion is reported to the job field, passing
        // getJob().
        return getJob().childCancelled(cause);
    }

    @Override
    public final void invoke(Throwable cause) {
        this.job.childCompleted(getJob());
    }

    public ChildHandleNode(JobSupport job) {
        this.job = job;
    }
}
