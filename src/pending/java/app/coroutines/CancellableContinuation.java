/*
 * Continuation contract that adds cancellation with a cause, a token-returning tryResume taking an
 * optional handler, and completeResume and dispatchResume.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import symbols.Token;

public interface CancellableContinuation extends Continuation {
    public abstract boolean cancel(Throwable th);

    public abstract void completeResume(Object obj, Function1 function1);

    public abstract void dispatchResume(Object obj);

    public abstract Token tryResume(Object obj, Function1 function1);
}
