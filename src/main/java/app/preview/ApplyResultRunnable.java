package app.preview;

/**
 * Posted to the handler by ImageLoadCallable. It passes the load outcome to completeTask with the
 * receiverId, onDone and references it was given.
 */
public final class ApplyResultRunnable implements Runnable {
    public final Object result;
    public final ButtonClickListener activity;
    public final Object input;
    public final p3.c_2 onDone;
    public final int receiverId;
    public final q3.t_2 resultRef;
    public final q3.t_2 taskRef;

    public ApplyResultRunnable(Object obj, Object obj2, ButtonClickListener buttonClickListener, q3.t_2 objectRef, q3.t_2 objectRef2, int i, p3.c_2 function1) {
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
        ButtonClickListener.completeTask(this.receiverId, this.activity, obj instanceof a3.i_2 ? this.input : obj, this.onDone, this.taskRef, this.resultRef);
    }
}
