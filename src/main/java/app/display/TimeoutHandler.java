package app.display;

/** Holds the listener that DispatchRunnable kind 2 tells about a timeout when it runs. */
public final class TimeoutHandler {
    public final Listener listener;

    public TimeoutHandler(Listener listener) {
        this.listener = listener;
    }

    /** Told once the handler's runnable fires. */
    public interface Listener {
        void onTimeout();
    }
}
