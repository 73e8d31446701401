/*
 * Continuation for ScrollModifierNode.performScroll. On resume it stores the result and calls
 * performScroll again, passing itself, so the scroll continues from where it suspended.
 */
package app.halo.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final ScrollModifierNode node;
    public Object result;

    public SuspendContinuation(ScrollModifierNode node, ContinuationImpl continuation) {
        super(continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By Kotlin coroutine convention, the set sign bit in label marks this call as a
        // resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.node.performScroll(null, null, this);
    }
}
