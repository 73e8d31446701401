/*
 * Adapts a Kotlin Function0 to Runnable for Handler.post; run invokes task and ignores kind.
 */
package app.ui;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final kotlin.jvm.functions.Function0 task;

    public InvokeRunnable(kotlin.jvm.functions.Function0 task, int type) {
        this.kind = type;
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.invoke();
    }
}
