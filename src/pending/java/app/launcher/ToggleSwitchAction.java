/*
 * Runs actions that change the DisplayViewModel state and then, or instead, run next. Kind 0 acts
 * as a two-step lock: the first call shows a LockPrompt, and a call while the prompt is already
 * showing runs next without changing state. Every other kind sets HomeState before running next.
 */
package app.launcher;

import app.home.DisplayViewModel;
import app.home.HomeState;
import app.home.LockPrompt;

/**
 * Actions that change the state of a {@link DisplayViewModel} and then run {@link #next}.
 */
public final class ToggleSwitchAction implements p3.a_2 {
    public final DisplayViewModel controller;
    public final p3.a_2 next;
    public final int kind;

    public ToggleSwitchAction(DisplayViewModel controller, p3.a_2 next, int n) {
        this.kind = n;
        this.controller = controller;
        this.next = next;
    }
    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // The LockPrompt is created with true here, while the prompt check only looks at
                // the state type.
                if (this.controller.getState() instanceof LockPrompt) {
                    this.next.b();
                    break;
                }
                this.controller.setState(new LockPrompt(true));
                break;
            default:
                this.controller.setState(HomeState.INSTANCE);
                this.next.b();
                break;
            case 2:
                this.controller.setState(HomeState.INSTANCE);
                this.next.b();
                break;
            case 1:
                this.controller.setState(HomeState.INSTANCE);
                this.next.b();
        }
        return a3.n_2.a;
    }

    /**
     * The LockPrompt argument is not stored; this constructor always builds a kind-0 action.
     */
    public ToggleSwitchAction(DisplayViewModel displayViewModel, p3.a_2 function0, LockPrompt lockPrompt) {
        this.kind = 0;
        this.controller = displayViewModel;
        this.next = function0;
    }
}
