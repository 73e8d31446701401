package app.ui;

/**
 * Adapts a task to Runnable so it can be posted to a Handler.
 */
public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final p3.a_2 task;

    public InvokeRunnable(p3.a_2 task, int type) {
        this.kind = type;
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.b();
    }
}
