/*
 * Completion handler shared by the children of one group wait, where each child's completion calls
 * invoke. A failure tries to resume the waiting continuation exceptionally and, when that resume
 * yields a token, dispatches it and disposes the handle held in the disposer slot. A normal
 * completion decrements the shared ChildCounter, and the handler that brings it to zero resumes
 * the continuation with every child's job, in array order.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import symbols.Token;

public final class ChildCompletion extends JobNode {
    /**
     * Atomic access to the disposer slot, which is read as a GraphicsOperation on the failure
     * path; when it is null, nothing is disposed.
     */
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(ChildCompletion.class, Object.class, "_disposer$volatile");
    private volatile Object _disposer$volatile;
    public GraphicsScope handle;
    public final ChildCounter state;
    public final CancellableContinuationImpl continuation;

    public ChildCompletion(ChildCounter childCounter, CancellableContinuationImpl cancellableContinuationImpl) {
        this.state = childCounter;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void invoke(Throwable th) {
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        if (th != null) {
            cancellableContinuationImpl.getClass();
            Token tryResume = cancellableContinuationImpl.tryResumeImpl(new CompletedExceptionally(th, false), null);
            // A null token means this handler did not claim the resume, so neither dispatch nor
            // dispose happens; the failure path never touches the counter.
            if (tryResume != null) {
                cancellableContinuationImpl.dispatchResume(tryResume);
                GraphicsOperation graphicsOperation = (GraphicsOperation) disposerUpdater.get(this);
                if (graphicsOperation != null) {
                    graphicsOperation.dispose();
                    return;
                }
            }
        } else if (ChildCounter.counterUpdater.decrementAndGet(this.state) == 0) {
            // The last child has finished: collect every result and resume the waiter.
            ChildJob[] childJobArr = this.state.children;
            ArrayList arrayList = new ArrayList(childJobArr.length);
            for (ChildJob childJob : childJobArr) {
                arrayList.add(childJob.getJob());
            }
            cancellableContinuationImpl.resumeAll(arrayList);
        }
    }
}
