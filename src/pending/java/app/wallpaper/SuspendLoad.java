/*
 * Continuation frame for UnknownVisibility.animateAlphaLoop that keeps its result and label across
 * suspensions.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoad extends ContinuationImpl {
    public l.c_2 target;
    public Object result;
    public int label;

    public SuspendLoad(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entry, and this method returns COROUTINE_SUSPENDED
        // whatever the call returns.
        this.label |= 0x80000000;
        UnknownVisibility.animateAlphaLoop(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
