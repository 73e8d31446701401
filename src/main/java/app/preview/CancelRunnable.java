package app.preview;

import java.util.concurrent.FutureTask;

/**
 * Cancels the pending load and completes with the original input instead of a result.
 */
public final class CancelRunnable implements Runnable {
    public final ButtonClickListener activity;
    public final Object input;
    public final p3.c_2 onDone;
    public final int receiverId;
    public final q3.t_2 resultRef;
    public final q3.t_2 taskRef;

    public CancelRunnable(int i, ButtonClickListener buttonClickListener, Object obj, p3.c_2 function1, q3.t_2 objectRef, q3.t_2 objectRef2) {
        this.taskRef = objectRef;
        this.input = obj;
        this.activity = buttonClickListener;
        this.resultRef = objectRef2;
        this.receiverId = i;
        this.onDone = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        q3.t_2 objectRef = this.taskRef;
        Object obj = objectRef.i;
        if (obj != null) {
            ((FutureTask) obj).cancel(true);
            ButtonClickListener.completeTask(this.receiverId, this.activity, this.input, this.onDone, this.taskRef, this.resultRef);
        } else {
            // An unset task reference ends in q3.j_2.j, and then in a NullPointerException from
            // throw null if that call returns.
            q3.j_2.j("task");
            throw null;
        }
    }
}
