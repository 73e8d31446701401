package app.aerial.uhd;

import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Semantics of a pressable item (PressableKt.clickable, kind 0): its label as the content
 * description, the button role, and, while enabled, a click action running the current onClick
 * and a long-click action running the current secondary action when there is one. A disabled item
 * is marked disabled. The actions read the states when they run, so they always call the latest
 * callbacks.
 */
public final class AccessibilityRebinder implements Function1 {
    public final String label;
    public final boolean enabled;
    public final State onClickState;
    public final State actionState;
    public final int kind;

    public AccessibilityRebinder(String label, boolean enabled, State onClickState, State actionState, int kind) {
        this.label = label;
        this.enabled = enabled;
        this.onClickState = onClickState;
        this.actionState = actionState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        if (this.label != null) {
            SemanticsPropertiesKt.setContentDescription(semantics, this.label);
        }
        u0.u_2.b(semantics, 0);
        if (!this.enabled) {
            semantics.set(SemanticsProperties.INSTANCE.getDisabled(), Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        State onClickState = this.onClickState;
        semantics.set(SemanticsActions.INSTANCE.getOnClick(), new AccessibilityAction(null, (Function0) () -> {
            ((Function0) onClickState.getValue()).invoke();
            return Boolean.TRUE;
        }));
        State actionState = this.actionState;
        if (actionState.getValue() != null) {
            semantics.set(SemanticsActions.INSTANCE.getOnLongClick(), new AccessibilityAction(null, (Function0) () -> {
                Function0 action = (Function0) actionState.getValue();
                if (action != null) {
                    action.invoke();
                }
                return Boolean.TRUE;
            }));
        }
        return Unit.INSTANCE;
    }
}
