package app.preview;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Runs the task, then always posts the outcome to the listener's handler, even on failure, so
 * completion happens in one place.
 */
public final class ImageLoadCallable implements Callable {
    public final ButtonClickListener activity;
    public final Object input;
    public final p3.c_2 onDone;
    public final int receiverId;
    public final q3.t_2 resultRef;
    public final p3.a_2 task;
    public final q3.t_2 taskRef;

    public ImageLoadCallable(p3.a_2 action, ButtonClickListener buttonClickListener, Object obj, q3.t_2 objectRef, q3.t_2 objectRef2, int i, p3.c_2 function1) {
        this.task = action;
        this.activity = buttonClickListener;
        this.input = obj;
        this.resultRef = objectRef;
        this.taskRef = objectRef2;
        this.receiverId = i;
        this.onDone = function1;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        try {
            result = this.task.b();
        } catch (Throwable e) {
            result = S0.e_2.q(e);
        }
        Throwable error = a3.j_2.a(result);
        if (error != null) {
            // A failure is logged and still posted; ApplyResultRunnable then substitutes the
            // input.
            Log.w("HaloSupport", "Could not load support image", error);
        }
        ButtonClickListener buttonClickListener = this.activity;
        buttonClickListener.handler.post(new ApplyResultRunnable(result, this.input, buttonClickListener, this.resultRef, this.taskRef, this.receiverId, this.onDone));
        return a3.n_2.a;
    }
}
