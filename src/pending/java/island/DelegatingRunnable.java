package island;

/**
 * Adapts a p3.a_2 task to Runnable so it can be posted to a Handler.
 */
public final class DelegatingRunnable implements Runnable {

    public final p3.a_2 task;
    public final int phase;

    public DelegatingRunnable(p3.a_2 task, int phase) {
        this.phase = phase;
        this.task = task;
    }

    @Override
    public void run() {
        // Every phase simply runs the wrapped task.
        this.task.b();
    }
}
