package app.tracking;

/** Whether the lifecycle owner it watches is started (between ON_START and ON_STOP). */
public final class VisibilityTracker {
    public boolean started;
}
