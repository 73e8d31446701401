/*
 * Turns Compose key events for the D-pad left and right keys into a step of -1 or +1 for onDpad.
 * It returns TRUE to consume a key and FALSE to let it pass on.
 */
package app.halo.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.input.key.KeyEvent;
import app.support.Failures;

public final class DpadKeyHandler implements Function1 {
    public final MutableState enabledState;
    public final boolean gated;
    public final Function1 onDpad;

    public DpadKeyHandler(boolean gated, Function1 function1, MutableState mutableState2) {
        this.gated = gated;
        this.onDpad = function1;
        this.enabledState = mutableState2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        android.view.KeyEvent keyEvent = ((KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(keyEvent, "e");
        // When gated, a false enabledState lets every key pass through unhandled.
        if (this.gated && !((Boolean) this.enabledState.getValue()).booleanValue()) {
            return Boolean.FALSE;
        }
        int keyCode = keyEvent.getKeyCode();
        // only D-pad left (21) and right (22) are handled
        if (keyCode != 21 && keyCode != 22) {
            return Boolean.FALSE;
        }
        // Left and right are consumed for every event type, but onDpad runs only for type 2; right
        // gives +1 and left gives -1.
        if (Failures.keyEventType(keyEvent) == 2) {
            this.onDpad.invoke(Integer.valueOf(keyCode == 22 ? 1 : -1));
        }
        return Boolean.TRUE;
    }
}
