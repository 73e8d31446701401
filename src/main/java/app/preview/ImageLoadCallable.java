/*
 * Runs the stored loading task, logs a warning under the HaloSupport tag when it throws, and posts
 * an ApplyResultRunnable to the panel's handler so the outcome is applied there. The result is
 * posted even after a failure, in which case ApplyResultRunnable falls back to the original input.
 */
package app.preview;

import android.util.Log;

import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ImageLoadCallable implements Callable {
    public final SupportPanel activity;
    public final Object input;
    public final Function1 onDone;
    public final int receiverId;
    public final Ref.ObjectRef resultRef;
    public final Function0 task;
    public final Ref.ObjectRef taskRef;

    public ImageLoadCallable(Function0 action, SupportPanel buttonClickListener, Object obj, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, int i, Function1 function1) {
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
            result = this.task.invoke();
        } catch (Throwable e) {
            // A throwing task is caught so the result is still posted; call itself always returns
            // Unit.
            result = S0.e_2.q(e);
        }
        Throwable error = a3.j_2.a(result);
        if (error != null) {
            Log.w("HaloSupport", "Could not load support image", error);
        }
        SupportPanel buttonClickListener = this.activity;
        buttonClickListener.handler.post(new ApplyResultRunnable(result, this.input, buttonClickListener, this.resultRef, this.taskRef, this.receiverId, this.onDone));
        return Unit.INSTANCE;
    }
}
