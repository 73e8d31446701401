package app.halo.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import model.Callback;
import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * Clears the flag holder, then launches a ReleaseTask on the scope. The variant picks the task's
 * mode argument: 0 gives 1, 1 gives 3, 2 gives 4, and any other gives 5.
 */
public final class DialogOpenAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final State flag;
    public final Callback viewModel;

    public DialogOpenAction(CoroutineScope scope, State flag, Callback viewModel, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The flag is set false before the launch call, so it is already false when the
                // task starts.
                this.flag.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 1), 3);
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 3), 3);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 4), 3);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, new ReleaseTask(this.viewModel, null, 5), 3);
                return Unit.INSTANCE;
        }
    }
}
