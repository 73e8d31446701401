/*
 * Routes androidx lifecycle events to one of two targets chosen by kind. Kind 1 sets
 * DreamController.started true on ON_START and false on ON_STOP. Any other kind adds one to the
 * number held in a C.g0_2 on each ON_RESUME, so 3 becomes 4.
 */
package app.screensaver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.dream.DreamController;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * Cast by onStateChanged to DreamController or C.g0_2 according to kind, so a mismatched pair
     * throws ClassCastException at the first event.
     */
    public final Object target;

    public LifecycleStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 1:
                DreamController controller = (DreamController) target;
                if (event == Lifecycle.Event.ON_START) {
                    controller.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    controller.started = false;
                }
                return;
            default:
                C.g0_2 state = (C.g0_2) target;
                if (event == Lifecycle.Event.ON_RESUME) {
                    state.setValue(((Number) state.getValue()).intValue() + 1);
                }
        }
    }
}
