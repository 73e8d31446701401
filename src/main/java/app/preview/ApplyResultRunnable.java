/*
 * Runs on the panel's handler after a background load and hands the loaded value, or the original
 * input when the load failed, to SupportPanel.completeTask together with the receiver id, the
 * completion callback and the two shared references.
 */
package app.preview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ApplyResultRunnable implements Runnable {
    public final Object result;
    public final SupportPanel activity;
    public final Object input;
    public final Function1 onDone;
    public final int receiverId;
    public final Ref.ObjectRef resultRef;
    public final Ref.ObjectRef taskRef;

    /**
     * The fourth argument is stored as taskRef and the fifth as resultRef; ImageLoadCallable fills
     * these slots with its own resultRef and then its taskRef.
     */
    public ApplyResultRunnable(Object obj, Object obj2, SupportPanel buttonClickListener, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, int i, Function1 function1) {
        this.result = obj;
        this.input = obj2;
        this.activity = buttonClickListener;
        this.taskRef = objectRef;
        this.resultRef = objectRef2;
        this.receiverId = i;
        this.onDone = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.result;
        // A failed load falls back to the original input.
        SupportPanel.completeTask(this.receiverId, this.activity, obj instanceof kotlin.Result.Failure ? this.input : obj, this.onDone, this.taskRef, this.resultRef);
    }
}
