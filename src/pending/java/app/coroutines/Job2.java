/*
 * Job contract kept in a coroutine context: start, cancel, queries for activity and the
 * cancellation exception, joining, completion and select callbacks, and links to parent and
 * children.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import frames.ContinuationFrame;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface Job2 extends CoroutineContext.Element {
    public void cancel(CancellationException cancellationException);

    public CancellationException getCancellationException();

    public boolean isActive();

    public Object awaitJoin(ContinuationFrame continuation);

    public GraphicsScope invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, SettingAction settingAction);

    public Job2 getParent();

    public DisposableHandle attachChild(JobSupport jobSupport);

    public GraphicsScope registerSelectClause(Function1 function1);

    public boolean start();
}
