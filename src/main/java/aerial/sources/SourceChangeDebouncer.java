/*
 * Debounces input-source change events against the source returned by sourceProvider, delivering a
 * value to changeCallback only if the source is still the same when updateTask runs.
 * onSourceChanged cancels or flushes earlier work and then schedules updateTask 300 ms ahead on
 * the handler. runUpdate checks the source and fires the callback. cancelPending drops the
 * schedule and forgets the last source. All three read and write lastSource, pending,
 * pendingSource and pendingInput, and updateTask runs on the handler's looper.
 */
package aerial.sources;

import android.os.Handler;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Schedules updateTask 300 ms after a call that sees the same source as the last one;
 * a changed source cancels the pending task.
 */
public final class SourceChangeDebouncer {

    /**
     * Source seen by the last call; null until the first call and after cancelPending, so the next
     * call only records a source and schedules nothing.
     */
    public Pair lastSource;
    public boolean pending;
    public Pair pendingSource;
    public int pendingInput;
    public final Handler handler;
    public final kotlin.jvm.internal.FunctionReferenceImpl sourceProvider;
    public final Function1 changeCallback;
    public final Runnable updateTask;

    public SourceChangeDebouncer(Handler handler, Function0 sourceProvider, Function1 changeCallback) {
        this.handler = handler;
        this.sourceProvider = (kotlin.jvm.internal.FunctionReferenceImpl) sourceProvider;
        this.changeCallback = changeCallback;
        this.updateTask = this::runUpdate;
    }

    public final void cancelPending() {
        this.handler.removeCallbacks(this.updateTask);
        this.pending = false;
        this.lastSource = null;
    }

    private void runUpdate() {
        SourceChangeDebouncer sourceChangeDebouncer = this;
        if (sourceChangeDebouncer.pending) {
            sourceChangeDebouncer.pending = false;
            Pair pair2 = (Pair) ((Function0) sourceChangeDebouncer.sourceProvider).invoke();
            // Fires only if the source still equals the one captured when scheduling; a null
            // source from the provider drops the event.
            if (pair2 != null && pair2.equals(sourceChangeDebouncer.pendingSource)) {
                sourceChangeDebouncer.changeCallback.invoke(Integer.valueOf(sourceChangeDebouncer.pendingInput));
            }
            sourceChangeDebouncer.lastSource = (Pair) ((Function0) sourceChangeDebouncer.sourceProvider).invoke();
        }
    }

    public final void onSourceChanged(int value) {
        Pair pair = (Pair) ((Function0) this.sourceProvider).invoke();
        boolean wasNull = this.lastSource == null;
        // Scheduling needs both a current and a previous source; e.g. the first call after
        // construction or after cancelPending leaves this false.
        boolean resetPending = pair != null && !wasNull;
        // A different source drops any scheduled event instead of delivering it.
        if (pair != null && !wasNull && !pair.equals(this.lastSource)) {
            cancelPending();
            resetPending = false;
        } else {
            Handler h = this.handler;
            Runnable updateTask = this.updateTask;
            h.removeCallbacks(updateTask);
            if (this.pending) {
                // Delivers the earlier pending value at once rather than discarding it, before the
                // new value is scheduled; e.g. calls with 3 then 5 inside 300 ms fire 3
                // immediately and 5 after the delay.
                updateTask.run();
            }
        }
        Pair currentSource = (Pair) ((Function0) this.sourceProvider).invoke();
        if (resetPending && !wasNull && currentSource != null) {
            this.pendingSource = currentSource;
            this.pendingInput = value;
            this.pending = true;
            this.handler.postDelayed(this.updateTask, 300L);
        }
        // Remembered even when nothing was scheduled, so the next call compares against it.
        this.lastSource = currentSource;
    }
}
