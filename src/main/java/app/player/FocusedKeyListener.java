package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus listener of one option row: while the row has focus, the list's focused-key state holds
 * the row's key (the caption below the list describes it). kind tells the callers apart.
 */
public final class FocusedKeyListener implements Function1 {
    public final Object key;
    public final int kind;
    public final MutableState focusedKey;

    public FocusedKeyListener(Object key, int kind, MutableState focusedKey) {
        this.key = key;
        this.kind = kind;
        this.focusedKey = focusedKey;
    }

    @Override
    public final Object invoke(Object state) {
        if (((FocusState) state).isFocused()) {
            this.focusedKey.setValue(this.key);
        }
        return Unit.INSTANCE;
    }
}
