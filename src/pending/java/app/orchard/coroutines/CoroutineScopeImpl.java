package app.orchard.coroutines;

import app.settings.continuation.CoroutineScope;
import contexts.CoroutineContext;

/**
 * CoroutineScope that only holds the CoroutineContext it was built with and returns it unchanged;
 * toString shows that context.
 */
public final class CoroutineScopeImpl implements CoroutineScope {
    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ')';
    }
    public final CoroutineContext coroutineContext;

    public CoroutineScopeImpl(CoroutineContext coroutineContext) {
        super();
        this.coroutineContext = coroutineContext;
    }
}
