package app.display;

/** A mutable count that DispatchRunnable kind 3 decrements when it runs. */
public final class CounterHolder {
    public int count;
}
