/*
 * Turns hardware key events into PIN entry actions, with enabledFlow choosing the scheme. When it
 * holds true, keys found in PinScreenKt.directionKeys are accepted; when it holds false,
 * number-row digits and the delete key are accepted; when it holds null, nothing is consumed.
 * Accepted keys go to PinScreenKt.onDigitEntered or trimPinEntry, together with the shared text,
 * cursor, selection, focus and enabled states and both callbacks.
 */
package app.wallpaper;

import android.view.KeyEvent;

import java.util.Map;

public final class KeyEventHandler3 implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.MutableState enabledFlow;
    public final kotlin.jvm.functions.Function0 onCharacter;
    public final androidx.compose.runtime.MutableState textFlow;
    public final androidx.compose.runtime.MutableState cursorFlow;
    public final AuthStep inputState;
    public final androidx.compose.runtime.MutableState selectionFlow;
    public final androidx.compose.runtime.MutableState focusFlow;
    public final kotlin.jvm.functions.Function0 onDelete;

    public KeyEventHandler3(androidx.compose.runtime.MutableState enabledFlow, kotlin.jvm.functions.Function0 onCharacter, androidx.compose.runtime.MutableState textFlow, androidx.compose.runtime.MutableState inputCursorFlow, AuthStep authStep, androidx.compose.runtime.MutableState selectionFlow, androidx.compose.runtime.MutableState focusFlow, kotlin.jvm.functions.Function0 onDelete) {
        this.enabledFlow = enabledFlow;
        this.onCharacter = onCharacter;
        this.textFlow = textFlow;
        this.cursorFlow = inputCursorFlow;
        this.inputState = authStep;
        this.selectionFlow = selectionFlow;
        this.focusFlow = focusFlow;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.input.key.KeyEvent keyEventHolder = (androidx.compose.ui.input.key.KeyEvent) obj;
        KeyEvent keyEvent = keyEventHolder.getNativeKeyEvent();
        int keyCode = keyEvent.getKeyCode();
        boolean z = false;
        // areEqual is used so that a null value moves on to the next branch instead of throwing
        // when it is unboxed; null then ends at return false.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) this.enabledFlow.getValue(), Boolean.TRUE)) {
            // The map is keyed by the boxed key code. A key with no entry gives null and is
            // handled only if it is centre or enter.
            Character map = (Character) ((Map) PinScreenKt.directionKeys).get(keyCode);
            // 23 and 66 are the centre and enter keys
            if (map != null || keyCode == 23 || keyCode == 66) {
                // Centre and enter are consumed even though they trigger nothing. A mapped key
                // acts only when S0.e_2.D gives 2 and the repeat count is 0, but its repeats are
                // still consumed.
                if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0 && map != null) {
                    PinScreenKt.onDigitEntered(map.charValue(), this.textFlow, this.cursorFlow, this.selectionFlow, this.focusFlow, this.enabledFlow, this.inputState, this.onCharacter, this.onDelete);
                }
                return true;
            }
        } else if ((Boolean) this.enabledFlow.getValue() != null) {
            // Key codes 7 to 16 are the digits 0 to 9
            if (7 <= keyCode && keyCode < 17) {
                z = true;
            }
            if (z) {
                if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                    // Turns the key code into a digit character: 7 gives '0', 10 gives '3' and 16
                    // gives '9'.
                    PinScreenKt.onDigitEntered((char) ((keyCode - 7) + 48), this.textFlow, this.cursorFlow, this.selectionFlow, this.focusFlow, this.enabledFlow, this.inputState, this.onCharacter, this.onDelete);
                }
            } else if (keyCode == 67) {
                if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                    // Key 67 is consumed whether or not this event acts. Any other key leaves z
                    // false, and the method returns false.
                    PinScreenKt.trimPinEntry(this.onCharacter, this.textFlow, this.cursorFlow);
                }
                z = true;
            } else {
                z = false;
            }
            return Boolean.valueOf(z);
        }
        return false;
    }
}
