package app.orchard.coroutines;

import continuation.BaseDispatcher;
import continuation.CancelledState;
import continuation.CompletedExceptionally;
import continuation.NodeDispatcher;
import continuation.PlaybackContext;
import continuation.PlaybackLocal;
import continuation.UnlockEventHandler;
import core.Result;
import contexts.Continuation;
import contexts.CoroutineContext;
import frames.ResumableContinuation;
import frames.StackFrame;
import support.ContextPrefs;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Continuation wrapper that resumes the wrapped continuation through a dispatcher. resumeWith
 * either stores the outcome in state and hands this object to the dispatcher or to the thread's
 * event loop, which read it back through takeState, or resumes in place while the event loop's use
 * count is raised and the thread context elements from countOrElement are installed.
 */
public final class DispatchedContinuation extends UnlockEventHandler implements Continuation, StackFrame {
    public final BaseDispatcher dispatcher;
    public final ResumableContinuation continuation;
    /**
     * Pending outcome of a dispatched resume; UNDEFINED when nothing is pending.
     */
    public Object state;
    public final Object countOrElement;
    private volatile Object _reusableCancellableContinuation$volatile;

    public DispatchedContinuation(BaseDispatcher dispatcher, ResumableContinuation continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.state = EmptyCollections.UNDEFINED;
        // Computed once from the wrapped context, so that each in-place resume installs and
        // restores the same thread context elements.
        this.countOrElement = EmptyCollections.threadContextElements(continuation.getContext());
    }

    @Override
    public final Continuation getDelegate() {
        return this;
    }

    @Override
    public final StackFrame getCallerFrame() {
        ResumableContinuation c = continuation;
        if (!ContextPrefs.isFrame(c)) return null;
        return (StackFrame) c;
    }

    @Override
    public final CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public final Object takeState() {
        // Reading resets state to UNDEFINED, so a stored outcome is taken only once.
        Object s = state;
        state = EmptyCollections.UNDEFINED;
        return s;
    }

    @Override
    public final void resumeWith(Object result) {
        CoroutineContext ctx = continuation.getContext();
        Throwable exception = Result.exceptionOrNull(result);
        // A failed Result is stored as CompletedExceptionally; a successful value is stored as it
        // is.
        Object state = exception == null ? result : new CompletedExceptionally(exception, false);
        // When the dispatcher asks for dispatch, nothing runs here: this object is handed to
        // dispatch with resumeMode 0.
        if (dispatcher.needsDispatch()) {
            this.state = state;
            resumeMode = 0;
            dispatcher.dispatch(ctx, this);
            return;
        }

        PlaybackContext eventLoop = PlaybackLocal.current();

        // The thread's event loop is already running: queue on it instead of resuming in place.
        if (4294967296L <= eventLoop.useCount) {
            this.state = state;
            resumeMode = 0;
            eventLoop.enqueue(this);
            return;
        }

        // Raising the use count marks the loop as running while this resume is in progress; the
        // finally block lowers it again even when the resume throws.
        eventLoop.incrementUseCount(true);
        try {
            CoroutineContext context = continuation.getContext();
            Object oldValue = EmptyCollections.updateThreadContext(context, countOrElement);

            try {
                continuation.resumeWith(result);
            } finally {
                // Restored in finally so the thread context elements do not outlast this resume,
                // even when it throws.
                EmptyCollections.restoreThreadContext(context, oldValue);
            }

            // Drains the tasks queued on the event loop during the resume before returning.
            while (eventLoop.processNext()) {
                /* empty on purpose */
            }
        } catch (Throwable t) {
            // Any throwable from the resume or the drain goes to handleFatal instead of
            // propagating.
            handleFatal(t, null);
        } finally {
            eventLoop.decrementUseCount(true);
        }
    }

    @Override
    public final void cancelResult(Object o, CancellationException e) {
        if (o instanceof CancelledState) {
            throw null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DispatchedContinuation[");
        sb.append(dispatcher);
        sb.append(", ");
        sb.append(NodeDispatcher.toDebugString(continuation));
        sb.append(']');
        return sb.toString();
    }

    /**
     * Atomic access to the volatile _reusableCancellableContinuation$volatile field.
     */
    public static final AtomicReferenceFieldUpdater reusableUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation$volatile");
}
