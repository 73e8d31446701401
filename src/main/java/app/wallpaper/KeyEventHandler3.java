package app.wallpaper;

import android.view.KeyEvent;

import java.util.Map;

public final class KeyEventHandler3 implements p3.c_2 {
    public final C.g0_2 enabledFlow;
    public final p3.a_2 onCharacter;
    public final C.g0_2 textFlow;
    public final C.g0_2 cursorFlow;
    public final AuthStep inputState;
    public final C.g0_2 selectionFlow;
    public final C.g0_2 focusFlow;
    public final p3.a_2 onDelete;

    public KeyEventHandler3(C.g0_2 enabledFlow, p3.a_2 onCharacter, C.g0_2 textFlow, C.g0_2 inputCursorFlow, AuthStep authStep, C.g0_2 selectionFlow, C.g0_2 focusFlow, p3.a_2 onDelete) {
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
    public final Object a(Object obj) {
        f0.b_2 keyEventHolder = (f0.b_2) obj;
        KeyEvent keyEvent = keyEventHolder.a;
        int keyCode = keyEvent.getKeyCode();
        boolean z = false;
        if (q3.j_2.a((Boolean) this.enabledFlow.getValue(), Boolean.TRUE)) {
            Character map = (Character) ((Map) PinScreenKt.directionKeys).get(keyCode);
            // 23 and 66 are the centre and enter keys
            if (map != null || keyCode == 23 || keyCode == 66) {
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
                    // Example: key code 10 gives 10 - 7 + 48 = 51, which is '3'.
                    PinScreenKt.onDigitEntered((char) ((keyCode - 7) + 48), this.textFlow, this.cursorFlow, this.selectionFlow, this.focusFlow, this.enabledFlow, this.inputState, this.onCharacter, this.onDelete);
                }
            } else if (keyCode == 67) {
                if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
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
