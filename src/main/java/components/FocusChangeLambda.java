package components;

import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus listener of a settings row: when the row gains focus it runs the row's click action, so
 * moving through the menu selects the focused entry.
 */
public final class FocusChangeLambda implements Function1 {
    public final Function0 onClick;
    public final int kind;

    public FocusChangeLambda(Function0 onClick, int kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        FocusState focusState = (FocusState) arg;
        Intrinsics.checkNotNullParameter(focusState, "it");
        if (focusState.isFocused()) {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
