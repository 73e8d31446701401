/*
 * Disposable handle that can also cancel with a cause and expose its parent.
 */
package app.settings.continuation;

public interface CancellableHandle extends DisposableHandle {

    boolean cancel(Throwable cause);

    ParentJob getParent();
}
