package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * onFocusChanged block of a tile (TileComponents.Tile): mirrors hasFocus into focused and calls
 * onFocused when the tile gains focus. When focus leaves, the pending select-key job (the cell Tile
 * calls lastFocusEvent, which KeyEventHandler fills as its jobState) is cancelled and pressed is
 * cleared, so a press cannot outlive the focus.
 */
public final class FocusChangeHandler implements Function1 {
    public final Function0 onFocused;
    public final MutableState focused;
    public final MutableState pressed;
    public final MutableState lastFocusEvent;

    public FocusChangeHandler(Function0 onFocused, MutableState focused, MutableState pressed, MutableState lastFocusEvent) {
        this.onFocused = onFocused;
        this.focused = focused;
        this.pressed = pressed;
        this.lastFocusEvent = lastFocusEvent;
    }

    @Override
    public Object invoke(Object obj) {
        FocusState state = (FocusState) obj;
        boolean wasFocused = (Boolean) focused.getValue();
        boolean nowFocused = state.getHasFocus();
        focused.setValue(nowFocused);
        if (!nowFocused) {
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) lastFocusEvent.getValue();
            if (job != null) {
                job.cancel(null);
            }
            pressed.setValue(Boolean.FALSE);
        } else if (!wasFocused) {
            onFocused.invoke();
        }
        return Unit.INSTANCE;
    }
}
