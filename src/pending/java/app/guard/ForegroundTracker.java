package app.guard;

import android.app.usage.UsageEvents;

import kotlin.jvm.internal.Intrinsics;

/**
 * Open/close bookkeeping for foreground-window events.
 */
public final class ForegroundTracker {

    /** Events after this time are ignored. */
    public long lastTime;
    /** The current window, a ForegroundRecord, or null. */
    public Object current;
    /**
     * When the current window's close was observed (a Long), or null while it is open. Later
     * events are ordered against this instead of the window's open time.
     */
    public Object pendingClose;

    public ForegroundTracker() {
    }

    /**
     * Pairs the event's type with the current window: a foreground event opens a new current
     * window, the matching background event marks the current one closed. Events after
     * [lastTime], without a class name, or older than the current window are ignored.
     */
    public void onEvent(int eventType, String packageName, String className, long timestamp) {
        // Events stamped later than lastTime, and events without a class name, leave the state
        // untouched.
        if (timestamp > lastTime || className == null) return;
        ForegroundRecord hold = (ForegroundRecord) current;
        if (eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
            if (hold != null) {
                Long closedAt = (Long) pendingClose;
                // After a close, a new window must not predate that close; before one, it must not
                // predate the open time. Example: opened at 100 and closed at 250, a foreground
                // event at 200 is dropped.
                long windowStart = closedAt != null ? closedAt : hold.timestamp;
                if (timestamp < windowStart) return;
            }
            current = new ForegroundRecord(packageName, className, timestamp, false);
            // A new window starts open, so any earlier close time is cleared.
            pendingClose = null;
        } else if (eventType == UsageEvents.Event.MOVE_TO_BACKGROUND
                && hold != null && hold.packageName.equals(packageName)
                && Intrinsics.areEqual(hold.className, className)) {
            // A background event only counts when it matches both package and class of the current
            // window. It must also not be older than the window start.
            Long closedAt = (Long) pendingClose;
            long windowStart = closedAt != null ? closedAt : hold.timestamp;
            if (timestamp < windowStart) return;
            current = ForegroundRecord.withClosed(hold, true);
            // A repeated close can only move the close time forward, because older ones were
            // rejected above.
            pendingClose = timestamp;
        }
    }

}
