/*
 * Dispatched task bound to one thread and event loop; completion from another thread unparks the
 * bound thread, so a parked thread wakes up.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;

public final class UnparkContinuation extends DispatchedTask {
    public final Thread thread;
    public final EventLoop owner;

    public UnparkContinuation(CoroutineContext context, Thread thread, EventLoop eventLoop) {
        super(context, true);
        this.thread = thread;
        this.owner = eventLoop;
    }

    @Override
    public final void afterCompletion(Object obj) {
        // Completing on the bound thread skips unpark, because that thread is running and so
        // cannot be parked.
        if (Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            return;
        }
        LockSupport.unpark(this.thread);
    }
}
