/*
 * Runs tap detection for a pointer-input scope. The callbacks are built from the target, the
 * enabled flag, the state and the source. When detection finishes, the handler returns the unit
 * value.
 */
package screens;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import core.VoidResult;
import coroutine.Resumable;
import coroutine.SuspendMarker;
import gestures.TapDetection;
import input.PointerScope;
import runtime.MutableValue;
import runtime.ValueSource;
import viewer.GestureCallbacks;
import viewer.GestureTarget;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final GestureTarget target;
    public final boolean enabled;
    public final MutableValue state;
    public final ValueSource source;

    public TapGestureHandler(GestureTarget target, boolean enabled, MutableValue state, ValueSource source) {
        this.target = target;
        this.enabled = enabled;
        this.state = state;
        this.source = source;
    }

    @Override
    public final Object invoke(PointerScope scope, Resumable continuation) {
        Object result = TapDetection.detectTaps(scope, null, null, new GestureCallbacks(target, enabled, state, source, 1), continuation, 7);
        // When detection suspends, the marker must be passed back unchanged so the caller knows to
        // wait and resume later; only a finished detection is turned into the unit value.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return VoidResult.INSTANCE;
    }
}
