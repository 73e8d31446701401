package app.actions;

import app.navigation.ScreenController;
import app.navigation.TransitionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Enters a screen: runs the enter callback, then moves the controller to the target state.
 */
public final class EnterAction implements Function0 {
    public final ScreenController controller;
    public final Function0 enter;
    public final TransitionState target;

    public EnterAction(ScreenController controller, Function0 enter, TransitionState target) {
        this.controller = controller;
        this.enter = enter;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        enter.invoke();
        controller.moveTo(target);
        return Unit.INSTANCE;
    }
}
