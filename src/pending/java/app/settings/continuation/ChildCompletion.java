/*
 * Completion handler that runs when one child of parent finishes and moves on through the child
 * chain returned by JobSupport.nextChild. On each later child it registers a fresh ChildCompletion
 * through NodeDispatcher.invokeOn and stops at the first one whose result is not SUSPENDED. When
 * the chain runs out, it finalizes parent's state with proposed and completes parent.
 */
package app.settings.continuation;

public final class ChildCompletion extends CompletionHandlerNode {

    public final JobSupport parent;
    public final CompletionState state;
    public final ChildHandleNode child;
    public final Object proposed;

    @Override
    public final void invoke(Throwable cause) {
        ChildHandleNode sibling2 = JobSupport.nextChild(this.child);
        if (sibling2 != null) {
            ChildHandleNode cursor = sibling2;
            do {
                // Any result other than SUSPENDED returns at once, and the handler just built for
                // cursor carries on from there. On SUSPENDED the loop tries the next child.
                if (NodeDispatcher.invokeOn(cursor.job, false, new ChildCompletion(this.parent, this.state, cursor, this.proposed), 1) != SuspendMarker.SUSPENDED) {
                    return;
                }
                cursor = JobSupport.nextChild(cursor);
            } while (cursor != null);
        }
        this.parent.completeWith(this.parent.finalizeState(this.state, this.proposed));
    }

    public ChildCompletion(JobSupport parent, CompletionState state, ChildHandleNode child, Object proposed) {
        this.parent = parent;
        this.state = state;
        this.child = child;
        this.proposed = proposed;
    }
}
