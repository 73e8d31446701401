package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Scoped job whose empty flag is computed once, in the constructor, and never changes afterwards.
 */
public class EmptyJob extends JobSupport {
    public final boolean empty;

    public EmptyJob(Job2 parent) {
        super(true);
        JobNode jobNode;
        initParent(parent);
        // The parent link is read from the parent slot. Anything other than a ChildHandle there
        // means there is no chain to walk, so empty stays false.
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = JobSupport.parentHandleUpdater;
        DisposableHandle disposableHandle = (DisposableHandle) atomicReferenceFieldUpdater.get(this);
        if (disposableHandle instanceof ChildHandle) {
            jobNode = (ChildHandle) disposableHandle;
        } else {
            jobNode = null;
        }
        if (jobNode != null) {
            // Walk up the chain of parent jobs until one of them reports empty.
            JobSupport job = jobNode.getJob();
            while (true) {
                if (job.isEmpty()) {
                    this.empty = true;
                    return;
                }
                DisposableHandle disposableHandle2 = (DisposableHandle) atomicReferenceFieldUpdater.get(job);
                JobNode jobNode2;
                if (disposableHandle2 instanceof ChildHandle) {
                    jobNode2 = (ChildHandle) disposableHandle2;
                } else {
                    jobNode2 = null;
                }
                // A job with no ChildHandle ends the walk, and empty is false.
                if (jobNode2 == null) {
                    break;
                }
                job = jobNode2.getJob();
            }
        }
        this.empty = false;
    }

    @Override
    public final boolean isEmpty() {
        return this.empty;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }
}
