/*
 * Runs as a parameterless action that first sets a shared Boolean holder to false and then
 * launches a ReleaseTask on the given scope for the view-model callback. Only the ReleaseTask
 * variant differs between cases.
 */
package app.halo.ui;

import coroutines.CoroutineLauncher;
import coroutines.TaskScope;
import functions.Action;
import model.Callback;
import runtime.MutableValueHolder;
import values.UnitValue;

public final class DialogOpenAction implements Action {
    public final int variant;
    public final TaskScope scope;
    public final MutableValueHolder flag;
    public final Callback viewModel;

    public DialogOpenAction(TaskScope scope, MutableValueHolder flag, Callback viewModel, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object run() {
        switch (this.variant) {
            case 0:
                // The flag is cleared before the launch, so the change is visible at once even
                // though the task runs later on the scope.
                this.flag.setValue(Boolean.FALSE);
                // Variant mapping: 0 starts ReleaseTask variant 1, 1 starts 3, 2 starts 4, and any
                // other value starts 5.
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 1), 3);
                return UnitValue.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 3), 3);
                return UnitValue.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 4), 3);
                return UnitValue.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 5), 3);
                return UnitValue.INSTANCE;
        }
    }
}
