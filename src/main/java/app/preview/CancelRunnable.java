/*
 * Cancels the pending background task held in taskRef, interrupting it if it is running, and then
 * completes the request with the original input, so the completion callback receives the unchanged
 * value instead of a loaded result.
 */
package app.preview;

import java.util.concurrent.FutureTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CancelRunnable implements Runnable {
    public final SupportPanel activity;
    public final Object input;
    public final Function1 onDone;
    public final int receiverId;
    public final Ref.ObjectRef resultRef;
    public final Ref.ObjectRef taskRef;

    public CancelRunnable(int i, SupportPanel buttonClickListener, Object obj, Function1 function1, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2) {
        this.taskRef = objectRef;
        this.input = obj;
        this.activity = buttonClickListener;
        this.resultRef = objectRef2;
        this.receiverId = i;
        this.onDone = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Ref.ObjectRef objectRef = this.taskRef;
        Object obj = objectRef.element;
        // taskRef must be filled before this runs; an empty reference throws Kotlin's
        // uninitialized-property error naming task.
        if (obj != null) {
            ((FutureTask) obj).cancel(true);
            SupportPanel.completeTask(this.receiverId, this.activity, this.input, this.onDone, this.taskRef, this.resultRef);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("task");
            throw null;
        }
    }
}
