/*
 * Reacts to lifecycle events in one of two ways chosen by mode: mode 0 counts resumes in a Compose
 * state, and any other mode keeps a tracker's started flag in step with start and stop events.
 */
package app.halo.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableState;
import app.tracking.VisibilityTracker;

/** Bumps a counter on resume, or records whether the owner is started. */
public final class LifecycleObserver implements LifecycleEventObserver {
    public final int mode;
    /**
     * Its type depends on mode: a MutableState holding a Number for mode 0, a VisibilityTracker
     * otherwise; if they disagree, the cast in onStateChanged fails.
     */
    public final Object target;

    public LifecycleObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                MutableState counter = (MutableState) this.target;
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Reads the count and writes it back plus one, so 2 becomes 3 on each
                    // ON_RESUME.
                    counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + 1));
                    break;
                }
                break;
            default:
                VisibilityTracker tracker = (VisibilityTracker) this.target;
                // Only ON_START and ON_STOP change the flag; every other event leaves it as it
                // was.
                if (event != Lifecycle.Event.ON_START) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        tracker.started = false;
                        break;
                    }
                } else {
                    tracker.started = true;
                    break;
                }
                break;
        }
    }
}
