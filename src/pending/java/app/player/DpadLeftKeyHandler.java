/*
 * Handles key events for D-pad left, key code 21. When that key arrives and minCount is zero or
 * more, the event is consumed (true). On its first, non-repeated event of type 2, a FocusItemJob
 * built from focusManager, minCount and selection is launched in scope, unless the Callback in
 * stateCell reports ready. Any other key returns false.
 */
package app.player;

import app.callback.Callback;
import app.compose.MutableState2;
import app.coroutines.BuildersKt;
import app.coroutines.CoroutineScope;
import app.lazylayout.LazyLayoutState;
import app.support.Failures;

import android.view.KeyEvent;

public final class DpadLeftKeyHandler implements app.functions.Function1 {
    public final int minCount;
    public final CoroutineScope scope;
    public final MutableState2 stateCell;
    public final LazyLayoutState focusManager;
    public final Callback selection;

    public DpadLeftKeyHandler(int minCount, CoroutineScope scope, MutableState2 stateCell, LazyLayoutState focusManager, Callback selection) {
        this.minCount = minCount;
        this.scope = scope;
        this.stateCell = stateCell;
        this.focusManager = focusManager;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object p1) {
        app.input.KeyEventWrapper event = (app.input.KeyEventWrapper) p1;
        KeyEvent keyEvent = event.keyEvent;
        app.intrinsics.Intrinsics.checkNotNullParameter(keyEvent, "event");
        // 21 is KEYCODE_DPAD_LEFT
        if (keyEvent.getKeyCode() == 21 && minCount >= 0) {
            int action = Failures.keyEventType(keyEvent);
            // Only the non-repeated event of type 2 launches the job; the key's other events are
            // still consumed.
            if (action == 2 && keyEvent.getRepeatCount() == 0) {
                Object focused;
                try {
                    Callback value = (Callback) stateCell.getValue();
                    // A null state value counts as not ready.
                    focused = value != null && Callback.isReady(value);
                } catch (Throwable error) {
                    focused = Failures.createFailure(error);
                }
                // A caught failure maps to false, so an exception while reading the state still
                // launches the job.
                if (!(Boolean) (focused instanceof app.base.Failure ? Boolean.FALSE : focused)) {
                    FocusItemJob withFocus = new FocusItemJob(focusManager, minCount, selection, null);
                    BuildersKt.launch(scope, null, withFocus, 3);
                }
            }
            return true;
        }
        return false;
    }
}
