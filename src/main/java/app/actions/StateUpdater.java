package app.actions;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

/**
 * Key hook of a detail-panel button beside a grid: Left moves focus back to the grid tile that
 * had it last (the requester the tiles store in lastTile) and consumes the key. Other keys, or no
 * stored tile, are left to the button. kind 2 is the only kind built.
 */
public final class StateUpdater implements Function1 {
    public final int kind;
    public final MutableState lastTile;

    public StateUpdater(int kind, MutableState lastTile) {
        this.kind = kind;
        this.lastTile = lastTile;
    }

    @Override
    public final Object invoke(Object eventArg) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) eventArg).getNativeKeyEvent();
        FocusRequester tile = (FocusRequester) this.lastTile.getValue();
        if (tile == null || event.getKeyCode() != KeyEvent.KEYCODE_DPAD_LEFT) {
            return Boolean.FALSE;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            T.t_2.b(tile);
        }
        return Boolean.TRUE;
    }
}
