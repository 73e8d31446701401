package app.wallpaper;

public final class OneShotTrigger {
    public final kotlin.jvm.functions.Function0 callback;
    public boolean armed;
    public boolean signaled;
    public boolean fired;

    public OneShotTrigger(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    // Runs the callback once, as soon as the trigger is both armed and signaled.
    public final synchronized void signal() {
        this.signaled = true;
        // If the trigger is not armed, the signal is only recorded. fired is never cleared, so the
        // callback runs at most once.
        if (this.armed && !this.fired) {
            this.fired = true;
            this.callback.invoke();
        }
    }
}
