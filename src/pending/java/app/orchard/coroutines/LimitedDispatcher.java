package app.orchard.coroutines;

import continuation.BaseDispatcher;
import continuation.CancellableContinuation;
import continuation.DelayTarget;
import continuation.DisposableHandle;
import continuation.GuardRules;
import continuation.ImmediateDispatcher;
import handler.HandlerTask;
import contexts.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs commands on an underlying dispatcher with at most parallelism workers at once. dispatch and
 * dispatchYield queue each command, then start a worker only if one can be acquired under lock,
 * and takeNextTask hands out queued tasks and releases the worker once the queue is empty. Delayed
 * work goes to the underlying dispatcher when it implements GuardRules, else to
 * ImmediateDispatcher.INSTANCE.
 */
public final class LimitedDispatcher extends BaseDispatcher implements GuardRules {
    public final BaseDispatcher dispatcher;
    public final int parallelism;
    public final GuardRules delegate;
    public final AbstractContinuation queue;
    private volatile int runningWorkers$volatile;
    public final Object lock;

    public LimitedDispatcher(BaseDispatcher dispatcher, int parallelism) {
        GuardRules candidate = (GuardRules) (dispatcher instanceof GuardRules ? dispatcher : null);


        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.delegate = candidate != null ? candidate : ImmediateDispatcher.INSTANCE;
        this.queue = new AbstractContinuation();
        this.lock = new Object();
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long passed, DelayTarget operation, CoroutineContext context) {
        return this.delegate.invokeOnTimeout(passed, operation, context);
    }

    @Override
    public final void scheduleResume(long passed, CancellableContinuation response) {
        this.delegate.scheduleResume(passed, response);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable command) {
        // Queuing before acquiring means a worker that is releasing itself in takeNextTask sees
        // this command and keeps running.
        queue.add(command);
        // Unlocked pre-check that tryAcquireWorker repeats under lock; with parallelism 2 and two
        // workers running, the command only waits in the queue.
        if (runningWorkersUpdater.get(this) >= parallelism ||
                !tryAcquireWorker()) {
            return;
        }
        Runnable task = takeNextTask();
        // Null when other workers have already drained the queue; takeNextTask has then released
        // the slot acquired above.
        if (task == null) {
            return;
        }
        HandlerTask workerTask = new HandlerTask(this, task);
        dispatcher.dispatchYield(this, workerTask);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable command) {
        queue.add(command);
        if (runningWorkersUpdater.get(this) >= parallelism ||
                !tryAcquireWorker()) {
            return;
        }
        Runnable task = takeNextTask();
        if (task == null) {
            return;
        }
        HandlerTask workerTask = new HandlerTask(this, task);
        dispatcher.dispatch(this, workerTask);
    }

    public final Runnable takeNextTask() {
        // Returns the next queued task, or releases this worker once the queue is empty.
        while (true) {
            Runnable task = (Runnable) queue.poll();
            if (task != null) return task;
            synchronized (lock) {
                runningWorkersUpdater.decrementAndGet(this);
                // Checking the size under the same lock as tryAcquireWorker covers a command
                // queued after the poll whose dispatch found all workers busy: the worker then
                // takes its slot back and polls again.
                if (queue.size() == 0) return null;
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        synchronized (lock) {
            if (runningWorkersUpdater.get(this) >= parallelism) return false;
            runningWorkersUpdater.incrementAndGet(this);
            return true;
        }
    }

    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
}
