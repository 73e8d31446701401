/*
 * Adapts an ExecutorService to the Executor interface: execute hands each command straight to the
 * delegate, and the limiter is only stored in a public field.
 */
package app.executor;

import app.limiter.Limiter;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class LimitedExecutor implements Executor {

    public final Limiter limiter;
    public final Executor delegate;

    public LimitedExecutor(ExecutorService delegate, Limiter limiter) {
        this.delegate = delegate;
        this.limiter = limiter;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
