package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The PIN screen's focus effect: while the screen is focusable it moves focus to the control the
 * input method shows, the first choice button while no method is chosen, the dots row for arrow
 * input, or the '1' key of the keypad.
 */
public final class PrepareUpdate implements Function2 {
    public final boolean focusable;
    public final FocusRequester choiceFocus;
    public final FocusRequester dotsFocus;
    public final FocusRequester keypadFocus;
    public final MutableState useArrows;

    public PrepareUpdate(boolean focusable, FocusRequester choiceFocus, FocusRequester dotsFocus, FocusRequester keypadFocus, MutableState useArrows, Continuation continuation) {
        this.focusable = focusable;
        this.choiceFocus = choiceFocus;
        this.dotsFocus = dotsFocus;
        this.keypadFocus = keypadFocus;
        this.useArrows = useArrows;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.focusable) {
            Boolean arrows = (Boolean) this.useArrows.getValue();
            FocusRequester target = arrows == null ? this.choiceFocus : arrows ? this.dotsFocus : this.keypadFocus;
            // The requester throws while its control is not attached yet; focus then stays where
            // it is.
            try {
                T.t_2.b(target);
            } catch (IllegalStateException e) {
                // Nothing to focus yet.
            }
        }
        return Unit.INSTANCE;
    }
}
