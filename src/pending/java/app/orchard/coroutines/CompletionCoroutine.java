package app.orchard.coroutines;

import continuation.BaseCoroutine;
import continuation.NodeDispatcher;
import contexts.Continuation;
import contexts.CoroutineContext;
import frames.StackFrame;
import ui.SettingsPadding;

/**
 * Scoped coroutine that reports its outcome to the caller's completion continuation, converting
 * the final state with NodeDispatcher.toResult. afterCompletion resumes the completion after
 * passing it through SettingsPadding.intercepted and EmptyCollections.resumeCancellableWith,
 * whereas afterResume calls resumeWith on it directly.
 */
@SuppressWarnings("rawtypes")
public class CompletionCoroutine extends BaseCoroutine implements StackFrame {
    public final Continuation completion;

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public void afterCompletion(Object state) { EmptyCollections.resumeCancellableWith(SettingsPadding.intercepted(this.completion), NodeDispatcher.toResult(state)); }

    @Override
    public void afterResume(Object state) {
        this.completion.resumeWith(NodeDispatcher.toResult(state));
    }

    // The completion, when it is a stack frame itself.
    @Override
    public final StackFrame getCallerFrame() {
        Object c = this.completion;
        return c instanceof StackFrame ? (StackFrame) c : null;
    }

    public CompletionCoroutine(Continuation completion, CoroutineContext context) {
        super(context, true);
        this.completion = completion;
    }
}
